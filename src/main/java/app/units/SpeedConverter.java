/*
 * Converts speeds through meters per second as the shared base. Each xToMs method parses a decimal
 * string and scales it to m/s, and each msToX method applies the same constant with the opposite
 * operation to a BigDecimal in m/s. Divisions round HALF_UP to 24 decimal places; multiplications
 * are exact.
 */
package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SpeedConverter {
    public BigDecimal kmhToMs(String kmh) {
        BigDecimal nm1 = new BigDecimal(kmh);
        // 3.6 is km/h per m/s, so dividing gives m/s; "36" yields 10 followed by 24 zero decimals.
        BigDecimal nm2 = new BigDecimal("3.6");

        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal kmPerMinuteToMs(String kmm) {
        BigDecimal nm1 = new BigDecimal(kmm);
        // One m/s is 0.06 km per minute, so "0.06" gives 1 padded to 24 places.
        BigDecimal nm2 = new BigDecimal("0.06");
        return nm1.divide(nm2, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal kmsToMs(String kms) {
        BigDecimal nm1 = new BigDecimal(kms);
        BigDecimal nm2 = new BigDecimal("1000");
        return nm1.multiply(nm2);
    }

    public BigDecimal lightSpeedToMs(String light) {
        BigDecimal nm1 = new BigDecimal(light);
        BigDecimal nm2 = new BigDecimal("299792458");
        // Exact multiplication by m/s per unit; "2" gives 599584916.
        return nm1.multiply(nm2);
    }

    public BigDecimal machToMs(String ma) {
        BigDecimal nm1 = new BigDecimal(ma);
        BigDecimal nm2 = new BigDecimal("340.3");
        // One mach is fixed here at 340.3 m/s, so "2" gives 680.6.
        return nm1.multiply(nm2);
    }

    public BigDecimal knotToMs(String kn) {
        BigDecimal nm1 = new BigDecimal(kn);
        BigDecimal nm2 = new BigDecimal("0.514444");
        return nm1.multiply(nm2);
    }

    public BigDecimal mphToMs(String mph) {
        BigDecimal nm1 = new BigDecimal(mph);
        BigDecimal nm2 = new BigDecimal("0.44704");
        return nm1.multiply(nm2);
    }

    public BigDecimal fpsToMs(String fps) {
        BigDecimal nm1 = new BigDecimal(fps);
        BigDecimal nm2 = new BigDecimal("0.3048");
        return nm1.multiply(nm2);
    }

    public BigDecimal ipsToMs(String ips) {
        BigDecimal nm1 = new BigDecimal(ips);
        BigDecimal nm2 = new BigDecimal("0.0254");
        return nm1.multiply(nm2);
    }

    public BigDecimal msToKmh(BigDecimal ms) {
        BigDecimal nm = new BigDecimal("3.6");

        // The result's scale is the input's plus one, so the 24-place value kmhToMs returns for
        // "36" becomes 36.0 with 25 decimal places.
        return ms.multiply(nm);
    }

    public BigDecimal msToKmPerMinute(BigDecimal ms) {
        BigDecimal nm = new BigDecimal("0.06");
        return ms.multiply(nm);
    }

    public BigDecimal msToKms(BigDecimal ms) {
        BigDecimal nm = new BigDecimal("1000");
        return ms.divide(nm, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal msToLightSpeed(BigDecimal ms) {
        BigDecimal nm = new BigDecimal("299792458");
        // One m/s divided by this constant is about 3.3E-9, leaving roughly 16 significant digits
        // at 24 places.
        return ms.divide(nm, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal msToMach(BigDecimal ms) {
        BigDecimal nm = new BigDecimal("340.3");
        return ms.divide(nm, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal msToKnot(BigDecimal ms) {
        BigDecimal nm = new BigDecimal("0.514444");
        return ms.divide(nm, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal msToMph(BigDecimal ms) {
        BigDecimal nm = new BigDecimal("0.44704");
        return ms.divide(nm, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal msToFps(BigDecimal ms) {
        BigDecimal nm = new BigDecimal("0.3048");
        return ms.divide(nm, 24, RoundingMode.HALF_UP);
    }

    public BigDecimal msToIps(BigDecimal ms) {
        BigDecimal nm = new BigDecimal("0.0254");
        return ms.divide(nm, 24, RoundingMode.HALF_UP);
    }

}
