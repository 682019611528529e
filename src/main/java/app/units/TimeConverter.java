/*
 * Converts durations through the second. xToSecond methods parse a decimal string and scale it,
 * and secondToX methods apply the same factor in reverse to a BigDecimal in seconds.
 * Multiplication is exact; division rounds HALF_UP to 24 decimal places.
 */
package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TimeConverter {

//    second
    public BigDecimal minuteToSecond(String min) {
        BigDecimal nm1 = new BigDecimal(min);
        BigDecimal nm2 = new BigDecimal("60");
        return nm1.multiply(nm2);
    }

    public BigDecimal hourToSecond(String hour) {
        BigDecimal nm1 = new BigDecimal(hour);
        BigDecimal nm2 = new BigDecimal("3600");
        return nm1.multiply(nm2);
    }

    public BigDecimal dayToSecond(String day) {
        BigDecimal nm1 = new BigDecimal(day);
        BigDecimal nm2 = new BigDecimal("86400");
        return nm1.multiply(nm2);
    }

    public BigDecimal weekToSecond(String week) {
        BigDecimal nm1 = new BigDecimal(week);
        BigDecimal nm2 = new BigDecimal("604800");
        return nm1.multiply(nm2);
    }

    public BigDecimal yearToSecond(String year) {
        BigDecimal nm1 = new BigDecimal(year);
        // A year is fixed at 365 × 86400 seconds, so no leap day is counted; "1" gives 31536000.
        BigDecimal nm2 = new BigDecimal("31536000");
        return nm1.multiply(nm2);
    }

    public BigDecimal millisecondToSecond(String milli) {
        BigDecimal nm1 = new BigDecimal(milli);
        BigDecimal nm2 = new BigDecimal("1000");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal microsecondToSecond(String Micro) {
        BigDecimal nm1 = new BigDecimal(Micro);
        BigDecimal nm2 = new BigDecimal("1000000");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal picosecondToSecond(String Pico) {
        BigDecimal nm1 = new BigDecimal(Pico);
        BigDecimal nm2 = new BigDecimal("1000000000000");
        // The quotient falls under half of the last kept place for any input below
        // 0.0000000000005, so such inputs round to zero.
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal secondToMinute(BigDecimal s) {
        BigDecimal nm = new BigDecimal("60");
        return s.divide(nm, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal secondToHour(BigDecimal s) {
        BigDecimal nm = new BigDecimal("3600");
        // 7200 seconds gives 2 padded to 24 places, while 1 second gives the repeating 0.000277…,
        // rounded at the last place.
        return s.divide(nm, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal secondToDay(BigDecimal s) {
        BigDecimal nm = new BigDecimal("86400");
        return s.divide(nm, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal secondToWeek(BigDecimal s) {
        BigDecimal nm = new BigDecimal("604800");
        return s.divide(nm, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal secondToYear(BigDecimal s) {
        BigDecimal nm = new BigDecimal("31536000");
        // Uses the same 365-day year as yearToSecond, so yearToSecond followed by secondToYear
        // returns the input padded to 24 places.
        return s.divide(nm, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal secondToMillisecond(BigDecimal s) {
        BigDecimal nm = new BigDecimal("1000");
        return s.multiply(nm);
    }

    public BigDecimal secondToMicrosecond(BigDecimal s) {
        BigDecimal nm = new BigDecimal("1000000");
        return s.multiply(nm);
    }

    public BigDecimal secondToPicosecond(BigDecimal s) {
        BigDecimal nm = new BigDecimal("1000000000000");
        // Multiplication leaves the scale unchanged, so a 24-place second value becomes a large
        // number that still carries 24 decimals.
        return s.multiply(nm);
    }

}
