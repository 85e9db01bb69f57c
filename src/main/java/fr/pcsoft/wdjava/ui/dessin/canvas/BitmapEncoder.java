package fr.pcsoft.wdjava.ui.dessin.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.WDUIException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * EncodeBitmap.
 */
public final class BitmapEncoder implements ImageSource {
	/**
	 * Chaines encodees.
	 */
	private static final String[] encodedStrings = {
			decode(toChars("")), decode(toChars("")), decode(toChars("")) };

	private Bitmap bitmap = null;
	private fr.pcsoft.wdjava.ui.style.PaintStyle paintStyle = null;

	/**
	 * Instancie un nouveau bitmap encoder.
	 * 
	 * @param bitmap
	 *            (S) .
	 */
	public BitmapEncoder(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * chars to string.
	 * 
	 * @param chars
	 *            chars.
	 * 
	 * @return string.
	 */
	private static String decode(char[] chars) {
		int i = 0;
		int c = chars.length;
		while (c > i) {
			int i13;
			char ch = chars[i];
			switch (i % 5) {

			case 0:
				i13 = 115;
				break;

			case 1:
				i13 = 39;
				break;

			case 2:
				i13 = 25;
				break;

			case 3:
				i13 = 127;
				break;

			default:
				i13 = 88;
				break;
			}
			chars[i] = (char) (ch ^ i13);
			i++;
		}
		return new String(chars).intern();
	}

	/**
	 * string to chars.
	 * 
	 * @param s
	 *            string.
	 * 
	 * @return chars.
	 */
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 88;
		}
		return chars;
	}

	/**
	 * Permet d'indiquer si le bitmap associŽ ˆ cet encodage possde des
	 * informations d'opacitŽ.
	 * 
	 * @return <code>true</code> si le bitmap contient des informations de
	 *         transparence, <code>false</code> sinon.
	 */
	@Override
	public final boolean hasAlpha() {
		return bitmap != null ? bitmap.hasAlpha() : false;
	}

	/**
	 * Encodage de l'image.
	 * 
	 * @param format
	 *            codage.
	 * 
	 * @return l'image encodŽe sous la forme d'un binaire.
	 */
	@Override
	public final byte[] encode(String format) {
		byte[] encoded = null;
		if (bitmap == null) {
			throw new WDUIException(MessageFormatter.format(encodedStrings[2], ""));
		}

		ByteArrayOutputStream bos = null;
		try {
			bos = new ByteArrayOutputStream();
			Bitmap encodeBmp;
			Bitmap.CompressFormat compressFormat;
			int quality = 0;
			if (format.equals(encodedStrings[0])) {
				encodeBmp = bitmap;
				if (encodeBmp.hasAlpha()) {
					//DŽtection de l'image et application de la couleur de fond du canvas si prŽsence de transparence
					encodeBmp = Bitmap.createBitmap(bitmap.getWidth(),
							bitmap.getHeight(), Bitmap.Config.RGB_565); //On ne peut pas modifier le Alpha d'un bitmap n'ayant pas ce flag.
					encodeBmp.setDensity(bitmap.getDensity());
					Canvas canvas = new Canvas(encodeBmp);
					if (paintStyle != null) {
						canvas.drawColor(paintStyle.getColor());
					}
					canvas.drawBitmap(bitmap, 0, 0, null);
				}
				compressFormat = Bitmap.CompressFormat.JPEG;
				quality = 100;
				quality = Math.min(100, Math.max(0, quality));
			} else {
				encodeBmp = bitmap;
				compressFormat = Bitmap.CompressFormat.PNG;
			}

			if (encodeBmp.compress(compressFormat, quality, bos)) {
				encoded = bos.toByteArray();
			}

		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					// fermeture ignoree
				}
			}
		}

		return encoded;
	}

	/**
	 * renvoie le bitmap contenu dans l'encodeur.
	 * 
	 * @return le bitmap.
	 */
	@Override
	public final Object getBitmap() {
		return bitmap;
	}

}
