package fr.pcsoft.wdjava.ui.champs.groupeoptions;

/**
 * Option d'interrupteur montrée par une case à cocher Android.
 */
public class WDCaseACocherNatif extends WDOption
{
}
