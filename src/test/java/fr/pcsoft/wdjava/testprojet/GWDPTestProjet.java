package fr.pcsoft.wdjava.testprojet;

import fr.pcsoft.wdjava.core.application.WDProjet;

/** Projet de test (devient le projet courant en se construisant) : ses collections de procédures sont les classes GWDCP* de ce paquet. */
public class GWDPTestProjet extends WDProjet {
}
