/*
 * Static image helpers built on Android's Bitmap API. They probe an image's type from its header,
 * flatten an image onto white, and flip or rotate it through one shared matrix helper. They also
 * convert 4GL colours to Android colours, and map an image path to a drawable resource name and
 * then to the drawable itself. getDrawable depends on getNomDrawable, so the naming rule there
 * decides whether a resource is found. No state is kept between calls.
 */
package fr.pcsoft.wdjava.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.util.Locale;

/**
 * Outils sur les images.
 */
public final class BitmapUtils {
    /** Couleur 4GL "automatique" (aucune couleur imposée). */
    public static final int COULEUR_AUTO = 0xFF000000;

    private BitmapUtils() {
    }

    /** The file type of the image the stream holds, from its header (e.g. "jpeg"), or null when it is no image. */
    public static String readImageType(InputStream in) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decoder reads only the header and fills outMimeType
        // without building pixels, so the decode call's own return value is ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        // Keeps what follows the '/', so "image/png" gives "png". A type with no '/' makes indexOf
        // return -1, so the whole string is kept.
        return options.outMimeType == null ? null : options.outMimeType.substring(options.outMimeType.indexOf('/') + 1);
    }

    /** Le type MIME de l'image d'un fichier, d'après son en-tête (null si ce n'est pas une image). */
    public static String getMimeType(String chemin) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Same header-only decode as readImageType, but from a file path, and the full MIME type
        // is returned.
        BitmapFactory.decodeFile(chemin, options);
        return options.outMimeType;
    }

    /** L'image posée sur un fond blanc, sans transparence. */
    public static Bitmap toOpaque(Bitmap image) {
        Bitmap opaque = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(opaque);
        // The white fill comes first and the image is then drawn over it with its alpha. Fully
        // transparent pixels end up white and half-transparent ones blend with white.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(image, 0, 0, null);
        return opaque;
    }

    public static Bitmap flipHorizontal(Bitmap image) {
        return transformer(image, -1, 1, 0);
    }

    public static Bitmap flipVertical(Bitmap image) {
        return transformer(image, 1, -1, 0);
    }

    /** L'image tournée de l'angle donné (degrés, sens horaire). */
    public static Bitmap rotate(Bitmap image, double angle) {
        return transformer(image, 1, 1, angle);
    }

    /** L'image tournée de l'angle donné puis retournée verticalement. */
    public static Bitmap rotateVertical(Bitmap image, double angle) {
        return transformer(image, 1, -1, angle);
    }

    /**
     * Shared by the flips and rotations. A scale of -1 on an axis mirrors along that axis, and an
     * angle of 0 leaves only the mirror.
     */
    private static Bitmap transformer(Bitmap image, float echelleX, float echelleY, double angle) {
        Matrix matrice = new Matrix();
        matrice.postRotate((float) angle);
        // The scale is posted after the rotation, so it applies to the already rotated image:
        // rotateVertical turns first, then flips top to bottom.
        matrice.postScale(echelleX, echelleY);
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrice, true);
    }

    /**
     * Couleur Android d'une couleur 4GL (0x00BBGGRR), null pour une couleur spéciale (octet haut non nul :
     * automatique, transparente).
     */
    public static Integer versCouleurAndroid(int couleur) {
        // Any bit set in the top byte marks a special colour. COULEUR_AUTO, whose top byte is
        // 0xFF, therefore gives null.
        if ((couleur & 0xFF000000) != 0) {
            return null;
        }
        // The 4GL layout keeps red in the low byte. 0x0000FF gives Color.rgb(255, 0, 0), and
        // 0x112233 gives red 0x33, green 0x22 and blue 0x11.
        return Color.rgb(couleur & 0xFF, (couleur >> 8) & 0xFF, (couleur >> 16) & 0xFF);
    }

    /**
     * Nom de la ressource drawable d'une image désignée par son chemin : le nom du fichier sans répertoire, sans les
     * options qui suivent '?' ni l'extension, en minuscules, chaque caractère hors de [a-z0-9_] remplacé par '_',
     * précédé de "img_" s'il commence par un chiffre ; "" pour un chemin vide.
     */
    public static String getNomDrawable(String chemin) {
        // A null path is treated as empty; it passes through every step unchanged and returns "".
        String nom = chemin == null ? "" : chemin;
        // Options are cut first, so a '.' or '/' inside them is never taken for an extension or a
        // separator.
        int i = nom.indexOf('?');
        if (i >= 0) {
            nom = nom.substring(0, i);
        }
        // Both separators are handled; with neither present, max is -1 and the whole name is kept.
        // For example, "C:\img\2Logo-Bleu.PNG?x=1" is "2Logo-Bleu.PNG" at this point.
        nom = nom.substring(Math.max(nom.lastIndexOf('\\'), nom.lastIndexOf('/')) + 1);
        // Only the last dot is cut, so "a.b.png" becomes "a.b", and the dot left in it is replaced
        // below.
        i = nom.lastIndexOf('.');
        if (i >= 0) {
            nom = nom.substring(0, i);
        }
        nom = nom.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
        // Android resource names cannot start with a digit, hence the prefix. The example becomes
        // "2logo_bleu" and then "img_2logo_bleu".
        return !nom.isEmpty() && Character.isDigit(nom.charAt(0)) ? "img_" + nom : nom;
    }

    /** Le drawable de l'image désignée par son chemin, null s'il n'y en a pas (chemin vide ou image absente). */
    public static Drawable getDrawable(Context context, String chemin) {
        String nom = getNomDrawable(chemin);
        // getIdentifier returns 0 when the app's package has no drawable of that name. An empty
        // name skips the lookup and takes the same 0 path.
        int id = nom.isEmpty() ? 0 : context.getResources().getIdentifier(nom, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id, context.getTheme());
    }
}
