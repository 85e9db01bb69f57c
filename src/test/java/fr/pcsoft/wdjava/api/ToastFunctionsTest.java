/*
 * Checks that ToastFunctions.show turns its message and its duration code into an Android toast,
 * with Robolectric's shadows reading the latest toast back.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastFunctionsTest {

  // show(msg) / show(msg, 0): a short toast shown on the UI thread; duration 1 is long.
  @Test
  public void messageIsShownAsToast() {
    ToastFunctions.show("Mensaje enviado", 0);
    // The toast is posted to the main looper, so it only exists once the looper has been run until
    // idle.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Mensaje enviado", ShadowToast.getTextOfLatestToast());
    assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    ToastFunctions.show("<b>Hola</b>", 1);
    shadowOf(Looper.getMainLooper()).idle();
    // The markup is stripped: the message is read as HTML, and only its text "Hola" is shown.
    assertEquals("Hola", ShadowToast.getTextOfLatestToast());
    assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
  }
}
