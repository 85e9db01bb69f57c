package fr.pcsoft.wdjava.api;

/**
 * Classe de base des classes de fonctions WL.
 */
public class ApiBase {
}
