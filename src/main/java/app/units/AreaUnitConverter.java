/*
 * Converts area values between units, with square meters as the hub: methods into square meters
 * take a String, and methods out of square meters take a BigDecimal. To go from one unit to
 * another, call the first method and pass its result to the second. Multiplying by a factor is
 * exact. Dividing rounds half up to 24 decimal places, so a round trip through a divided factor
 * can differ in its last places.
 */
package app.units;

import java.math.BigDecimal;

public class AreaUnitConverter {


    // 平方千米转平方米
    public BigDecimal squareKilometersToSquareMeters(String Kilo) {
        // new BigDecimal throws NumberFormatException for text that is not a decimal number, such
        // as "" or "1,5".
        BigDecimal kilo = new BigDecimal(Kilo);
        BigDecimal one_million = new BigDecimal("1000000");
        // Exact product; its scale is the input's scale, e.g. "2.5" gives 2500000.0.
        return kilo.multiply(one_million);
    }

    // 公顷转平方米
    public BigDecimal hectaresToSquareMeters(String Hectare) {
        BigDecimal hectare = new BigDecimal(Hectare);
        BigDecimal ten_thousand = new BigDecimal("10000");
        return hectare.multiply(ten_thousand);
    }

    // 公亩转平方米
    public BigDecimal aresToSquareMeters(String ace) {
        BigDecimal are = new BigDecimal(ace);
        BigDecimal hundred = new BigDecimal("100");
        return are.multiply(hundred);
    }

    // 平方分米转平方米
    public BigDecimal squareDecimetersToSquareMeters(String deci) {
        BigDecimal dm = new BigDecimal(deci);
        BigDecimal hundred = new BigDecimal("100");
        // Result always has scale 24, e.g. "50" gives 0.500000000000000000000000.
        return dm.divide(hundred,24, BigDecimal.ROUND_HALF_UP);
    }

    // 平方厘米转平方米
    public BigDecimal squareCentimetersToSquareMeters(String Centi) {
        BigDecimal cm = new BigDecimal(Centi);
        BigDecimal ten_thousand = new BigDecimal("10000");
        return cm.divide(ten_thousand,24, BigDecimal.ROUND_HALF_UP);
    }

    // 平方毫米转平方米
    public BigDecimal squareMillimetersToSquareMeters(String milli) {
        BigDecimal mm = new BigDecimal(milli);
        BigDecimal one_million = new BigDecimal("1000000");
        return mm.divide(one_million,24, BigDecimal.ROUND_HALF_UP);
    }

    // 平方微米转平方米
    public BigDecimal squareMicrometersToSquareMeters(String micr) {
        BigDecimal um = new BigDecimal(micr);
        BigDecimal one_trillion = new BigDecimal("1000000000000");
        // One trillion square micrometers per square meter, so the input is divided.
        return um.divide(one_trillion,24, BigDecimal.ROUND_HALF_UP);
    }

    // 平方英寸转平方米
    public BigDecimal squareInchesToSquareMeters(String inch) {
        BigDecimal sq_in = new BigDecimal(inch);
        BigDecimal conversionFactor = new BigDecimal("1550.0031");
        // The factor counts square inches per square meter, so converting to meters divides by it.
        return sq_in.divide(conversionFactor,24, BigDecimal.ROUND_HALF_UP);
    }

    // 平方杆转平方米
    public BigDecimal squarePolesToSquareMeters(String pole) {
        BigDecimal sq_pole = new BigDecimal(pole);
        BigDecimal conversionFactor = new BigDecimal("25.2928526");
        // This factor counts square meters per square pole, so it is multiplied, unlike the inch
        // factor.
        return sq_pole.multiply(conversionFactor);
    }

    // 英亩转平方米
    public BigDecimal acresToSquareMeters(String acre) {
        BigDecimal acre1 = new BigDecimal(acre);
        BigDecimal conversionFactor = new BigDecimal("4046.8564224");
        return acre1.multiply(conversionFactor);
    }

    // 平方英里转平方米
    public BigDecimal squareMilesToSquareMeters(String mile) {
        BigDecimal sq_mile = new BigDecimal(mile);
        BigDecimal conversionFactor = new BigDecimal("2589988.110336");
        return sq_mile.multiply(conversionFactor);
    }

    // 平方码转平方米
    public BigDecimal squareYardsToSquareMeters(String yard) {
        BigDecimal sq_yard = new BigDecimal(yard);
        BigDecimal conversionFactor = new BigDecimal("1.19599");
        // Square yards per square meter, hence the division here and the multiplication in
        // squareMetersToSquareYards.
        return sq_yard.divide(conversionFactor,24, BigDecimal.ROUND_HALF_UP);
    }

    // 平方英尺转平方米
    public BigDecimal squareFeetToSquareMeters(String foot) {
        BigDecimal sq_foot = new BigDecimal(foot);
        BigDecimal conversionFactor = new BigDecimal("10.7639104");
        return sq_foot.divide(conversionFactor,24, BigDecimal.ROUND_HALF_UP);
    }

    //顷
    public BigDecimal qingToSquareMeters(String qing){
        BigDecimal qing1 = new BigDecimal(qing);
        // The factor is already rounded, so 1 qing comes out as exactly 66666.6666667.
        BigDecimal  conversionFactor = new BigDecimal("66666.6666667");
        return qing1.multiply(conversionFactor);
    }
    //亩
    public BigDecimal muToSquareMeters(String mu){
        BigDecimal mu1 = new BigDecimal(mu);
        BigDecimal  conversionFactor = new BigDecimal("666.6666667");
        return mu1.multiply(conversionFactor);
    }
    //平方尺
    public BigDecimal chiToSquareMeters(String chi){
        BigDecimal chi1 = new BigDecimal(chi);
        BigDecimal  conversionFactor = new BigDecimal("9");
        // Square chi per square meter, e.g. "18" gives 2 at scale 24.
        return chi1.divide(conversionFactor,24,BigDecimal.ROUND_HALF_UP);
    }
    //平方寸
    public BigDecimal cunToSquareMeters(String cun){
        BigDecimal cun1 = new BigDecimal(cun);
        BigDecimal  conversionFactor = new BigDecimal("900");
        // Square cun per square meter, e.g. "450" gives 0.5 at scale 24.
        return cun1.divide(conversionFactor,24,BigDecimal.ROUND_HALF_UP);
    }

    // 平方米转平方千米
    public BigDecimal squareMetersToSquareKilometers(BigDecimal meter) {
        BigDecimal one_million = new BigDecimal("1000000");
        // Example: 2500000 gives 2.500000000000000000000000.
        return meter.divide(one_million,24, BigDecimal.ROUND_HALF_UP);
    }

    // 平方米转公顷
    public BigDecimal squareMetersToHectares(BigDecimal meter) {
        BigDecimal ten_thousand = new BigDecimal("10000");
        return meter.divide(ten_thousand,24, BigDecimal.ROUND_HALF_UP);
    }

    // 平方米转公亩
    public BigDecimal squareMetersToAres(BigDecimal meter) {
        BigDecimal hundred = new BigDecimal("100");
        return meter.divide(hundred,24, BigDecimal.ROUND_HALF_UP);
    }

    // 平方米转平方分米
    public BigDecimal squareMetersToSquareDecimeters(BigDecimal meter) {
        BigDecimal hundred = new BigDecimal("100");
        // Exact, with no rounding, since the factor is a whole number.
        return meter.multiply(hundred);
    }

    // 平方米转平方厘米
    public BigDecimal squareMetersToSquareCentimeters(BigDecimal meter) {
        BigDecimal ten_thousand = new BigDecimal("10000");
        return meter.multiply(ten_thousand);
    }

    // 平方米转平方毫米
    public BigDecimal squareMetersToSquareMillimeters(BigDecimal meter) {
        BigDecimal one_million = new BigDecimal("1000000");
        return meter.multiply(one_million);
    }

    // 平方米转平方微米
    public BigDecimal squareMetersToSquareMicrometers(BigDecimal meter) {
        BigDecimal one_trillion = new BigDecimal("1000000000000");
        return meter.multiply(one_trillion);
    }

    // 平方米转平方英寸
    public BigDecimal squareMetersToSquareInches(BigDecimal meter) {
        BigDecimal conversionFactor = new BigDecimal("1550.0031");
        return meter.multiply(conversionFactor);
    }

    // 平方米转平方杆
    public BigDecimal squareMetersToSquarePoles(BigDecimal meter) {
        BigDecimal sq_pole = new BigDecimal("25.2928526");
        // Division mirrors the multiplication in squarePolesToSquareMeters.
        return meter.divide(sq_pole,24, BigDecimal.ROUND_HALF_UP);
    }

    // 平方米转英亩
    public BigDecimal squareMetersToAcres(BigDecimal meter) {
        BigDecimal acre = new BigDecimal("4046.8564224");
        return meter.divide(acre,24, BigDecimal.ROUND_HALF_UP);
    }

    // 平方米转平方英里
    public BigDecimal squareMetersToSquareMiles(BigDecimal meter) {
        BigDecimal sq_miles = new BigDecimal("2589988.110336");
        return meter.divide(sq_miles,24, BigDecimal.ROUND_HALF_UP);
    }

    // 平方米转平方码
    public BigDecimal squareMetersToSquareYards(BigDecimal meter) {
        BigDecimal sq_yard = new BigDecimal("1.19599");
        // Multiplies by square yards per square meter, e.g. 2 gives 2.39198.
        return meter.multiply(sq_yard);
    }

    // 平方米转平方英尺
    public BigDecimal squareMetersToSquareFeet(BigDecimal meter) {
        BigDecimal sq_feet = new BigDecimal("10.7639104");
        return meter.multiply(sq_feet);
    }

    //平方米转顷
    public BigDecimal squareMetersToQing(BigDecimal meter){
        BigDecimal qing1 = new BigDecimal("66666.6666667");
        // Dividing by the rounded factor gives exactly 1 for 66666.6666667 square meters, matching
        // qingToSquareMeters.
        return meter.divide(qing1,24,BigDecimal.ROUND_HALF_UP);
    }
    //平方米转亩
    public BigDecimal squareMetersToMu(BigDecimal meter){
        BigDecimal mu1 = new BigDecimal("666.6666667");
        return meter.divide(mu1,24,BigDecimal.ROUND_HALF_UP);
    }
    //平方米转平方尺
    public BigDecimal squareMetersToChi(BigDecimal meter){
        BigDecimal fen = new BigDecimal("9");
        // Square chi per square meter, e.g. 2 gives 18.
        return meter.multiply(fen);
    }
    //平方米转平方寸
    public BigDecimal squareMetersToCun(BigDecimal meter){
        BigDecimal cun1 = new BigDecimal("900");
        // Exact product, e.g. 0.5 gives 450.0.
        return meter.multiply(cun1);
    }
}
