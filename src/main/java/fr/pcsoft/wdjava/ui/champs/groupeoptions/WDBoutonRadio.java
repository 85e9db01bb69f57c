package fr.pcsoft.wdjava.ui.champs.groupeoptions;

/**
 * Option de sélecteur montrée par un bouton radio Android.
 */
public class WDBoutonRadio extends WDOption
{
}
