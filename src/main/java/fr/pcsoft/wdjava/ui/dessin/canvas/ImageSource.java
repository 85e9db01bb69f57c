package fr.pcsoft.wdjava.ui.dessin.canvas;

/**
 * Spcifie un source d'image pour pouvoir fournir une instance d'image ou son
 * binaire encod.
 * 
 */
public interface ImageSource {

	/**
	 * Permet d'indiquer si l'image associŽe ˆ cet encodage possde des
	 * informations d'opacitŽ.
	 * 
	 * @return <code>true</code> si l'image contient des informations de
	 *         transparence, <code>false</code> sinon.
	 */
	public boolean hasAlpha();

	/**
	 * Encodage de l'image.
	 * 
	 * @param format
	 *            codage.
	 * 
	 * @return l'image encodŽe sous la forme d'un binaire.
	 */
	public byte[] encode(String format);

	/**
	 * Renvoie l'image associŽe.
	 * 
	 * @return l'image.
	 */
	public Object getBitmap();

}
