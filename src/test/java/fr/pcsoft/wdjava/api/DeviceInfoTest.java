/*
 * Checks DeviceInfo against Robolectric's Build values and package manager. Index 1 returns the OS
 * release, which must convert to a number not below 6. getVersionName returns the version of the
 * named package, or of the app itself when the name is empty. A package that cannot be found gives
 * "0" instead of an exception.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

  // Android version check of the main window: toNumeriqueDefaut(getInfoByIndex(1)) < 6 on the OS release.
  @Test
  public void osReleaseIsReadAsANumber() {
    assertEquals(Build.VERSION.RELEASE, DeviceInfo.getInfoByIndex(1).getString());
    // The conversion must equal Integer.parseInt of the same release string, so a whole-number
    // release converts exactly.
    assertEquals(Integer.parseInt(Build.VERSION.RELEASE),
        ConversionFunctions.toNumeriqueDefaut(DeviceInfo.getInfoByIndex(1)).getInt());
    assertFalse(ConversionFunctions.toNumeriqueDefaut(DeviceInfo.getInfoByIndex(1)).opInf(6));
  }

  // A failing version lookup is reported (not fatal): the call goes on and returns the error code.
  @Test
  public void failingVersionLookupGoesOn() {
    // An empty name means the app's own package, whose version name here is 1.5.
    assertEquals("1.5", DeviceInfo.getVersionName("").getString());
    Application app = RuntimeEnvironment.getApplication();
    // Removing the app's own package makes the lookup fail, which must yield "0" rather than
    // throwing.
    shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
    assertEquals("0", DeviceInfo.getVersionName("").getString());
  }

  // A named package's version is that package's, and a package that is not installed is reported.
  @Test
  public void versionOfANamedPackage() {
    PackageInfo other = new PackageInfo();
    other.packageName = "org.example.other";
    other.versionName = "3.2";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
    assertEquals("3.2", DeviceInfo.getVersionName("org.example.other").getString());
    // A package that was never installed falls back to the same "0".
    assertEquals("0", DeviceInfo.getVersionName("org.example.none").getString());
  }
}
