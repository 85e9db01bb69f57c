/*
 * Models a window's action bar as a field whose only visible effect is the background colour it
 * sets on the activity's system action bar.
 */
package fr.pcsoft.wdjava.ui.actionbar;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/**
 * Barre d'action de la fenêtre : la barre d'action de son activité, de la couleur donnée.
 */
public class WDActionBar extends ChampBase
{
	/** Couleur de fond de la barre et couleur du texte, barre transparente. */
	public void setStyleActionBar(int p_couleurFond, int p_couleurTexte, boolean p_transparente)
	{
		// Stored in the inherited colour fields. The transparency flag is not kept, and no refresh
		// is requested, because appliquer reads the colours when it is called.
		couleurFond = p_couleurFond;
		couleurTexte = p_couleurTexte;
	}

	/** Applique la barre à l'activité qui montre la fenêtre ; thread de l'interface. */
	public void appliquer(Activity p_activite)
	{
		// getActionBar returns null when the activity has no action bar, and then nothing changes;
		// only the background colour is applied.
		ActionBar barre = p_activite.getActionBar();
		Integer fond = BitmapUtils.versCouleurAndroid(couleurFond);
		if(barre != null && fond != null)
			barre.setBackgroundDrawable(new ColorDrawable(fond));
	}

	// Boutons et image de la barre : sans équivalent ici, que rien ne relit.

	public void setParamBoutonGauche(boolean p_visible, int p_type, String p_image, String p_libelle)
	{
	}

	public void setParamBoutonDroit(boolean p_visible, int p_type, String p_image, String p_libelle)
	{
	}

	public void setImageFond(String p_image)
	{
	}
}
