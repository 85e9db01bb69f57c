/*
 * Runs perform on the main looper and blocks the calling thread until release is called; perform
 * must therefore call release when it ends, directly or later from a callback, unless it fails.
 */
package fr.pcsoft.wdjava.core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Tâche lancée sur le thread de l'interface, dont le thread 4GL appelant attend la fin : perform() est exécuté sur le
 * thread de l'interface, puis execute() attend que release() soit appelé et relance l'erreur éventuelle.
 */
public abstract class BlockingTask {

    /** Résultat de la tâche. */
    public Object result = null;
    /** Erreur survenue pendant la tâche. */
    protected Exception error = null;

    private boolean released = false;

    public BlockingTask() {
    }

    /** Lance la tâche ; exécuté sur le thread de l'interface. */
    protected abstract void perform();

    /** Lance la tâche et attend sa fin ; à appeler hors du thread de l'interface. */
    public void execute() throws Exception {
        synchronized (this) {
            // Reset before posting so a release from an earlier run cannot end this wait.
            released = false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                perform();
            } catch (RuntimeException e) {
                error = e;
            }
            // A RuntimeException from perform, or an error it stored itself, releases the waiting
            // thread; a normal return leaves release to perform.
            if (error != null) {
                release();
            }
        });
        synchronized (this) {
            // The loop re-checks the flag after each wakeup, so a spurious wakeup does not end the
            // wait early.
            while (!released) {
                wait();
            }
        }
        if (error != null) {
            // The error is rethrown on the calling thread.
            throw error;
        }
    }

    /** Fin de la tâche : libère le thread qui attend. */
    public synchronized void release() {
        released = true;
        notifyAll();
    }
}
