/*
 * Checks number-base conversion with a fractional part and the fixed-date holiday names from
 * HolidayUtils.getHoliday.
 */
package util.calc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalcTest {

    @Test
    public void aBinaryFractionInDecimal() {
        // Binary 10.1 is 2 + 1/2, which is 2.5 in base 10.
        assertEquals("2.5", NumberBaseConverter.convertNumberBase(2, 10, "10.1"));
    }

    @Test
    public void solarHolidays() {
        assertEquals("元旦", HolidayUtils.getHoliday(2025, 1, 1));
        assertEquals("清明节", HolidayUtils.getHoliday(2024, 4, 4));
        // The day after Qingming 2024 gives no holiday name.
        assertEquals("", HolidayUtils.getHoliday(2024, 4, 5));
    }
}
