/*
 * Applies a 4GL font to Android text views. A WDFont keeps a name, a positive point size and
 * bold/italic bits. appliquer resolves the name to a typeface through a cache shared by all fonts
 * and keyed by the normalized name, then sets the style and size on the view. The first lookup of
 * a key loads the font from the app's font resources, copying it to the cache directory before API
 * 26, and falls back to the default typeface when there is no such resource or the copy fails.
 */
package fr.pcsoft.wdjava.ui.font;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.utils.FileStreams;

/**
 * Police 4GL (creerPolice_GEN) : nom, taille en points et style. Le nom désigne une police des ressources de
 * l'application (res/font, nom en minuscules) ; un nom inconnu donne la police par défaut.
 */
public class WDFont implements FontDescriptor
{
	public static final int GRAS = 1;
	public static final int ITALIQUE = 2;

	/**
	 * Shared default font: its empty name resolves to Typeface.DEFAULT, with size 8 points and no
	 * style.
	 */
	private static final WDFont DEFAUT = new WDFont("", 8, 0);
	/**
	 * Cache of loaded typefaces by normalized key, guarded by its own lock; entries are only ever
	 * added.
	 */
	private static final Map<String, Typeface> polices = new HashMap<>();

	private final String nom;
	private final float taille;
	private final int style;

	/**
	 * @param p_nom nom de la police
	 * @param p_taille taille en points (négative dans le code généré)
	 * @param p_style 1 gras, 2 italique
	 */
	public WDFont(String p_nom, double p_taille, int p_style)
	{
		nom = p_nom == null ? "" : p_nom;
		// The sign is dropped, so -10 and 10 both mean 10 points.
		taille = (float) Math.abs(p_taille);
		style = p_style;
	}

	public static FontDescriptor getDefault()
	{
		return DEFAUT;
	}

	@Override
	public boolean isPartial()
	{
		return false;
	}

	@Override
	public String getName()
	{
		return nom;
	}

	@Override
	public int getSize()
	{
		return (int) taille;
	}

	/** Applique la police (famille, style, taille) au texte d'une vue ; thread de l'interface. */
	public void appliquer(TextView p_vue)
	{
		p_vue.setTypeface(Typeface.create(getTypeface(p_vue.getContext()), ((style & GRAS) != 0 ? Typeface.BOLD : 0) | ((style & ITALIQUE) != 0 ? Typeface.ITALIC : 0)));
		// A size of 0 leaves the view's text size unchanged.
		if(taille > 0)
			p_vue.setTextSize(TypedValue.COMPLEX_UNIT_PT, taille);
	}

	/** La police de ressource du nom de cette police, la police par défaut s'il n'y en a pas. */
	Typeface getTypeface(Context p_contexte)
	{
		// Resource names allow only lowercase letters, digits and underscores, so "Open Sans"
		// becomes "open_sans"; accented letters also become underscores.
		String cle = nom.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
		synchronized(polices)
		{
			Typeface tf = polices.get(cle);
			if(tf == null)
			{
				tf = charger(p_contexte, cle);
				// The default typeface is cached too, so an unknown name is looked up only once.
				polices.put(cle, tf);
			}
			return tf;
		}
	}

	private static Typeface charger(Context p_contexte, String p_cle)
	{
		Resources res = p_contexte.getResources();
		// getIdentifier returns 0 when no font resource has that name, and the next step turns 0
		// into the default typeface.
		int id = p_cle.isEmpty() ? 0 : res.getIdentifier(p_cle, "font", p_contexte.getPackageName());
		if(id == 0)
			return Typeface.DEFAULT;
		if(Build.VERSION.SDK_INT >= 26)
			return res.getFont(id);
		// Avant l'API 26 : la police est copiée dans un fichier, d'où elle est chargée.
		File fichier = new File(p_contexte.getCacheDir(), p_cle + ".ttf");
		try(InputStream in = res.openRawResource(id))
		{
			FileStreams.copy(in, fichier);
			return Typeface.createFromFile(fichier);
		}
		catch(IOException e)
		{
			return Typeface.DEFAULT;
		}
	}
}
