/*
 * Converts temperatures through kelvin. Each String-taking method parses a decimal and returns
 * kelvin, and each kelvin method (its parameter named meter) turns a kelvin BigDecimal into
 * another scale. The offsets 273.15 and 459.67 are applied exactly, and only the divisions for the
 * 5/9 and 9/5 factors are rounded, to 24 places.
 */
package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TemperatureConverter {
    //    temperature
    public BigDecimal celsiusToKelvin(String Celsi) {
        BigDecimal nm1 = new BigDecimal(Celsi);
        BigDecimal nm2 = new BigDecimal("273.15");
        return nm1.add(nm2);
    }

    public BigDecimal fahrenheitToKelvin(String fer) {
        BigDecimal nm1 = new BigDecimal(fer);
        BigDecimal nm2 = new BigDecimal("459.67");
        BigDecimal nm3 = new BigDecimal("5");
        BigDecimal nm4 = new BigDecimal("9");

        // The offset is added before scaling: "32" gives (32 + 459.67) × 5 = 2458.35, and dividing
        // by 9 gives 273.15 at 24 places.
        return nm1.add(nm2).multiply(nm3).divide(nm4, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal rankineToKelvin(String ran) {
        BigDecimal nm1 = new BigDecimal(ran);
        BigDecimal nm2 = new BigDecimal("5");
        BigDecimal nm3 = new BigDecimal("9");

        return nm1.multiply(nm2).divide(nm3, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal reaumurToKelvin(String re) {
        BigDecimal nm1 = new BigDecimal(re);
        BigDecimal nm2 = new BigDecimal("1.25");
        BigDecimal nm3 = new BigDecimal("273.15");

        // "80" gives 80 × 1.25 = 100, plus 273.15 = 373.15, exactly and with no rounding.
        return  nm1.multiply(nm2).add(nm3);
    }

    public BigDecimal kelvinToCelsius(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("273.15");
        return meter.subtract(nm);
    }

    public BigDecimal kelvinToFahrenheit(BigDecimal meter) {
        BigDecimal nm1 = new BigDecimal("9");
        BigDecimal nm2 = new BigDecimal("5");
        BigDecimal nm3 = new BigDecimal("459.67");

        // Scaling happens before the offset is removed: 273.15 × 9 / 5 = 491.67, minus 459.67
        // gives 32 at 24 places.
        return meter.multiply(nm1).divide(nm2, 24, RoundingMode.HALF_UP).subtract(nm3);
    }

    public BigDecimal kelvinToRankine(BigDecimal meter) {
        BigDecimal nm1 = new BigDecimal("9");
        BigDecimal nm2 = new BigDecimal("5");

        return meter.multiply(nm1).divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal kelvinToReaumur(BigDecimal meter) {
        BigDecimal nm1 = new BigDecimal("273.15");
        BigDecimal nm2 = new BigDecimal("1.25");
        // 373.15 minus 273.15 is 100, and dividing by 1.25 gives 80 padded to 24 places.
        return meter.subtract(nm1).divide(nm2, 24, RoundingMode.HALF_UP);
    }
}
