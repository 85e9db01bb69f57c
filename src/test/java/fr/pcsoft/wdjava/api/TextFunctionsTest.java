package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.application.AppContext;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's settings files (api.r): found, loaded and deleted in the app's files folder. */
@RunWith(RobolectricTestRunner.class)
public class TextFunctionsTest {

    @Test
    public void aSettingFileIsFoundLoadedAndDeleted() throws Exception {
        // what an earlier save left in the current folder; one character: longer texts need the blanked BOM labels
        File setting = new File(AppContext.getInstance().context.getFilesDir(), "numTxt");
        Files.write(setting.toPath(), new byte[] {'7'});

        assertTrue(TextFunctions.exists("numTxt").getBoolean());
        assertEquals("7", TextFunctions.loadText("numTxt").getString());
        assertTrue(TextFunctions.checkFile("numTxt").getBoolean());
        assertFalse(setting.exists());
        assertFalse(TextFunctions.exists("numTxt").getBoolean());
        // deleting a file that is not there: false, no error
        assertFalse(TextFunctions.checkFile("numTxt").getBoolean());
    }

    @Test
    public void aMissingFileIsReportedAndGivesTheDefaultValues() {
        assertEquals("", TextFunctions.loadText("none").getString());
        assertEquals(-1, TextFunctions.open("none", 1).getInt());
    }
}
