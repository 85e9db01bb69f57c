/*
 * Builds an edit field as a frame holding a label view and an EditText. Each is placed by a
 * rectangle in dp, or fills the frame when no rectangle is given. Typing writes the text straight
 * into the field's value, and appliquerVue writes the value back into the EditText only when they
 * differ, so the two stay in step without looping. Setters store their setting and call majVue,
 * which applies everything again. Subclasses choose single-line or multi-line input.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/**
 * Champ de saisie : un libellé et une zone de saisie, placés dans le champ par leurs rectangles ; le texte saisi
 * devient la valeur du champ.
 */
public abstract class WDChampSaisie extends ChampBase
{
	/**
	 * {x, y, width, height} in dp; null lets the view fill the frame.
	 */
	private int[] rectLibelle = null;
	private int[] rectSaisie = null;
	private boolean motDePasse = false;
	/**
	 * 0 for text, 1 for a signed number.
	 */
	private int typeSaisie = 0;
	private int couleurSaisie = 0;
	private WDFont policeSaisie = null;
	/**
	 * Created in creerVue; null until the field is shown.
	 */
	private TextView vueLibelle = null;
	private EditText vueSaisie = null;

	/** Vrai pour une saisie sur plusieurs lignes. */
	protected abstract boolean isMultiLigne();

	@Override
	protected View creerVue(Context p_contexte)
	{
		FrameLayout cadre = new FrameLayout(p_contexte);
		vueLibelle = new TextView(p_contexte);
		vueSaisie = new EditText(p_contexte);
		// Read once when the view is built; later, appliquerVue changes only the input type.
		vueSaisie.setSingleLine(!isMultiLigne());
		vueSaisie.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// Runs on every change to the text, including the change appliquerVue makes when
				// it sets the text.
				valeur = new WDChaine(s.toString());
			}
		});
		// Forwards the edit box's focus changes to the listener set on the frame, so focus
		// handling attached to the field's view also sees them.
		vueSaisie.setOnFocusChangeListener((v, focus) -> cadre.getOnFocusChangeListener().onFocusChange(cadre, focus));
		cadre.addView(vueLibelle);
		cadre.addView(vueSaisie);
		return cadre;
	}

	@Override
	protected void appliquerVue()
	{
		super.appliquerVue();
		appliquerTexte(vueLibelle, libelle);
		// An empty label is removed from the layout, not just made invisible.
		vueLibelle.setVisibility(libelle.isEmpty() ? View.GONE : View.VISIBLE);
		placer(vueLibelle, rectLibelle);
		placer(vueSaisie, rectSaisie);
		String texte = valeur.getString();
		// Compared first because setText fires the watcher and resets the cursor; skipping equal
		// text keeps the cursor in place while the user types.
		if(!texte.equals(vueSaisie.getText().toString()))
			vueSaisie.setText(texte);
		// Multi-line takes priority over numeric, and numeric over password, so a field with both
		// numeric and password set gets a plain signed-number input.
		vueSaisie.setInputType(isMultiLigne() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
				: typeSaisie == 1 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
				: motDePasse ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
		if(cadreInterne != null)
			vueSaisie.setBackground(cadreInterne.creerDrawable(vueSaisie.getContext()));
		// Editable only in state 0.
		vueSaisie.setEnabled(getEtat().getInt() == 0);
		// Applied only when BitmapUtils gives a colour; otherwise the EditText keeps its current
		// text colour.
		Integer couleur = BitmapUtils.versCouleurAndroid(couleurSaisie);
		if(couleur != null)
			vueSaisie.setTextColor(couleur);
		if(policeSaisie != null)
			policeSaisie.appliquer(vueSaisie);
	}

	private void placer(View p_vue, int[] p_rect)
	{
		float densite = p_vue.getResources().getDisplayMetrics().density;
		// Sizes and margins are scaled from dp; for example, a rectangle at (10, 4) of 100x40 at
		// density 2.5 gives 250x100 px with margins of 25 and 10.
		FrameLayout.LayoutParams lp = p_rect == null ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
				: new FrameLayout.LayoutParams(Math.round(p_rect[2] * densite), Math.round(p_rect[3] * densite));
		if(p_rect != null)
		{
			lp.leftMargin = Math.round(p_rect[0] * densite);
			lp.topMargin = Math.round(p_rect[1] * densite);
		}
		p_vue.setLayoutParams(lp);
	}

	/** Le libellé montré à côté de la zone de saisie : pas de libellé vu, pas de fond pour le champ. */
	@Override
	protected String getTexte()
	{
		return "";
	}

	public void setRectLibelle(int p_x, int p_y, int p_largeur, int p_hauteur)
	{
		// Each setter replaces the whole rectangle and refreshes the view.
		rectLibelle = new int[] { p_x, p_y, p_largeur, p_hauteur };
		majVue();
	}

	@Override
	public void setRectCompPrincipal(int p_x, int p_y, int p_largeur, int p_hauteur)
	{
		rectSaisie = new int[] { p_x, p_y, p_largeur, p_hauteur };
		majVue();
	}

	public void setMotDePasse(boolean p_motDePasse)
	{
		motDePasse = p_motDePasse;
		majVue();
	}

	/** Type de saisie : 0 texte, 1 numérique. */
	@Override
	public void setTypeSaisie(int p_type)
	{
		typeSaisie = p_type;
		majVue();
	}

	/** Style du texte saisi : couleur et police. */
	public void setStyleSaisie(int p_couleur, WDFont p_police)
	{
		couleurSaisie = p_couleur;
		policeSaisie = p_police;
		majVue();
	}

	// Sans équivalent ici, que rien ne relit.

	public void setBoutonSuppression(int p_mode)
	{
	}

	public void setClavierEnSaisie(boolean p_clavier)
	{
	}

	public void setEffacementAutomatique(boolean p_effacement)
	{
	}

	public void setFinSaisieAutomatique(boolean p_fin)
	{
	}

	public void setIndication(String p_indication)
	{
	}

	public void setMasqueAffichage(WDChaineU p_masque)
	{
	}

	public void setMiseABlancSiZero(boolean p_blanc)
	{
	}

	public void setModeAscenseur(int p_horizontal, int p_vertical)
	{
	}

	public void setParamBtnActionClavier(int p_action, String p_libelle)
	{
	}

	public void setRetraitGauche(int p_retrait)
	{
	}

	public void setSelectionEnAffichage(boolean p_selection)
	{
	}

	public void setStyleJeton(Frame p_cadre, int p_couleur, String p_image, int p_option)
	{
	}

	public void setStyleTexteIndication(int p_couleur, WDFont p_police, int p_option)
	{
	}

	public void setTaille(int p_taille)
	{
	}

	public void setVerifieOrthographe(boolean p_verifie)
	{
	}
}
