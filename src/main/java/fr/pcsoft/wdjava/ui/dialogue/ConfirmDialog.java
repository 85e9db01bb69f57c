package fr.pcsoft.wdjava.ui.dialogue;

/**
 * Smallest version for file.FileCopier (the UI framework is not in the build yet): the confirmation frame that
 * FileCopier loads by its class name before asking to replace a file. No member is called.
 */
public class ConfirmDialog {
}
