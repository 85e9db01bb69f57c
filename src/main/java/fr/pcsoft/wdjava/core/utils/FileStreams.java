/*
 * Stream helpers: closing a stream without letting IOException through, and copying an input
 * stream into a file in 8 KB chunks while the input stays open for its caller.
 */
package fr.pcsoft.wdjava.core.utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Flux de fichiers.
 */
public final class FileStreams {

    private FileStreams() {
    }

    /** Ferme le flux en ignorant l'erreur éventuelle. */
    public static void closeQuietly(Closeable stream) {
        // A null stream is accepted and does nothing.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // ignorée
            }
        }
    }

    /** Copie le flux dans le fichier, qui est créé ou écrasé ; le flux n'est pas fermé. */
    public static void copy(InputStream in, File file) throws IOException {
        // Try-with-resources closes only the output stream; the caller still owns in.
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
