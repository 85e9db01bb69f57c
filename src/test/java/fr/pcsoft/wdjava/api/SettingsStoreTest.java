/*
 * Stores and reads a string preference through SettingsStore. An unset key returns the given
 * default, and each put overwrites the stored value.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

  // The main window's timer flag: default "false", stored "true" read back.
  @Test
  public void preferenceIsStoredAndReadBack() {
    assertEquals("false", SettingsStore.getSetting("txPrefSave", "false").getString());
    SettingsStore.putSetting("txPrefSave", "true");
    // The stored "true" reads back as a true boolean value.
    assertTrue(SettingsStore.getSetting("txPrefSave", "false").getBoolean());
    SettingsStore.putSetting("txPrefSave", "false");
    // The default here is "true", so getting "false" shows that the stored value wins over the
    // default.
    assertEquals("false", SettingsStore.getSetting("txPrefSave", "true").getString());
  }
}
