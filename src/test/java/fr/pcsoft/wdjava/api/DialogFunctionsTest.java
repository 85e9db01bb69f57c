/*
 * Checks that DialogFunctions.showAlert shows an AlertDialog carrying the given text over a
 * running Activity.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's message boxes: shown over the window in front. */
@RunWith(RobolectricTestRunner.class)
public class DialogFunctionsTest {

	@Test
	public void aMessageBoxShowsItsText() {
		// setup takes the activity through create, start and resume, so a window exists for the
		// dialog to attach to.
		Robolectric.buildActivity(Activity.class).setup();

		DialogFunctions.showAlert("No internet connection");
		// Idling the main looper runs any posted work, so a dialog shown asynchronously is visible
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("No internet connection", shadowOf(dialog).getMessage().toString());
	}
}
