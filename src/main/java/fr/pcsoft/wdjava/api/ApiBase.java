package fr.pcsoft.wdjava.api;

/**
 * Classe de base des classes de fonctions 4GL.
 */
public class ApiBase {
}
