package fr.pcsoft.wdjava.ui.utils;

import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Outils sur les images.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The file type of the image the stream holds, from its header (e.g. "jpeg"), or null when it is no image. */
    public static String readFileName(InputStream in) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        return options.outMimeType == null ? null : options.outMimeType.substring(options.outMimeType.indexOf('/') + 1);
    }
}
