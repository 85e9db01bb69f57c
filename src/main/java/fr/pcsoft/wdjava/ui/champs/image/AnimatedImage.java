package fr.pcsoft.wdjava.ui.champs.image;

/**
 * Champ image qui peut être animé.
 */
public interface AnimatedImage
{
	/** Modifie un paramètre de l'animation de l'image. */
	public void setParamAnimationImage(String p_parametre, int p_valeur);
}
