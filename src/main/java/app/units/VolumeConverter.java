/*
 * Converts volumes through the cubic meter. Each xToCubicMeter method parses a decimal string, and
 * each cubicMeterToX method turns a cubic-meter BigDecimal into another unit with the same
 * constant. For every unit except mu, the constant is units per cubic meter, so the to-base
 * direction divides, rounding HALF_UP to 24 decimal places, and the reverse multiplies exactly. mu
 * is the one pair whose to-base method multiplies and whose reverse divides.
 */
package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class VolumeConverter {
    public BigDecimal literToCubicMeter(String deci) {
        BigDecimal nm1 = new BigDecimal(deci);
        BigDecimal nm2 = new BigDecimal("1000");
        // Every division here uses the same 24-place scale; "2" litres gives 0.002 followed by
        // zeros to the 24th place.
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal cubicCentimeterToCubicMeter(String Centi) {
        BigDecimal nm1 = new BigDecimal(Centi);
        BigDecimal nm2 = new BigDecimal("1000000");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal cubicMillimeterToCubicMeter(String milli) {
        BigDecimal nm1 = new BigDecimal(milli);
        BigDecimal nm2 = new BigDecimal("1000000000");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal hectolitreToCubicMeter(String hl) {
        BigDecimal nm1 = new BigDecimal(hl);
        BigDecimal nm2 = new BigDecimal("10");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal decilitreToCubicMeter(String hl) {
        BigDecimal nm1 = new BigDecimal(hl);
        BigDecimal nm2 = new BigDecimal("10000");
        // A decilitre is 1/10000 of a cubic meter, so "5" gives 0.0005 padded to 24 places.
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal centilitreToCubicMeter(String cl) {
        BigDecimal nm1 = new BigDecimal(cl);
        BigDecimal nm2 = new BigDecimal("100000");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal cubicFootToCubicMeter(String foot) {
        BigDecimal nm1 = new BigDecimal(foot);
        BigDecimal nm2 = new BigDecimal("35.3147248");
        // The constant has seven decimals and divides most inputs unevenly, so "1" gives about
        // 0.0283 rounded at the 24th place.
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal cubicInchToCubicMeter(String inch) {
        BigDecimal nm1 = new BigDecimal(inch);
        BigDecimal nm2 = new BigDecimal("61023.8445022");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal cubicYardToCubicMeter(String yard) {
        BigDecimal nm1 = new BigDecimal(yard);
        BigDecimal nm2 = new BigDecimal("1.3079528");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal muToCubicMeter(String mu) {
        BigDecimal nm1 = new BigDecimal(mu);
        BigDecimal nm2 = new BigDecimal("1234");
        // This is the one to-base method that multiplies, so "2" gives exactly 2468.
        return nm1.multiply(nm2);
    }

    public BigDecimal ukGallonToCubicMeter(String gal) {
        BigDecimal nm1 = new BigDecimal(gal);
        BigDecimal nm2 = new BigDecimal("219.9691573");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal usGallonToCubicMeter(String gal) {
        BigDecimal nm1 = new BigDecimal(gal);
        BigDecimal nm2 = new BigDecimal("264.1720524");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal ukFluidOunceToCubicMeter(String oz) {
        BigDecimal nm1 = new BigDecimal(oz);
        BigDecimal nm2 = new BigDecimal("35198.873636");
        // The UK and US fluid ounce constants differ, so the same string gives different
        // cubic-meter values depending on which method is called.
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal usFluidOunceToCubicMeter(String oz) {
        BigDecimal nm1 = new BigDecimal(oz);
        BigDecimal nm2 = new BigDecimal("33818.0588434");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal cubicMeterToLitre(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("1000");
        // The result keeps the input's scale; the 0.002 that literToCubicMeter returns for "2"
        // comes back as 2 with 24 decimals.
        return meter.multiply(nm);

    }

    public BigDecimal cubicMeterToCubicCentimeter(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("1000000");
        return meter.multiply(nm);

    }

    public BigDecimal cubicMeterToCubicMillimeter(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("1000000000");
        return meter.multiply(nm);
    }

    public BigDecimal cubicMeterToHectolitre(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("10");
        return meter.multiply(nm);
    }

    public BigDecimal cubicMeterToDecilitre(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("10000");
        return meter.multiply(nm);
    }

    public BigDecimal cubicMeterToCentilitre(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("100000");
        return meter.multiply(nm);

    }

    public BigDecimal cubicMeterToCubicFoot(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("35.3147248");
        // Multiplying a 24-place rounded quotient by this seven-decimal constant gives 31 decimal
        // places. The value is within rounding of the original cubic feet, not always equal to it.
        return meter.multiply(nm);

    }

    public BigDecimal cubicMeterToCubicInch(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("61023.8445022");
        return meter.multiply(nm);

    }

    public BigDecimal cubicMeterToCubicYard(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("1.3079528");
        return meter.multiply(nm);

    }

    public BigDecimal cubicMeterToMu(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("1234");
        // This is the only division in the from-base direction; 2468 gives 2 padded to 24 places.
        return meter.divide(nm, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal cubicMeterToUkGallon(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("219.9691573");
        return meter.multiply(nm);
    }

    public BigDecimal cubicMeterToUsGallon(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("264.1720524");
        return meter.multiply(nm);
    }

    public BigDecimal cubicMeterToUkFluidOunce(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("35198.873636");
        return meter.multiply(nm);
    }

    public BigDecimal cubicMeterToUsFluidOunce(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("33818.0588434");
        // A null argument throws NullPointerException here, as in every cubicMeterToX method.
        return meter.multiply(nm);
    }
}
