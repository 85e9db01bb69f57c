/*
 * Describes a field's frame and builds a drawable for it on demand: an image path takes priority,
 * otherwise a rounded rectangle with the fill and border colours, scaled by the display density.
 */
package fr.pcsoft.wdjava.ui.cadre;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/**
 * Cadre d'un champ (bordure et fond), dessiné par un Drawable : un rectangle arrondi de couleurs données, ou une
 * image étirée.
 */
public class Frame
{
	/**
	 * The only mutable field, changed by setValue and release; creerDrawable reads it on each
	 * call.
	 */
	private int couleurFond;
	private final int couleurBord;
	private final float rayon;
	private final int epaisseur;
	private final String image;

	Frame(int p_couleurFond, int p_couleurBord, float p_rayon, int p_epaisseur, String p_image)
	{
		couleurFond = p_couleurFond;
		couleurBord = p_couleurBord;
		rayon = p_rayon;
		epaisseur = p_epaisseur;
		image = p_image;
	}

	/** Couleur 4GL du fond du cadre. */
	public void setValue(int p_couleurFond)
	{
		couleurFond = p_couleurFond;
	}

	/** Le cadre n'est plus utilisé : il ne garde plus son image. */
	public void release()
	{
		couleurFond = BitmapUtils.COULEUR_AUTO;
	}

	/** Le dessin du cadre, null quand il n'a ni fond ni bordure ; thread de l'interface. */
	public Drawable creerDrawable(Context p_contexte)
	{
		if(image != null)
			return BitmapUtils.getDrawable(p_contexte, image);
		Integer fond = BitmapUtils.versCouleurAndroid(couleurFond);
		Integer bord = BitmapUtils.versCouleurAndroid(couleurBord);
		// With neither colour convertible there is nothing to draw; ChampBase then falls back to
		// the field's own background colour.
		if(fond == null && bord == null)
			return null;
		float densite = p_contexte.getResources().getDisplayMetrics().density;
		GradientDrawable d = new GradientDrawable();
		d.setCornerRadius(rayon * densite);
		if(fond != null)
			d.setColor(fond);
		if(bord != null)
			d.setStroke(Math.max(1, (int) (epaisseur * densite)), bord);
		return d;
	}
}
