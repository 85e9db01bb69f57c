/*
 * Holds a window's fields, global variables and declared layouts, and builds its Android views
 * once an activity attaches. Each opening runs initialiserFenetre, which empties every registry,
 * resets the plan to 1 and then calls the generated hooks in a fixed order. ajouter registers
 * fields by lowercase name and posts view installation to the UI thread. attacher, on the UI
 * thread, builds the container and installs the view of every field registered so far. detacher
 * drops the container, so later ajouter calls install nothing. Plan, image and state changes all
 * go through invalidate, which asks each field to refresh its view.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.platform.UiDispatcher;
import fr.pcsoft.wdjava.ui.ChampBase;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

/**
 * Fenêtre 4GL : les fenêtres générées en héritent. Chaque ouverture exécute creerChamps(), initialiserObjet(),
 * declarerGlobale(paramètres) puis init(). Les champs sont placés selon l'agencement déclaré le plus proche de
 * l'appareil ; seuls les champs du plan 0 et ceux du plan affiché sont visibles.
 */
public class WDFenetre extends WindowField
{
	/**
	 * Copy-on-write lists let the loops in init, invalidate and attacher run while fields are
	 * added from another thread without a ConcurrentModificationException.
	 */
	private final List<ChampBase> champs = new CopyOnWriteArrayList<>();
	/**
	 * Keys are lowercased names, so lookup ignores case. A second field with the same name
	 * replaces the first here, but both stay in champs.
	 */
	private final Map<String, ChampBase> champsParNom = new HashMap<>();
	/**
	 * Keys are lowercased variable names. screenToSource looks up each field's bound variable
	 * here.
	 */
	private final Map<String, WDObjet> variables = new HashMap<>();
	/**
	 * Each entry is {width dp, height dp, dpi, orientation}. The options and the target screen
	 * size passed to declarerAgencement are not kept.
	 */
	private final List<int[]> agencements = new ArrayList<>();
	/**
	 * -1 means not computed yet. getIndexAgencement caches its choice here until the next opening
	 * resets it.
	 */
	private int indiceAgencement = -1;
	/**
	 * Stack of contexts for nested local procedures: initExecProcLocale pushes one and
	 * finExecProcLocale pops the most recent.
	 */
	private final ArrayDeque<WDContexte> procedures = new ArrayDeque<>();
	private String titre = "";
	private String imageFond = "";
	private WDActionBar actionBar = null;
	/** Le conteneur des vues des champs ; thread de l'interface. */
	private FrameLayout conteneur = null;

	@Override
	protected void initialiserFenetre(WDObjet[] p_params)
	{
		// The same instance can be opened again after closing, so the registries are emptied
		// first; otherwise fields from the previous opening would be registered twice.
		champs.clear();
		champsParNom.clear();
		variables.clear();
		agencements.clear();
		// Forces the layout choice to be recomputed against the layouts declared during this
		// opening.
		indiceAgencement = -1;
		// Every opening starts on plan 1. The invalidate inside setPlan reaches no field yet,
		// because the list was just emptied.
		setPlan(1);
		// The order matters: fields exist before objects are initialised, and globals receive the
		// parameters before init runs each field's initialisation event.
		creerChamps();
		initialiserObjet();
		declarerGlobale(p_params);
		init();
	}

	/** Crée les champs de la fenêtre : le code généré la redéfinit. */
	protected void creerChamps()
	{
	}

	/** Déclarations globales de la fenêtre (paramètres reçus) : le code généré la redéfinit. */
	public void declarerGlobale(WDObjet[] p_params)
	{
	}

	/** Fin de l'initialisation de la fenêtre : l'événement d'initialisation de chaque champ s'exécute. */
	@Override
	public void init()
	{
		for(ChampBase champ : champs)
			champ.init();
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public String getNomFenetre()
	{
		return getName();
	}

	public WDProjet getProjet()
	{
		return WDProjet.getInstance();
	}

	/** Enregistre un champ de la fenêtre sous un nom ; sa vue est créée si la fenêtre est montrée. */
	public void ajouter(String p_nom, ChampBase p_champ)
	{
		champs.add(p_champ);
		// Lowercased, so getChamp finds the field whatever the case of the name it is given.
		champsParNom.put(p_nom.toLowerCase(), p_champ);
		// Posted because conteneur is only touched on the UI thread. If the window is not attached
		// yet, attacher later installs the view from champs, so the field is not lost.
		UiDispatcher.post(() -> {
			if(conteneur != null)
				p_champ.installerVue(conteneur);
		});
	}

	/** Le champ enregistré sous ce nom (sans distinction de casse), null s'il n'y en a pas. */
	public ChampBase getChamp(String p_nom)
	{
		return champsParNom.get(p_nom.toLowerCase());
	}

	public void ajouterActionBar(WDActionBar p_actionBar)
	{
		actionBar = p_actionBar;
	}

	public void ajouterMenuPrincipal(WDMenuPrincipal p_menu)
	{
		// The menu is added only to champs, not to champsParNom: getChamp never returns it, but
		// init, invalidate and raz reach it.
		champs.add(p_menu);
	}

	public void ajouterVariableGlobale(String p_nom, WDObjet p_variable)
	{
		variables.put(p_nom.toLowerCase(), p_variable);
	}

	/** Paramètre de fenêtre attendu mais non reçu : erreur 4GL. */
	public void erreurPassageParametreFenetre(int p_recus, int p_position)
	{
		// The message is "position/received"; for example, parameter 3 with 2 parameters received
		// gives "3/2".
		WDErreurManager.reportError(getName(), p_position + "/" + p_recus);
	}

	/** Début d'une procédure locale de la fenêtre (son contexte d'appel). */
	public void initExecProcLocale(String p_nom)
	{
		// Must be paired with finExecProcLocale, and calls must nest, because the pop always takes
		// the most recent context.
		procedures.push(ContextManager.enter(p_nom));
	}

	public void finExecProcLocale()
	{
		// ArrayDeque.pop throws NoSuchElementException if no local procedure was started.
		procedures.pop().leave();
	}

	// ------------------------------------------------------------------ agencements et plans

	/**
	 * Déclare un agencement de la fenêtre.
	 * @param p_options options de l'agencement
	 * @param p_largeur largeur de la fenêtre (dp)
	 * @param p_hauteur hauteur de la fenêtre (dp)
	 * @param p_largeurEcran largeur de l'écran visé (pixels), 0 pour tout écran
	 * @param p_hauteurEcran hauteur de l'écran visé (pixels), 0 pour tout écran
	 * @param p_dpi densité de l'écran visé
	 * @param p_orientation 0 portrait, 1 paysage, 2 toute orientation
	 */
	public void declarerAgencement(int p_options, int p_largeur, int p_hauteur, int p_largeurEcran, int p_hauteurEcran, int p_dpi, int p_orientation)
	{
		// Declaration order gives the index that getIndexAgencement returns.
		agencements.add(new int[] { p_largeur, p_hauteur, p_dpi, p_orientation });
	}

	/**
	 * Indice de l'agencement déclaré le plus proche de l'appareil : de même orientation (ou de toute orientation),
	 * dont la taille (dp) et la densité s'écartent le moins de celles de l'écran ; 0 sans agencement déclaré.
	 */
	public int getIndexAgencement()
	{
		if(indiceAgencement < 0)
		{
			// Screen pixels are divided by density to get dp, so the screen compares directly with
			// the declared dp sizes.
			DisplayMetrics dm = AppContext.getInstance().getResources().getDisplayMetrics();
			float largeur = dm.widthPixels / dm.density;
			float hauteur = dm.heightPixels / dm.density;
			// A square screen counts as portrait.
			int orientation = hauteur >= largeur ? 0 : 1;
			float meilleur = Float.MAX_VALUE;
			// Stays 0 when no layout is declared or when none matches the orientation.
			indiceAgencement = 0;
			for(int i = 0; i < agencements.size(); i++)
			{
				int[] a = agencements.get(i);
				if(a[3] != 2 && a[3] != orientation)
					continue;
				// This is an unweighted sum of absolute gaps, mixing dp and dpi. For example, a
				// 360x640 layout at 420 dpi on a 392x785 dp screen at 440 dpi scores 32+145+20 =
				// 197.
				float ecart = Math.abs(a[0] - largeur) + Math.abs(a[1] - hauteur) + Math.abs(a[2] - dm.densityDpi);
				// The strict comparison keeps the first declared layout among equal scores.
				if(ecart < meilleur)
				{
					meilleur = ecart;
					indiceAgencement = i;
				}
			}
		}
		return indiceAgencement;
	}

	/** Agencement montré dans l'éditeur : sans effet à l'exécution. */
	public void setAgencementEnEdition(int p_indice)
	{
	}

	/** ..Plan de la fenêtre : le plan affiché. */
	@Override
	public void setPlan(int p_plan)
	{
		super.setPlan(p_plan);
		// Refreshes every field, so each one can show or hide for the new plan.
		invalidate();
	}

	/** Les champs liés à un fichier de données en montrent l'état en cours. */
	public void lireLiaisonsFichier()
	{
		for(ChampBase champ : champs)
			champ.lireLiaisonFichier();
	}

	@Override
	public void invalidate()
	{
		for(ChampBase champ : champs)
			champ.majVue();
	}

	@Override
	public void raz(boolean p_multiLigne)
	{
		for(ChampBase champ : champs)
			champ.setValeur(new WDChaine());
	}

	@Override
	public void screenToSource(String p_rapport)
	{
		for(ChampBase champ : champs)
		{
			// Skips a field that has no bound variable, or whose variable name was never
			// registered with ajouterVariableGlobale. The name is lowercased to match the map
			// keys.
			WDObjet variable = champ.getLiaisonVariable() == null ? null : variables.get(champ.getLiaisonVariable().toLowerCase());
			if(variable != null)
				variable.setValeur(champ.getValeur());
		}
	}

	// ------------------------------------------------------------------ description (code généré)

	public void setTitre(String p_titre)
	{
		titre = p_titre;
		// Stored first so that attacher applies the title if the activity is not there yet; the
		// post applies it now if it is.
		UiDispatcher.post(() -> {
			if(activite != null)
				activite.setTitle(titre);
		});
	}

	/** Image de fond de la fenêtre (chemin de l'image, mode d'affichage, position). */
	public void setImageFond(String p_image, int p_mode, int p_x, int p_y)
	{
		// Only the path is kept. attacher reads it when it builds the background; mode and
		// position are not read.
		imageFond = p_image;
		invalidate();
	}

	// Propriétés sans équivalent Android, que rien ne relit.

	public void setCouleur(int p_couleur)
	{
	}

	public void setPositionFenetre(int p_position)
	{
	}

	public void setGFI(boolean p_gfi)
	{
	}

	public void setAnimationFenetre(int p_animation)
	{
	}

	public void setCouleurTexteAutomatique(int p_couleur)
	{
	}

	public void setCouleurBarreSysteme(int p_couleur)
	{
	}

	public boolean isMaximisee()
	{
		return false;
	}

	public boolean isThemeDark()
	{
		return false;
	}

	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public int getModeActionBar()
	{
		return 0;
	}

	public int getModeBarreSysteme()
	{
		return 0;
	}

	public String getNomGabarit()
	{
		return "";
	}

	// ------------------------------------------------------------------ événements de la fenêtre

	/** Événement "prise de focus" : le code généré le redéfinit. */
	public void priseDeFocus()
	{
	}

	/** Événement "perte de focus" : le code généré le redéfinit. */
	public void perteDeFocus()
	{
	}

	/** Événement "désactivation de l'application" : le code généré le redéfinit. */
	public void trtDesactivationApplication()
	{
	}

	@Override
	public WDObjet getProp(EWDPropriete p_propriete)
	{
		// PLAN is answered from the current plan; every other property goes to the parent class.
		return p_propriete == EWDPropriete.PROP_PLAN ? new WDEntier4(getPlan()) : super.getProp(p_propriete);
	}

	// ------------------------------------------------------------------ activité (thread de l'interface)

	/** L'activité montre la fenêtre : les vues des champs sont créées dans son conteneur. */
	public void attacher(WDActivite p_activite)
	{
		activite = p_activite;
		// Window sizes are in dp and are multiplied by density to get pixels; for example, 360 dp
		// at density 3 gives a minimum width of 1080 px.
		float densite = p_activite.getResources().getDisplayMetrics().density;
		conteneur = new FrameLayout(p_activite);
		conteneur.setMinimumWidth(Math.round(getLargeur() * densite));
		conteneur.setMinimumHeight(Math.round(getHauteur() * densite));
		Drawable fond = BitmapUtils.getDrawable(p_activite, imageFond);
		Integer couleur = BitmapUtils.versCouleurAndroid(couleurFond);
		// The image takes priority over the background colour. With neither, the container gets no
		// background.
		if(fond != null)
			conteneur.setBackground(fond);
		else if(couleur != null)
			conteneur.setBackgroundColor(couleur);
		// Fields registered before attaching get their views here; fields added afterwards get
		// them through the post in ajouter.
		for(ChampBase champ : champs)
			champ.installerVue(conteneur);
		// isAvecAscenseurAuto returns false in this class, so the container is set directly unless
		// a subclass overrides it.
		if(isAvecAscenseurAuto())
		{
			ScrollView defilement = new ScrollView(p_activite);
			defilement.addView(conteneur);
			p_activite.setContentView(defilement);
		}
		else
			p_activite.setContentView(conteneur);
		p_activite.setTitle(titre);
		// Without an action bar description, the activity's own bar is hidden.
		if(actionBar != null)
			actionBar.appliquer(p_activite);
		else if(p_activite.getActionBar() != null)
			p_activite.getActionBar().hide();
	}

	@Override
	public boolean detacher(WDActivite p_activite)
	{
		// Ignores a detach from an activity that no longer shows the window, such as an old
		// activity finishing after a new one attached, so the current container is kept.
		if(activite != p_activite)
			return false;
		activite = null;
		conteneur = null;
		return true;
	}
}
