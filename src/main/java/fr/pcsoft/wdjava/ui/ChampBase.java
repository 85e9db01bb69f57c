/*
 * Holds a 4GL field's state, written by generated window code on the 4GL thread, and mirrors it
 * into an Android view on the UI thread. Every setter that changes something shown calls majVue,
 * which posts at most one pending refresh; that refresh runs appliquerVue only once installerVue
 * has created the view. User events travel the other way: view listeners call declencher, which
 * reposts the handler to the 4GL thread and runs it through the window manager only while the
 * field and its window are open and enabled. Subclasses supply their own view through creerVue and
 * extend appliquerVue and getTexte.
 */
package fr.pcsoft.wdjava.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.platform.UiDispatcher;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.manager.EventThread;
import fr.pcsoft.wdjava.ui.manager.WindowManager;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/**
 * Champ 4GL : son état (position et taille dans l'agencement de la fenêtre, visibilité, plan, état, texte,
 * couleurs, police) est tenu ici par le code de la fenêtre (thread 4GL) ; sa vue Android est créée et mise à jour
 * sur le thread de l'interface, d'après cet état. Un champ est une valeur 4GL : getValeur()/setValeur(...).
 * Les propriétés sans équivalent Android que rien ne relit ne sont pas gardées.
 */
public class ChampBase extends WDObjet
{
	protected WDFenetre fenetre = null;
	private String nom = "";
	protected String libelle = "";
	/**
	 * Volatile because the UI thread reads it in getTexte while the 4GL thread replaces it in
	 * setValeur; it always holds a WDChaine, since setValeur keeps only the string.
	 */
	protected volatile WDObjet valeur = new WDChaine();
	/**
	 * Position and size are in layout units; appliquerVue multiplies them by the display density,
	 * so 100 at density 2.0 becomes 200 pixels.
	 */
	private int posX = 0;
	private int posY = 0;
	private int largeur = 0;
	private int hauteur = 0;
	private boolean visible = true;
	/**
	 * 0 shows the field on every plane; any other value shows it only while the window's current
	 * plane matches (see isAffiche).
	 */
	private int plan = 0;
	/**
	 * 0 is the active state: appliquerVue enables the view only for 0, and declencher drops events
	 * for any other value.
	 */
	private int etat = 0;
	protected WDFont police = null;
	protected int couleurTexte = BitmapUtils.COULEUR_AUTO;
	protected int couleurFond = BitmapUtils.COULEUR_AUTO;
	protected Frame cadre = null;
	protected Frame cadreInterne = null;
	/**
	 * 0 left, 1 centre, 2 right; appliquerTexte maps any other value to left.
	 */
	protected int cadrage = 0;
	/**
	 * Set by activerEcouteurClic and never cleared; appliquerVue attaches the click listener only
	 * while it is true.
	 */
	private boolean ecouteClic = false;
	/**
	 * Read by the focus listener at the moment focus is lost, so enabling it after the view exists
	 * still takes effect.
	 */
	private boolean ecouteFocus = false;
	private String liaisonVariable = null;

	/** La vue du champ ; thread de l'interface. */
	protected View vue = null;
	/**
	 * True while a refresh is posted but not yet run; it folds a burst of setter calls into a
	 * single appliquerVue.
	 */
	private final AtomicBoolean majEnAttente = new AtomicBoolean();

	// ------------------------------------------------------------------ initialisation (code généré)

	public void initialiserObjet()
	{
	}

	/** Fin de l'initialisation du champ : sa vue (si la fenêtre est déjà montrée) prend son état. */
	public void terminerInitialisation()
	{
		// Before the window is shown vue is null, so the posted refresh does nothing and
		// installerVue applies the state later.
		majVue();
	}

	/** Relit le fichier de données auquel le champ est lié (rien sans liaison). */
	public void lireLiaisonFichier()
	{
	}

	public void setFenetre(WDFenetre p_fenetre)
	{
		fenetre = p_fenetre;
	}

	public WDFenetre getFenetreMere()
	{
		return fenetre;
	}

	public void setNom(String p_nom)
	{
		nom = p_nom;
	}

	public String getName()
	{
		return nom;
	}

	public void setLibelle(String p_libelle)
	{
		libelle = p_libelle;
		majVue();
	}

	public void setPositionInitiale(int p_x, int p_y)
	{
		posX = p_x;
		posY = p_y;
		majVue();
	}

	public void setTailleInitiale(int p_largeur, int p_hauteur)
	{
		largeur = p_largeur;
		hauteur = p_hauteur;
		majVue();
	}

	public int getLargeur()
	{
		return largeur;
	}

	public int getHauteur()
	{
		return hauteur;
	}

	public void setVisibleInitial(boolean p_visible)
	{
		visible = p_visible;
		majVue();
	}

	public void setPlan(int p_plan)
	{
		plan = p_plan;
		majVue();
	}

	public int getPlan()
	{
		return plan;
	}

	public void setEtatInitial(int p_etat)
	{
		// Goes through setEtat so the view's enabled state is refreshed too.
		setEtat(p_etat);
	}

	/** Position et taille du champ dans l'agencement d'indice donné : les champs générés les donnent. */
	public void appliquerAgencement(int p_indice)
	{
	}

	public WDFont creerPolice_GEN(String p_nom, double p_taille, int p_style)
	{
		return new WDFont(p_nom, p_taille, p_style);
	}

	/** Style du libellé : couleur du texte, police ; les autres paramètres (ombre, couleur de survol) n'ont pas d'équivalent. */
	public void setStyleLibelle(int p_couleur, WDFont p_police, int p_param1, int p_param2, int p_couleur2)
	{
		couleurTexte = p_couleur;
		police = p_police;
		majVue();
	}

	public void setCadreExterieur(Frame p_cadre, int p_margeGauche, int p_margeHaut, int p_margeDroite, int p_margeBas)
	{
		cadre = p_cadre;
		majVue();
	}

	/** Cadre de la zone de saisie (ou des options) du champ. */
	public void setCadreInterne(Frame p_cadre)
	{
		cadreInterne = p_cadre;
		majVue();
	}

	public void setCouleurFond(int p_couleur)
	{
		couleurFond = p_couleur;
		majVue();
	}

	/** Cadrage horizontal du texte : 0 gauche, 1 centré, 2 droite. */
	public void setCadrageHorizontal(int p_cadrage)
	{
		cadrage = p_cadrage;
		majVue();
	}

	public void setValeurInitiale(String p_valeur)
	{
		// Routed through setValeur so the view refreshes with the new text.
		setValeur(new WDChaine(p_valeur));
	}

	/** Nom de la variable liée au champ (EcranVersSource copie la valeur du champ dans cette variable). */
	public void setLiaisonVariable(String p_nomVariable)
	{
		liaisonVariable = p_nomVariable;
	}

	public String getLiaisonVariable()
	{
		return liaisonVariable;
	}

	// Propriétés sans équivalent Android, que rien ne relit.

	public void setQuid(long p_quid)
	{
	}

	public void setChecksum(String p_checksum)
	{
	}

	public void setType(int p_type)
	{
	}

	public void setBulle(String p_bulle)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setNote(String p_note, String p_texte)
	{
	}

	public void setCurseurSouris(int p_curseur)
	{
	}

	public void setNavigable(boolean p_navigable)
	{
	}

	public void setAncrageInitial(int p_ancrage, int p_tauxX, int p_tauxY, int p_tauxLargeur, int p_tauxHauteur, int p_option)
	{
	}

	public void setTailleMin(int p_largeur, int p_hauteur)
	{
	}

	public void setTailleMax(int p_largeur, int p_hauteur)
	{
	}

	public void setAltitude(int p_altitude)
	{
	}

	public void setNumTab(int p_numero)
	{
	}

	public void setLettreAppel(int p_lettre)
	{
	}

	public void setTauxParallaxe(int p_tauxX, int p_tauxY)
	{
	}

	public void setPresenceLibelle(boolean p_presence)
	{
	}

	public void setEllipse(int p_ellipse)
	{
	}

	public void setMasqueSaisie(WDChaineU p_masque)
	{
	}

	public void setTypeSaisie(int p_type)
	{
	}

	public void setPersistant(boolean p_persistant)
	{
	}

	public void setRectCompPrincipal(int p_x, int p_y, int p_largeur, int p_hauteur)
	{
	}

	// ------------------------------------------------------------------ événements

	/** Branche les écouteurs des événements que le champ traite ; les champs générés la redéfinissent. */
	public void activerEcoute()
	{
	}

	/** Un appui sur le champ exécute clicSurBoutonGauche (sur le thread 4GL). */
	public void activerEcouteurClic()
	{
		ecouteClic = true;
		majVue();
	}

	/** La perte du focus exécute sortieChamp (sur le thread 4GL). */
	public void activerEcouteurFocus()
	{
		ecouteFocus = true;
		majVue();
	}

	/** Vrai quand activerEcouteurFocus a été appelée. */
	public boolean isEcouteFocus()
	{
		return ecouteFocus;
	}

	/** Événement "clic" : le code généré le redéfinit. */
	public void clicSurBoutonGauche()
	{
	}

	/** Événement "sortie du champ" : le code généré le redéfinit. */
	public void sortieChamp()
	{
	}

	/** Événement "initialisation" du champ, à l'ouverture de la fenêtre : le code généré le redéfinit. */
	public void init()
	{
	}

	/** Prise du focus par programmation (thread de l'interface). */
	public void prendreFocus()
	{
		// Posted because the view may be touched only on the UI thread; nothing happens while the
		// window is not shown.
		UiDispatcher.post(() -> {
			if(vue != null)
				vue.requestFocus();
		});
	}

	public boolean isChampFenetreInterne()
	{
		return false;
	}

	public boolean isSuperChamp()
	{
		return false;
	}

	/** Exécute un événement du champ sur le thread 4GL, si le champ et sa fenêtre sont actifs. */
	protected final void declencher(Runnable p_evenement)
	{
		EventThread.post(() -> {
			// The checks run on the 4GL thread when the event is handled, not when the user acted,
			// so a field disabled or a window closed meanwhile drops the event.
			if(etat == 0 && fenetre != null && fenetre.estOuverte() && fenetre.getEtat().getInt() == 0)
				WindowManager.getInstance().executer(this, p_evenement);
		});
	}

	// ------------------------------------------------------------------ valeur et propriétés

	@Override
	public WDObjet getValeur()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet p_valeur)
	{
		// Only the string form is kept: reading the value back gives a WDChaine, not the type that
		// was passed in.
		valeur = new WDChaine(p_valeur.getString());
		majVue();
	}

	@Override
	public WDObjet getProp(EWDPropriete p_propriete)
	{
		// Only visibility and plane are handled here; any other property goes to WDObjet.
		switch(p_propriete)
		{
			case PROP_VISIBLE:
				return new WDBooleen(visible);
			case PROP_PLAN:
				return new WDEntier4(plan);
			default:
				return super.getProp(p_propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete p_propriete, WDObjet p_valeur)
	{
		switch(p_propriete)
		{
			case PROP_VISIBLE:
				// Both cases go through the setters so the view is refreshed.
				setVisibleInitial(p_valeur.getBoolean());
				break;
			case PROP_PLAN:
				setPlan(p_valeur.getInt());
				break;
			default:
				super.setProp(p_propriete, p_valeur);
		}
	}

	@Override
	public WDEntier4 getEtat()
	{
		return new WDEntier4(etat);
	}

	@Override
	public void setEtat(int p_etat)
	{
		etat = p_etat;
		majVue();
	}

	/** Visible à l'écran : visible, et sur le plan 0 (tous les plans) ou sur le plan affiché de sa fenêtre. */
	public boolean isAffiche()
	{
		// Example: plan 2 shows only while the window's plane is 2; with no window the plane is
		// not checked.
		return visible && (plan == 0 || fenetre == null || plan == fenetre.getPlan());
	}

	// ------------------------------------------------------------------ vue (thread de l'interface)

	/** Demande la mise à jour de la vue d'après l'état du champ. */
	public final void majVue()
	{
		// compareAndSet lets only the first of several calls post. The flag is cleared at the
		// start of the posted task, before appliquerVue reads the state, so a change made while it
		// runs posts a new refresh instead of being lost.
		if(majEnAttente.compareAndSet(false, true))
		{
			UiDispatcher.post(() -> {
				majEnAttente.set(false);
				if(vue != null)
					appliquerVue();
			});
		}
	}

	/** Crée la vue du champ dans le conteneur de sa fenêtre, si elle n'existe pas. */
	public void installerVue(ViewGroup p_conteneur)
	{
		// Returns early when the view already sits in this container, so repeated calls add no
		// second view; a different container gets a new view, and the old one is not removed here.
		if(vue != null && vue.getParent() == p_conteneur)
			return;
		vue = creerVue(p_conteneur.getContext());
		// Installed once per view; the handler is queued on the 4GL thread through declencher.
		vue.setOnFocusChangeListener((v, focus) -> {
			if(!focus && ecouteFocus)
				declencher(this::sortieChamp);
		});
		p_conteneur.addView(vue);
		// Applied directly because this already runs on the UI thread, and earlier refreshes found
		// no view to update.
		appliquerVue();
	}

	/** La vue Android du champ (un texte par défaut). */
	protected View creerVue(Context p_contexte)
	{
		return new TextView(p_contexte);
	}

	/** La vue du champ (thread de l'interface), null tant que la fenêtre n'est pas montrée. */
	public View getVue()
	{
		return vue;
	}

	/** Applique l'état du champ à sa vue. */
	protected void appliquerVue()
	{
		// Sizes and margins are converted from layout units to pixels and rounded to the nearest
		// pixel.
		float densite = vue.getResources().getDisplayMetrics().density;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.round(largeur * densite), Math.round(hauteur * densite));
		lp.leftMargin = Math.round(posX * densite);
		lp.topMargin = Math.round(posY * densite);
		vue.setLayoutParams(lp);
		vue.setVisibility(isAffiche() ? View.VISIBLE : View.GONE);
		vue.setEnabled(etat == 0);
		// Set again on each refresh once clicks are enabled, replacing the previous listener.
		if(ecouteClic)
			vue.setOnClickListener(v -> declencher(this::clicSurBoutonGauche));
		// The frame's drawable wins, then the background colour; when both are absent the view
		// keeps whatever background it already had.
		Drawable fond = cadre != null ? cadre.creerDrawable(vue.getContext()) : null;
		Integer couleur = BitmapUtils.versCouleurAndroid(couleurFond);
		if(fond == null && couleur != null)
			fond = new ColorDrawable(couleur);
		if(fond != null)
			vue.setBackground(fond);
		// Views that are not a TextView, such as a list, skip the text step.
		if(vue instanceof TextView)
			appliquerTexte((TextView) vue, getTexte());
	}

	/** Le texte montré par le champ. */
	protected String getTexte()
	{
		return valeur.getString();
	}

	/** Applique texte, couleur, police et cadrage à une vue de texte. */
	protected void appliquerTexte(TextView p_vue, String p_texte)
	{
		p_vue.setText(p_texte);
		Integer couleur = BitmapUtils.versCouleurAndroid(couleurTexte);
		if(couleur != null)
			p_vue.setTextColor(couleur);
		if(police != null)
			police.appliquer(p_vue);
		// Vertical centring is always added; cadrage 2 gives RIGHT | CENTER_VERTICAL.
		p_vue.setGravity((cadrage == 1 ? Gravity.CENTER_HORIZONTAL : cadrage == 2 ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
	}
}
