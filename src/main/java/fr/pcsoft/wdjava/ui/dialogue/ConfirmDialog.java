package fr.pcsoft.wdjava.ui.dialogue;

/**
 * Cadre de confirmation que FileCopier charge par son nom avant de demander s'il faut remplacer un fichier.
 */
public class ConfirmDialog {
}
