package fr.pcsoft.wdjava.ui.dessin.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

public final class BitmapCanvas extends CanvasHolder {

	/** Dessin associŽ */
	public Bitmap bitmap = null;

	public BitmapCanvas(Canvas canvas, Bitmap bitmap) {
		super(canvas);
		this.bitmap = bitmap;
	}

	/**
	 * Instanciation d'un encodeur sur le dessin associŽ.
	 * 
	 * @param forceOpaque
	 *            (S) <code>true </code>si l'on encode sans transparence,
	 *            <code>false </code>sinon.
	 * 
	 * @return l'encodeur instanciŽ.
	 */
	public final ImageSource createEncoder(boolean forceOpaque) {
		return new BitmapEncoder(forceOpaque ? BitmapUtils.toOpaque(bitmap) : bitmap);
	}
}
