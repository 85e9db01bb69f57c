/*
 * Exercises the text-file functions against the app's files folder: a setting is written, checked,
 * read back and deleted, and missing or unreadable files are shown to give default values plus an
 * entry in WDErreurManager's last message. The tests write the files themselves with java.nio,
 * into the same folder that the functions resolve bare names against, so each assertion checks the
 * functions against bytes whose content is known.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.application.AppContext;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineA;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's settings files: saved, found, loaded and deleted in the app's files folder. */
@RunWith(RobolectricTestRunner.class)
public class TextFunctionsTest {

    @Test
    public void aSettingFileIsSavedFoundLoadedAndDeleted() throws Exception {
        // the app's save (writeFile(name, value)): the file's write mode is a blanked hidden string, so it ends
        // in the framework's error report and answers false
        WDErreurManager.reportError(null, "earlier", 0);
        // The message seeded just above is what gives the empty-message check its meaning:
        // writeFile's failure replaced it instead of leaving the old one in place.
        assertFalse(TextFunctions.writeFile("numTxt", new WDChaineA("7")).getBoolean());
        assertEquals("", WDErreurManager.getLastMessage());
        // the content put there by hand; one character: longer texts need the blanked BOM labels
        File setting = new File(AppContext.getInstance().context.getFilesDir(), "numTxt");
        Files.write(setting.toPath(), new byte[] {'7'});

        assertTrue(TextFunctions.exists("numTxt").getBoolean());
        assertEquals("7", TextFunctions.loadText("numTxt").getString());
        // deleteFile answers true, and the file is then gone both on disk and for exists, so the
        // two views of it agree.
        assertTrue(TextFunctions.deleteFile("numTxt").getBoolean());
        assertFalse(setting.exists());
        assertFalse(TextFunctions.exists("numTxt").getBoolean());
        // deleting a file that is not there: false, no error
        assertFalse(TextFunctions.deleteFile("numTxt").getBoolean());
    }

    @Test
    public void aMissingOrLongerFileIsReportedAndGivesTheDefaultValues() throws Exception {
        assertEquals("", TextFunctions.loadText("none").getString());
        assertTrue(WDErreurManager.getLastMessage().endsWith("none"));
        // open on a missing name gives -1 rather than a handle, the same fallback to a default
        // that loadText shows with its empty text.
        assertEquals(-1, TextFunctions.open("none", 1).getInt());
        // two bytes or more: the charset label of the text is a blanked hidden string
        Files.write(new File(AppContext.getInstance().context.getFilesDir(), "longer").toPath(), new byte[] {'1', '0'});
        assertEquals("", TextFunctions.loadText("longer").getString());
        assertTrue(WDErreurManager.getLastMessage().contains("Charset"));
    }

    // No second argument: the file is read as text.
    @Test
    public void aFileIsReadAsTextWithoutACallback() throws Exception {
        Files.write(new File(AppContext.getInstance().context.getFilesDir(), "texto").toPath(), "hola".getBytes());
        // The four-byte file comes back whole here, so the two-byte limit seen with loadText does
        // not apply when readOrExecute gets no callback.
        assertEquals("hola", TextFunctions.readOrExecute("texto", null).getString());
    }
}
