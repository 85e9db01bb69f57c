/*
 * Compares DateFunctions' system date, day of week and time with java.util.Calendar. Dates are
 * YYYYMMDD strings, days run from Monday 1 to Sunday 7, and times are eight digits.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDChaine;
import java.util.Calendar;
import org.junit.Test;

public class DateFunctionsTest {

  // Day stamp of the main window: getDayOfWeek(getSystemDate()) = day of week of today; getSystemTime() = current time.
  @Test
  public void dayStampAndTime() {
    Calendar c = Calendar.getInstance();
    String today = DateFunctions.getSystemDate().getString();
    // Calendar months start at 0, hence the +1; 5 March 2024 is expected as 20240305.
    assertEquals(String.format("%04d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
        c.get(Calendar.DAY_OF_MONTH)), today);
    int dow = c.get(Calendar.DAY_OF_WEEK);
    // Calendar counts Sunday as 1 and Saturday as 7. Sunday therefore maps to 7 and every other
    // day shifts down by one, so Monday 2 becomes 1.
    assertEquals(dow == Calendar.SUNDAY ? 7 : dow - 1,
        DateFunctions.getDayOfWeek(DateFunctions.getSystemDate()).getInt());
    // 4GL days: Monday = 1 ... Sunday = 7
    assertEquals(1, DateFunctions.getDayOfWeek(new WDChaine("20240101")).getInt());
    assertEquals(7, DateFunctions.getDayOfWeek(new WDChaine("20240107")).getInt());
    assertTrue(DateFunctions.getSystemTime().getString().matches("\\d{8}"));
  }
}
