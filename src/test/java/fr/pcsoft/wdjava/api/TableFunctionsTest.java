package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.ui.Attente;
import fr.pcsoft.wdjava.ui.FenetreEssai;
import fr.pcsoft.wdjava.ui.FenetreEssai$WDActiviteFenetre;

@RunWith(RobolectricTestRunner.class)
public class TableFunctionsTest
{
	@After
	public void fermer() throws InterruptedException
	{
		Attente.fermerTout();
	}

	@Test
	public void uneTableSeRemplitPuisSeVide() throws Exception
	{
		Robolectric.buildActivity(FenetreEssai$WDActiviteFenetre.class).setup();
		Attente.repos();
		FenetreEssai f = FenetreEssai.instance;
		int[] numeros = new int[2];
		// comme win_DB_Error : la table est désignée par le champ, ou par son nom dans la fenêtre en cours
		Attente.sur4GL(() -> {
			TableFunctions.clearTable(f.table);
			numeros[0] = TableFunctions.addRow(f.table, new Object[] { new WDChaineA("Ana"), 12 }).getInt();
			numeros[1] = TableFunctions.addRow(new WDChaineA("ChampTable"), new Object[] {}).getInt();
			TableFunctions.showRow(f.table, new WDChaineA(""));
		});
		ListView liste = (ListView) f.table.getVue();
		assertEquals(1, numeros[0]);
		assertEquals(2, numeros[1]);
		assertEquals(2, liste.getAdapter().getCount());
		assertEquals("Ana\t12", liste.getAdapter().getItem(0));
		Attente.sur4GL(() -> TableFunctions.clearTable(f.table));
		assertEquals(0, liste.getAdapter().getCount());
	}
}
