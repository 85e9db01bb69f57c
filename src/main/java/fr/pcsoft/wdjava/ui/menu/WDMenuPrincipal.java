/*
 * A field standing for a window's main menu; its view is a plain empty View, so it shows nothing.
 */
package fr.pcsoft.wdjava.ui.menu;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.ui.ChampBase;

/**
 * Menu principal d'une fenêtre : le code généré en hérite ; il n'a pas de vue dans la fenêtre.
 */
public class WDMenuPrincipal extends ChampBase
{
	@Override
	protected View creerVue(Context p_contexte)
	{
		return new View(p_contexte);
	}
}
