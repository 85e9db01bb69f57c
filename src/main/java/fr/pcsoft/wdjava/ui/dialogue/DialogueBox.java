/*
 * Single shared holder of the button index answered in the last closed dialog. answer starts at 0
 * and is package-visible, so code in this package sets it.
 */
package fr.pcsoft.wdjava.ui.dialogue;

/**
 * Boîte de dialogue de l'application : garde la réponse de la dernière boîte fermée.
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
