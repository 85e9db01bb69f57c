package fr.pcsoft.wdjava.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.ui.font.WDFont;
import fr.pcsoft.wdjava.ui.utils.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
public class ChampsTest
{
	@After
	public void fermer() throws InterruptedException
	{
		Attente.fermerTout();
	}

	@Test
	public void laValeurDUnInterrupteurSeRelit() throws Exception
	{
		Robolectric.buildActivity(FenetreEssai$WDActiviteFenetre.class).setup();
		Attente.repos();
		FenetreEssai f = FenetreEssai.instance;
		// comme win_Configuracion : setValeur(booléen), puis getValeur().getBoolean()
		Attente.sur4GL(() -> f.interrupteur.setValeur(true));
		CheckBox coche = (CheckBox) f.interrupteur.getVueOption(0);
		assertTrue(coche.isChecked());
		assertTrue(f.interrupteur.getValeur().getBoolean());
		coche.performClick();
		assertFalse(f.interrupteur.getValeur().getBoolean());
	}

	@Test
	public void imagesEtPolicesSontCellesDesRessources() throws Exception
	{
		assertEquals("fbooking2_btn_std", BitmapUtils.getNomDrawable("D:\\My Mobile Projects\\EXPRESS_Telegrama\\Templates\\WM\\190 FBooking2\\FBooking2_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10"));
		assertEquals("img_190_fond_b", BitmapUtils.getNomDrawable("190 fond-b.png"));
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		assertNull(BitmapUtils.getDrawable(a, "D:\\absente.png"));
		assertNull(BitmapUtils.getDrawable(a, ""));
		TextView verdana = new TextView(a);
		TextView inconnue = new TextView(a);
		new WDFont("Verdana", -8, 0).appliquer(verdana);
		new WDFont("Inconnue", -8, 0).appliquer(inconnue);
		assertNotEquals(Typeface.DEFAULT, verdana.getTypeface());
		assertEquals(Typeface.DEFAULT, inconnue.getTypeface());
	}
}
