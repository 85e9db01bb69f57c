/*
 * Shows a button whose text is its caption, not its value. The inherited refresh sets size,
 * colours and the frame background; the button then adds its image above the caption and, when
 * given, a background image that replaces the frame. Only the resting state is kept: hover,
 * pressed and the other styles are accepted and ignored.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/**
 * Bouton : son libellé, son image (au-dessus du libellé) et son fond (image de fond, à défaut cadre au repos).
 */
public class WDBouton extends ChampBase
{
	/**
	 * Both paths are empty until set and are read through BitmapUtils.getDrawable on every
	 * refresh.
	 */
	private String image = "";
	private String imageFond = "";

	@Override
	protected View creerVue(Context p_contexte)
	{
		return new Button(p_contexte);
	}

	@Override
	protected String getTexte()
	{
		// The caption is shown, so setValeur does not change the button's text.
		return libelle;
	}

	@Override
	protected void appliquerVue()
	{
		// The parent call must run first: it may set a frame background that the background image
		// then replaces.
		super.appliquerVue();
		Button bouton = (Button) vue;
		// Set on every refresh, with the image drawn above the caption at its own size.
		bouton.setCompoundDrawablesWithIntrinsicBounds(null, BitmapUtils.getDrawable(bouton.getContext(), image), null, null);
		Drawable fond = BitmapUtils.getDrawable(bouton.getContext(), imageFond);
		// With no background image, the frame or colour set by the inherited refresh stays.
		if(fond != null)
			bouton.setBackground(fond);
	}

	/**
	 * Image du bouton.
	 * @param p_image chemin de l'image
	 * @param p_mode mode d'affichage
	 * @param p_position position par rapport au libellé
	 * @param p_etats nombre d'états dessinés dans l'image
	 */
	public void setImage(String p_image, int p_mode, int p_position, int p_etats, String p_imageSurvol, String p_imageEnfonce, String p_imageGrise)
	{
		// Only the resting image is kept; mode, position, state count and the hover, pressed and
		// disabled images are dropped.
		image = p_image;
		majVue();
	}

	/** Image de fond du bouton (chemin, mode, position, nombre d'états, option). */
	public void setImageFond(String p_image, int p_mode, int p_x, int p_y, int p_etats)
	{
		imageFond = p_image;
		majVue();
	}

	/** Style du libellé au repos : couleur et police. */
	public void setStyleLibelleRepos(int p_couleur, WDFont p_police, int p_ombre, int p_couleurOmbre)
	{
		couleurTexte = p_couleur;
		police = p_police;
		majVue();
	}

	/** Cadre du bouton au repos : son fond quand il n'a pas d'image de fond. */
	public void setCadreRepos(Frame p_cadre)
	{
		// Stored in the inherited frame field, which the inherited refresh turns into the
		// background.
		cadre = p_cadre;
		majVue();
	}

	// États survolé et enfoncé, bouton à bascule, action prédéfinie : sans équivalent ici, que rien ne relit.

	public void setStyleLibelleSurvol(int p_couleur, WDFont p_police, int p_ombre, int p_couleurOmbre)
	{
	}

	public void setStyleLibelleEnfonce(int p_couleur, WDFont p_police, int p_ombre, int p_couleurOmbre)
	{
	}

	public void setCadreSurvol(Frame p_cadre)
	{
	}

	public void setCadreEnfonce(Frame p_cadre)
	{
	}

	public void setImageFond9Images(int[] p_modes, int p_margeGauche, int p_margeHaut, int p_margeDroite, int p_margeBas)
	{
	}

	public void setImageEtat(int p_etats)
	{
	}

	public void setImageFondEtat(int p_etats)
	{
	}

	public void setBoutonOnOff(boolean p_onOff)
	{
	}

	public void setLibelleHAlign(int p_cadrage)
	{
	}

	public void setLibelleVAlign(int p_cadrage)
	{
	}

	public void setTypeActionPredefinie(int p_action)
	{
	}

	public void setTypeBouton(int p_type)
	{
	}
}
