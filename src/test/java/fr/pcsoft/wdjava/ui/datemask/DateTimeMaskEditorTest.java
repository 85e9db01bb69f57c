/*
 * Checks DateTimeMaskEditor's mask buffer: a year-only display format must write the four year
 * digits into it, and compiling a second format must give the same mask as a new editor does.
 */
package fr.pcsoft.wdjava.ui.datemask;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.types.WDDate;
import org.junit.Test;

public class DateTimeMaskEditorTest {

    @Test
    public void displayWritesTheFourDigitYearToTheMaskBuffer() {
        DateTimeMaskEditor editor = new DateTimeMaskEditor(null, true);
        editor.setFormat("YYYY....");
        editor.date = new WDDate("20240315");
        editor.formatDisplay(null);
        // Only the four year digits land in maskBuffer.value; the dots in the format add nothing
        // to it.
        assertEquals("2024", editor.maskBuffer.value);
    }

    @Test
    public void aSecondMaskCompilesAsOnAFreshEditor() {
        DateTimeMaskEditor editor = new DateTimeMaskEditor(null, true);
        editor.setFormat("..YYYY....");
        // The second setFormat must drop what the first one compiled, so that its mask matches a
        // fresh editor's.
        editor.setFormat("YYYY....");
        DateTimeMaskEditor fresh = new DateTimeMaskEditor(null, true);
        fresh.setFormat("YYYY....");
        assertEquals(fresh.maskBuffer.mask, editor.maskBuffer.mask);
    }
}
