/*
 * Shows its value as an image scaled to fit the field, looked up by path through BitmapUtils at
 * every view refresh. The other image settings are accepted and dropped.
 */
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/**
 * Champ image : sa valeur est le chemin de l'image montrée (une ressource drawable, voir BitmapUtils) ; une image
 * absente ne montre rien.
 */
public class WDChampImage extends ChampBase implements AnimatedImage
{
	@Override
	protected View creerVue(Context p_contexte)
	{
		ImageView image = new ImageView(p_contexte);
		// FIT_CENTER keeps the image's aspect ratio inside the field.
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return image;
	}

	@Override
	protected void appliquerVue()
	{
		// After the common view settings, the drawable is looked up again from the current value,
		// so setting a new path changes the image at the next refresh.
		super.appliquerVue();
		((ImageView) vue).setImageDrawable(BitmapUtils.getDrawable(vue.getContext(), valeur.getString()));
	}

	/** Les noms des paramètres d'animation sont des chaînes cachées : un paramètre ne peut être reconnu. */
	@Override
	public void setParamAnimationImage(String p_parametre, int p_valeur)
	{
		// Every call reports an error naming the parameter and changes nothing.
		WDErreurManager.reportError(p_parametre);
	}

	// Sans équivalent ici, que rien ne relit.

	public void setAnimationInitiale(boolean p_animee)
	{
	}

	public void setChargementEnTacheDeFond(boolean p_tacheDeFond)
	{
	}

	public void setOrientationExif(boolean p_exif)
	{
	}

	public void setPCodeMultitouch(boolean p_multitouch)
	{
	}

	public void setParamAnimation(int p_type, int p_nbImages, boolean p_boucle, int p_duree, boolean p_auto, boolean p_inverse)
	{
	}

	public void setParamImage(int p_mode, int p_position, boolean p_haute, int p_qualite)
	{
	}

	public void setSymetrie(int p_symetrie)
	{
	}

	public void setTransparence(int p_transparence)
	{
	}

	public void setZoneClicage(boolean p_zoneClicage)
	{
	}
}
