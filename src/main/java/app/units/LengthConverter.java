/*
 * Converts lengths between many units by way of the meter as a common base, using BigDecimal
 * throughout. Each xToMeter method parses a decimal string and either multiplies it by meters per
 * unit or divides it by units per meter. Each meterToX method takes a meter value such as those
 * calls return and applies the same constant with the opposite operation, so a full conversion
 * takes two calls: unit to meter, then meter to unit. Multiplications are exact, while every
 * division is rounded HALF_UP to exactly 24 decimal places, so a round trip through a division can
 * differ from the input in the last places.
 */
package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LengthConverter {
    // Length units
    public BigDecimal decimeterToMeter(String deci) {
        // new BigDecimal(String) throws NumberFormatException for text that is not a decimal
        // number, including an empty string, and NullPointerException for null; the same holds for
        // every String-taking method in this class.
        BigDecimal nm1 = new BigDecimal(deci);
        BigDecimal nm2 = new BigDecimal("10");
        // The scale argument fixes the result at 24 decimal places, so decimeterToMeter("15")
        // returns 1.5 followed by zeros out to the 24th place rather than plain 1.5.
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal centimeterToMeter(String centi){
        BigDecimal nm1 = new BigDecimal(centi);
        BigDecimal nm2 = new BigDecimal("100");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal millimeterToMeter(String milli){
        BigDecimal nm1 = new BigDecimal(milli);
        BigDecimal nm2 = new BigDecimal("1000");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal hectomicrometerToMeter(String silk){
        BigDecimal nm1 = new BigDecimal(silk);
        BigDecimal nm2 = new BigDecimal("100000");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal micrometerToMeter(String micr){
        BigDecimal nm1 = new BigDecimal(micr);
        BigDecimal nm2 = new BigDecimal("1000000");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal nanometerToMeter(String nano){
        BigDecimal nm1 = new BigDecimal(nano);
        BigDecimal nm2 = new BigDecimal("1000000000");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal picometerToMeter(String pimi){
        BigDecimal nm1 = new BigDecimal(pimi);
        BigDecimal nm2 = new BigDecimal("1000000000000");
        // Tiny inputs can fall below the rounding step: "0.0000000000001" divided by 10^12 is
        // 1E-25, which HALF_UP at 24 places rounds to zero.
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }
    public BigDecimal inchToMeter(String Inch){
        BigDecimal nm1 = new BigDecimal(Inch);
        // Here the constant is inches per meter, so the method divides by it. 39.3701 has factors
        // other than 2 and 5, so most quotients do not terminate and are rounded, and meterToInch
        // of the result is close to the input but not exactly equal to it.
        BigDecimal nm2 = new BigDecimal("39.3701");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal footToMeter(String Foot){
        BigDecimal nm1 = new BigDecimal(Foot);
        BigDecimal nm2 = new BigDecimal("3.28084");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal yardToMeter(String Yard){
        BigDecimal nm1 = new BigDecimal(Yard);
        BigDecimal nm2 = new BigDecimal("1.09361");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal mileToMeter(String Mile){
        BigDecimal nm1 = new BigDecimal(Mile);
        BigDecimal nm2 = new BigDecimal("0.000621371");
        // Dividing "1" by miles per meter gives about 1609.344 meters, rounded at the 24th decimal
        // place.
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal nauticalMileToMeter(String aut){
        BigDecimal nm1 = new BigDecimal(aut);
        BigDecimal nm2 = new BigDecimal("1852");
        // Units with a meters-per-unit constant multiply, so no rounding occurs; "2" returns 3704.
        return nm1.multiply(nm2);
    }

    public BigDecimal fathomToMeter(String fath){
        BigDecimal nm1 = new BigDecimal(fath);
        BigDecimal nm2 = new BigDecimal("1.8288");
        return nm1.multiply(nm2);
    }

    public BigDecimal furlongToMeter(String furl){
        BigDecimal nm1 = new BigDecimal(furl);
        BigDecimal nm2 = new BigDecimal("201.168");
        return nm1.multiply(nm2);
    }

    public BigDecimal kilometerToMeter(String Kilo){
        BigDecimal nm1 = new BigDecimal(Kilo);
        BigDecimal nm2 = new BigDecimal("1000");
        // The result's scale is the input's scale plus the constant's, so "1.5" (scale 1) times
        // "1000" (scale 0) gives 1500.0.
        return nm1.multiply(nm2);
    }

    public BigDecimal chineseLiToMeter(String li){
        BigDecimal nm1 = new BigDecimal(li);
        BigDecimal nm2 = new BigDecimal("500");
        return nm1.multiply(nm2);
    }

    public BigDecimal chineseZhangToMeter(String zhang){
        BigDecimal nm1 = new BigDecimal(zhang);
        BigDecimal nm2 = new BigDecimal("10");
        BigDecimal nm3 = new BigDecimal("3");
        // Meters per zhang is 10/3, applied as a multiplication and then a single rounded
        // division; "3" gives 30 / 3 = 10 followed by 24 zero decimals.
        return nm1.multiply(nm2).divide(nm3, 24, RoundingMode.HALF_UP);
    }
    public BigDecimal chineseChiToMeter(String chi){
        BigDecimal nm1 = new BigDecimal(chi);
        BigDecimal nm2 = new BigDecimal("1");
        BigDecimal nm3 = new BigDecimal("3");
        // The multiplication by 1 leaves the value unchanged, so the result is the input divided
        // by 3; "1" gives 0.333… with 24 threes, the last one rounded HALF_UP.
        return nm1.multiply(nm2).divide(nm3, 24, RoundingMode.HALF_UP);
    }
    public BigDecimal chineseCunToMeter(String cun){
        BigDecimal nm1 = new BigDecimal(cun);
        BigDecimal nm2 = new BigDecimal("0.1");
        BigDecimal nm3 = new BigDecimal("3");
        // Each finer unit divides the previous constant by ten, from 0.1/3 meters here down to
        // 0.00001/3 for si; "3" cun gives 0.3 / 3 = 0.1 padded to 24 places.
        return nm1.multiply(nm2).divide(nm3, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal chineseFenToMeter(String fen){
        BigDecimal nm1 = new BigDecimal(fen);
        BigDecimal nm2 = new BigDecimal("0.01");
        BigDecimal nm3 = new BigDecimal("3");
        return nm1.multiply(nm2).divide(nm3, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal chineseLi2ToMeter(String li2){
        BigDecimal nm1 = new BigDecimal(li2);
        BigDecimal nm2 = new BigDecimal("0.001");
        BigDecimal nm3 = new BigDecimal("3");
        return nm1.multiply(nm2).divide(nm3, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal chineseHaoToMeter(String hao){
        BigDecimal nm1 = new BigDecimal(hao);
        BigDecimal nm2 = new BigDecimal("0.0001");
        BigDecimal nm3 = new BigDecimal("3");
        return nm1.multiply(nm2).divide(nm3, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal chineseSiToMeter(String si){
        BigDecimal nm1 = new BigDecimal(si);
        BigDecimal nm2 = new BigDecimal("0.00001");
        BigDecimal nm3 = new BigDecimal("3");
        // With the smallest constant, fewer digits survive at 24 places: "1" si gives 0.00001/3,
        // which keeps only 19 significant threes.
        return nm1.multiply(nm2).divide(nm3, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal lightYearToMeter(String ly){
        BigDecimal nm1 = new BigDecimal(ly);
        BigDecimal nm2 = new BigDecimal("9460730472580800");
        return nm1.multiply(nm2);
    }

    public BigDecimal astronomicalUnitToMeter(String au){
        BigDecimal nm1 = new BigDecimal(au);
        BigDecimal nm2 = new BigDecimal("149600000000");
        return nm1.multiply(nm2);
    }

    public BigDecimal lunarDistanceToMeter(String ld){
        BigDecimal nm1 = new BigDecimal(ld);
        BigDecimal nm2 = new BigDecimal("384401010");
        return nm1.multiply(nm2);
    }

    public BigDecimal meterToDecimeter(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("10");
        // Takes a meter value such as an xToMeter call returns; a null argument throws
        // NullPointerException, as in every meterToX method. A 24-place meter value stays at 24
        // places, so 1.5 times 10 gives 15 with 24 decimals.
        return meter.multiply(nm);
    }
    public BigDecimal meterToCentimeter(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("100");
        return meter.multiply(nm);
    }
    public BigDecimal meterToMillimeter(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("1000");
        return meter.multiply(nm);
    }
    public BigDecimal meterToHectomicrometer(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("100000");
        return meter.multiply(nm);
    }
    public BigDecimal meterToMicrometer(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("1000000");
        return meter.multiply(nm);
    }
    public BigDecimal meterToNanometer(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("1000000000");
        return meter.multiply(nm);
    }
    public BigDecimal meterToPicometer(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("1000000000000");
        return meter.multiply(nm);
    }
    public BigDecimal meterToInch(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("39.3701");
        // The same constant that inchToMeter divides by is multiplied here. A value from that
        // method therefore comes back close to the original inches, but with 28 decimal places (24
        // + 4).
        return meter.multiply(nm);
    }
    public BigDecimal meterToFoot(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("3.28084");
        return meter.multiply(nm);
    }
    public BigDecimal meterToYard(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("1.09361");
        return meter.multiply(nm);
    }
    public BigDecimal meterToMile(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("0.000621371");
        return meter.multiply(nm);
    }
    public BigDecimal meterToNauticalMile(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("1852");
        // A unit whose to-meter method multiplies is divided here and rounded to 24 places; 3704
        // meters gives 2 padded with 24 zero decimals.
        return meter.divide(nm,24,RoundingMode.HALF_UP);
    }
    public BigDecimal meterToFathom(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("1.8288");
        return meter.divide(nm,24,RoundingMode.HALF_UP);
    }
    public BigDecimal meterToFurlong(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("201.168");
        return meter.divide(nm,24,RoundingMode.HALF_UP);
    }
    public BigDecimal meterToKilometer(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("1000");
        return meter.divide(nm,24,RoundingMode.HALF_UP);
    }
    public BigDecimal meterToChineseLi(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("500");
        return meter.divide(nm,24,RoundingMode.HALF_UP);
    }
    public BigDecimal meterToChineseZhang(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("0.3");
        // 0.3 zhang per meter is the reciprocal of the 10/3 used in chineseZhangToMeter, so a
        // multiplication suffices; 10 meters gives 3.0.
        return meter.multiply(nm);
    }
    public BigDecimal meterToChineseChiTriple(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("3");
        // Three per meter is the reciprocal of chineseChiToMeter's 1/3. The rounded 0.333… from
        // that method comes back as 24 nines after the point rather than as 1.
        return meter.multiply(nm);
    }
    public BigDecimal meterToChineseCun(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("30");
        return meter.multiply(nm);
    }
    public BigDecimal meterToChineseFen(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("300");
        return meter.multiply(nm);
    }
    public BigDecimal meterToChineseLi2(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("3000");
        return meter.multiply(nm);
    }
    public BigDecimal meterToChineseHao(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("30000");
        return meter.multiply(nm);
    }
    public BigDecimal meterToChineseSi(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("300000");
        return meter.multiply(nm);
    }
    public BigDecimal meterToLightYear(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("9460730472580800");
        // One meter divided by this constant is about 1.057E-16, so at 24 places only about nine
        // significant digits survive.
        return meter.divide(nm,24,RoundingMode.HALF_UP);
    }
    public BigDecimal meterToAstronomicalUnit(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("149600000000");
        return meter.divide(nm,24,RoundingMode.HALF_UP);
    }
    public BigDecimal meterToLunarDistance(BigDecimal meter) {
        BigDecimal nm = new BigDecimal("384401010");
        return meter.divide(nm,24,RoundingMode.HALF_UP);
    }
}
