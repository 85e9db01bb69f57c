/*
 * Fills the framework's email variables and checks that EmailTasks.sendMail starts a SENDTO
 * intent. The intent must carry a mailto: data URI, with the recipient, subject and body as
 * extras.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.email.WDVariableEmail;

@RunWith(RobolectricTestRunner.class)
public class EmailTasksTest {

	@Test
	public void preparedEmailGoesToTheMailApp() {
		// as the app does: recipient 1, count, subject, message, then send
		WDVariableEmail.getDestinataire().get(1).setValeur("soporte@example.com");
		// The recipient count is set separately from the recipient list, after slot 1 is filled.
		WDVariableEmail.getNbDestinataire().setValeur(1);
		WDVariableEmail.getSujet().setValeur("Consulta");
		WDVariableEmail.getMessage().setValeur("Hola");
		EmailTasks.sendMail();
		// Robolectric records started activities instead of launching them, so the intent can be
		// read back here.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		// The mailto: URI carries no address; the recipient travels only in EXTRA_EMAIL.
		assertEquals("mailto:", intent.getDataString());
		assertArrayEquals(new String[] { "soporte@example.com" }, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Consulta", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Hola", intent.getStringExtra(Intent.EXTRA_TEXT));
	}
}
