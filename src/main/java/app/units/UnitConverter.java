/*
 * Converts masses with kilograms as the pivot. Each xToKilogram parses a decimal string and scales
 * it by a fixed factor, and each kilogramToX takes that BigDecimal on to the target unit, so
 * converting between any two units takes one call of each kind. Every pair uses the same factor in
 * both directions, multiplying on one side and dividing on the other. Divisions round half-up to
 * 24 decimal places, while products keep the combined scale of their operands, so the two kinds
 * print with different digit counts.
 */
package app.units;

import java.math.BigDecimal;

public class UnitConverter {
	/**
	 * The string must be a decimal that BigDecimal accepts, such as "2.5" or "-1E3", or the
	 * constructor throws NumberFormatException; "2.5" gives 2500.0, keeping scale 1 from the
	 * input.
	 */
	public BigDecimal tonToKilogram(String ton) {
		BigDecimal nm1 = new BigDecimal(ton);
		BigDecimal nm2 = new BigDecimal("1000");
		return (nm1.multiply(nm2));
	}

	public BigDecimal gramToKilogram(String Gram) {
		BigDecimal nm1 = new BigDecimal(Gram);
		BigDecimal nm2 = new BigDecimal("1000");
		// Rounding mode 4 is half-up at scale 24, so "1500" gives 1.5 padded with zeros to 24
		// places, and a quotient that does not terminate is cut at the 24th place instead of
		// throwing ArithmeticException.
		return (nm1.divide(nm2, 24, 4));
	}

	public BigDecimal milligramToKilogram(String milli) {
		BigDecimal nm1 = new BigDecimal(milli);
		BigDecimal nm2 = new BigDecimal("1000000");
		return (nm1.divide(nm2, 24, 4));
	}

	public BigDecimal microgramToKilogram(String milli) {
		BigDecimal nm1 = new BigDecimal(milli);
		BigDecimal nm2 = new BigDecimal("1000000000");
		return (nm1.divide(nm2, 24, 4));
	}

	public BigDecimal quintalToKilogram(String q) {
		BigDecimal nm1 = new BigDecimal(q);
		BigDecimal nm2 = new BigDecimal("100");
		return (nm1.multiply(nm2));
	}

	public BigDecimal caratToKilogram(String ct) {
		BigDecimal nm1 = new BigDecimal(ct);
		BigDecimal nm2 = new BigDecimal("5000");
		// A kilogram holds 5000 of this unit, so "1" gives 0.0002 padded to 24 places.
		return (nm1.divide(nm2, 24, 4));
	}

	public BigDecimal poundToKilogram(String lb) {
		BigDecimal nm1 = new BigDecimal(lb);
		BigDecimal nm2 = new BigDecimal("2.2046226");
		// Dividing by the per-kilogram count keeps this factor identical to the one in
		// kilogramToPound; "1" gives about 0.4535924, rounded at the 24th place.
		return (nm1.divide(nm2, 24, 4));
	}

	public BigDecimal ounceToKilogram(String oz) {
		BigDecimal nm1 = new BigDecimal(oz);
		BigDecimal nm2 = new BigDecimal("35.2739619");
		return (nm1.divide(nm2, 24, 4));
	}

	public BigDecimal grainToKilogram(String grain) {
		BigDecimal nm1 = new BigDecimal(grain);
		BigDecimal nm2 = new BigDecimal("15432.3583529");
		return (nm1.divide(nm2, 24, 4));
	}

	public BigDecimal longTonToKilogram(String lt) {
		BigDecimal nm1 = new BigDecimal(lt);
		BigDecimal nm2 = new BigDecimal("1016.0469088");
		// This factor is kilograms per unit, so it multiplies: "2" gives exactly 2032.0938176,
		// with no rounding.
		return (nm1.multiply(nm2));
	}

	public BigDecimal shortTonToKilogram(String sht) {
		BigDecimal nm1 = new BigDecimal(sht);
		BigDecimal nm2 = new BigDecimal("907.18474");
		return (nm1.multiply(nm2));
	}

	public BigDecimal dramToKilogram(String Taran) {
		BigDecimal nm1 = new BigDecimal(Taran);
		BigDecimal nm2 = new BigDecimal("564.3833912");
		return (nm1.divide(nm2, 24, 4));
	}

	public BigDecimal hundredweightToKilogram(String yd) {
		BigDecimal nm1 = new BigDecimal(yd);
		BigDecimal nm2 = new BigDecimal("50.8023454");
		return (nm1.multiply(nm2));
	}

	public BigDecimal shortHundredweightToKilogram(String md) {
		BigDecimal nm1 = new BigDecimal(md);
		BigDecimal nm2 = new BigDecimal("45.359237");
		return (nm1.multiply(nm2));
	}

	public BigDecimal stoneToKilogram(String md) {
		BigDecimal nm1 = new BigDecimal(md);
		BigDecimal nm2 = new BigDecimal("6.3502932");
		return (nm1.multiply(nm2));
	}

	public BigDecimal cattyToKilogram(String Catty) {
		BigDecimal nm1 = new BigDecimal(Catty);
		BigDecimal nm2 = new BigDecimal("2");
		// Two of this unit make a kilogram: "3" gives 1.5 at scale 24.
		return (nm1.divide(nm2, 24, 4));
	}

	public BigDecimal taelToKilogram(String Two) {
		BigDecimal nm1 = new BigDecimal(Two);
		BigDecimal nm2 = new BigDecimal("20");
		return (nm1.divide(nm2, 24, 4));
	}

	public BigDecimal qianToKilogram(String Qian) {
		BigDecimal nm1 = new BigDecimal(Qian);
		BigDecimal nm2 = new BigDecimal("200");
		return (nm1.divide(nm2, 24, 4));
	}

	public BigDecimal danToKilogram(String dan) {
		BigDecimal nm1 = new BigDecimal(dan);
		BigDecimal nm2 = new BigDecimal("50");
		return (nm1.multiply(nm2));
	}

	public BigDecimal kilogramToTon(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("1000");
		// Calling divide on a null kilo throws NullPointerException; 2500 gives 2.5 padded to 24
		// places, the reverse of tonToKilogram.
		return (kilo.divide(nm, 24, 4));
	}

	public BigDecimal kilogramToGram(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("1000");
		// The product keeps the input's scale, so 1.5 gives 1500.0, and a kilogram value carrying
		// 24 decimals from a divide step keeps them here.
		return (kilo.multiply(nm));
	}

	public BigDecimal kilogramToMilligram(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("1000000");
		return (kilo.multiply(nm));
	}

	public BigDecimal kilogramToMicrogram(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("1000000000");
		return (kilo.multiply(nm));
	}

	public BigDecimal kilogramToQuintal(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("100");
		return (kilo.divide(nm, 24, 4));
	}

	public BigDecimal kilogramToCarat(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("5000");
		return (kilo.multiply(nm));
	}

	public BigDecimal kilogramToPound(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("2.2046226");
		return (kilo.multiply(nm));
	}

	public BigDecimal kilogramToOunce(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("35.2739619");
		return (kilo.multiply(nm));
	}

	public BigDecimal kilogramToGrain(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("15432.3583529");
		return (kilo.multiply(nm));
	}

	public BigDecimal kilogramToLongTon(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("1016.0469088");
		return (kilo.divide(nm, 24, 4));
	}

	public BigDecimal kilogramToShortTon(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("907.18474");
		return (kilo.divide(nm, 24, 4));
	}

	public BigDecimal kilogramToDram(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("564.3833912");
		return (kilo.multiply(nm));
	}

	public BigDecimal kilogramToHundredweight(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("50.8023454");
		return (kilo.divide(nm, 24, 4));
	}

	public BigDecimal kilogramToShortHundredweight(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("45.359237");
		return (kilo.divide(nm, 24, 4));
	}

	public BigDecimal kilogramToStone(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("6.3502932");
		return (kilo.divide(nm, 24, 4));
	}

	public BigDecimal kilogramToCatty(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("2");
		return (kilo.multiply(nm));
	}

	public BigDecimal kilogramToTael(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("20");
		return (kilo.multiply(nm));
	}

	public BigDecimal kilogramToQian(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("200");
		return (kilo.multiply(nm));
	}

	public BigDecimal kilogramToDan(BigDecimal kilo) {
		BigDecimal nm = new BigDecimal("50");
		// 100 kg gives 2 at scale 24, the inverse of danToKilogram.
		return (kilo.divide(nm, 24, 4));
	}
}
