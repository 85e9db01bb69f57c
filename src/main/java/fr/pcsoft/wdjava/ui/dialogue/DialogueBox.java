package fr.pcsoft.wdjava.ui.dialogue;

/**
 * Smallest version for file.FileCopier (the UI framework is not in the build yet): the application's dialog box,
 * which keeps the answer of the last dialog closed.
 */
public final class DialogueBox {
    private static final DialogueBox instance = new DialogueBox();

    /** Answer (button index) of the last dialog closed. */
    int answer = 0;

    private DialogueBox() {
    }

    public static DialogueBox getInstance() {
        return instance;
    }

    public int getAnswer() {
        return answer;
    }
}
