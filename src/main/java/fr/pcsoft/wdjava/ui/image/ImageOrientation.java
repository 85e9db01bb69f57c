/*
 * Reads an image's EXIF orientation code and applies the matching flip or rotation to a Bitmap. A
 * raw resource stream or a byte array is first copied to a temporary file, and that file's path is
 * then handed back to readOrientation. Plain files are read only when their MIME type matches one
 * of two lookup strings. IOExceptions are logged, and the caller gets ORIENTATION_UNDEFINED
 * instead.
 */
package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.core.resource.ResourceLoader;
import fr.pcsoft.wdjava.core.utils.FileStreams;
import fr.pcsoft.wdjava.file.AppFiles;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class ImageOrientation {

	/**
	 * Decoded once when the class loads. Index 4 is the temporary-file suffix, 1 and 2 are the
	 * MIME types accepted, 3 is the EXIF attribute name and 0 is the label used for error logging.
	 */
	private static final String[] lookupStrings = new String[]{decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars(""))};

	/**
	 * Method lisant l'orientation d'une image.<br>
	 * 
	 * @param pInStream
	 *           Le flux de l'image.
	 * @return Integer <ul>
	 *         <li>ExifInterface.ORIENTATION_UNDEFINED</li>
	 *         <li>ExifInterface.ORIENTATION_NORMAL</li>
	 *         <li>ExifInterface.ORIENTATION_FLIP_HORIZONTAL (invert the image
	 *         horizontally)</li>
	 *         <li>ExifInterface.ORIENTATION_ROTATE_180 (retourne l'image à 180°)
	 *         </li>
	 *         <li>ExifInterface.ORIENTATION_FLIP_VERTICAL (inverse l'image
	 *         verticalement)</li>
	 *         <li>ExifInterface.ORIENTATION_TRANSPOSE</li>
	 *         <li>ExifInterface.ORIENTATION_ROTATE_90 (Rotation à 90°)</li>
	 *         <li>ExifInterface.ORIENTATION_TRANSVERSE</li>
	 *         <li>ExifInterface.ORIENTATION_ROTATE_270 (Rotation à 270°)</li>
	 *         </ul>
	 */
	private static final int readOrientationFromStream(final InputStream pInStream) throws IOException {
		File vTemp = null;
		try {
			// ExifInterface is built from a path in readOrientation, so the stream's bytes have to
			// be on disk first.
			vTemp = AppFiles.createFileWithSuffix("", lookupStrings[4]);
			FileStreams.copy(pInStream, vTemp);
			return readOrientation(vTemp.getPath());
		} finally {
			if (vTemp != null && vTemp.exists()) {
				vTemp.delete();
			}
		}
	}

	public static final int readOrientation(final String pNomFichier) {
		int vOrientation = ExifInterface.ORIENTATION_UNDEFINED;
		try {
			final InputStream vInStream = ResourceLoader.openRawResource(pNomFichier);
			if (vInStream != null) {
				vOrientation = readOrientationFromStream(new BufferedInputStream(vInStream));
			} else {
				final String vMimeType = BitmapUtils.getMimeType(pNomFichier);
				if (vMimeType != null && (vMimeType.equalsIgnoreCase(lookupStrings[2]) || vMimeType.equalsIgnoreCase(lookupStrings[1]))) {
					final ExifInterface vExif = new ExifInterface(AppFiles.getFile(pNomFichier).getPath());
					// If the attribute is absent, the default passed in (UNDEFINED) comes back
					// unchanged.
					vOrientation = vExif.getAttributeInt(lookupStrings[3], vOrientation);
				}
			}
		} catch (IOException e) {
			Log.reportError(lookupStrings[0], e);
		}
		return vOrientation;
	}

	/**
	 * Any IOException while copying or reading is logged, and UNDEFINED is returned.
	 */
	public static final int readOrientationFromBytes(final byte[] pBytes) {
		int vOrientation = ExifInterface.ORIENTATION_UNDEFINED;
		try {
			vOrientation = readOrientationFromStream(new BufferedInputStream(new ByteArrayInputStream(pBytes)));
		} catch (IOException e) {
			Log.reportError(lookupStrings[0], e);
		}
		return vOrientation;
	}

	/**
	 * NORMAL, UNDEFINED and any unlisted code fall through the switch, so the same Bitmap instance
	 * comes back. Callers can't assume they get a new object.
	 */
	public static final Bitmap applyOrientation(final Bitmap pImg, final int pOrientation) {
		Bitmap vImgResult = pImg;
		switch (pOrientation) {
		case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
			vImgResult = BitmapUtils.flipHorizontal(pImg);
			break;

		case ExifInterface.ORIENTATION_ROTATE_180:
			vImgResult = BitmapUtils.rotate(pImg, 180d);
			break;

		case ExifInterface.ORIENTATION_FLIP_VERTICAL:
			vImgResult = BitmapUtils.flipVertical(pImg);
			break;

		case ExifInterface.ORIENTATION_TRANSPOSE:
			vImgResult = BitmapUtils.rotateVertical(pImg, 270d);
			break;

		case ExifInterface.ORIENTATION_ROTATE_90:
			vImgResult = BitmapUtils.rotate(pImg, 90d);
			break;

		case ExifInterface.ORIENTATION_TRANSVERSE:
			vImgResult = BitmapUtils.rotateVertical(pImg, 90d);
			break;

		case ExifInterface.ORIENTATION_ROTATE_270:
			vImgResult = BitmapUtils.rotate(pImg, 270d);
			break;
		}
		return vImgResult;

	}

	// Décode une chaîne par XOR avec une clé cyclique de 5 valeurs
	private static String decodeString(char[] ptc) {
		// The array passed in is modified in place. For example, index 7 gives 7 % 5 = 2, so that
		// character is XORed with 81. The result is interned.
		final int n = ptc.length;
		for (int i = 0; n > i; i++) {
			final int vKey;
			switch (i % 5) {
			case 0:
				vKey = 79;
				break;
			case 1:
				vKey = 16;
				break;
			case 2:
				vKey = 81;
				break;
			case 3:
				vKey = 46;
				break;
			default:
				vKey = 102;
				break;
			}
			ptc[i] = (char) (ptc[i] ^ vKey);
		}
		return new String(ptc).intern();
	}

	private static char[] toXorChars(String s) {
		// Only a one-character string has its character XORed with 'f'. Empty and longer strings
		// come back as unchanged copies, which decodeString is then free to overwrite.
		char[] buf = s.toCharArray();
		if (buf.length == 1) {
			buf[0] ^= 'f';
		}
		return buf;
	}

}
