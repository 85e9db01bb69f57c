package fr.pcsoft.wdjava.ui;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampTable;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocherNatif;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/** Fenêtre faite par les tests, au modèle des fenêtres générées : deux agencements, deux plans. */
public class FenetreEssai extends WDFenetre
{
	public static final FenetreEssai instance = new FenetreEssai();
	public WDBouton bouton;
	public WDLibelle libelle;
	public ChampTable table;
	public WDInterrupteur interrupteur;
	public int clics = 0;
	/** Le prochain clic lève cette erreur. */
	public RuntimeException erreur = null;

	@Override
	protected void creerChamps()
	{
		bouton = new WDBouton()
		{
			@Override
			public void appliquerAgencement(int p_indice)
			{
				setPositionInitiale(10 + p_indice * 100, 20);
				setTailleInitiale(100, 40);
			}

			@Override
			public void clicSurBoutonGauche()
			{
				clics++;
				if(erreur != null)
					throw erreur;
			}
		};
		libelle = new WDLibelle();
		table = new ChampTable();
		interrupteur = new WDInterrupteur();
	}

	@Override
	public void initialiserObjet()
	{
		setNom("essai");
		declarerAgencement(64, 480, 320, 320, 480, 160, 1);
		declarerAgencement(64, 320, 480, 320, 480, 160, 0);
		for(ChampBase champ : new ChampBase[] { bouton, libelle, table, interrupteur })
		{
			champ.setFenetre(this);
			ajouter(champ.getClass().getSimpleName(), champ);
		}
		bouton.appliquerAgencement(getIndexAgencement());
		bouton.setPlan(1);
		bouton.activerEcouteurClic();
		libelle.setPlan(2);
		interrupteur.initialiserSousObjets();
		interrupteur.ajouterOption(new WDCaseACocherNatif());
		interrupteur.positionnerOptions();
	}

	@Override
	public void declarerGlobale(WDObjet[] p_params)
	{
		libelle.setValeur(p_params == null ? 0 : p_params.length);
	}
}
