package fr.pcsoft.wdjava.contact;

import fr.pcsoft.wdjava.core.WDObjet;

/** Variable 4GL source de contacts ; le projet n'emploie que la source par défaut, le carnet du téléphone. */
public class WDContactSource extends WDObjet
{
}
