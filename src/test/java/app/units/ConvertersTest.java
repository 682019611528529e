package app.units;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

/** Conversions as the unit screen runs them: the entry goes to the base unit, then to the target. */
public class ConvertersTest {

    private static void assertSame(String expected, BigDecimal actual) {
        assertEquals(Double.parseDouble(expected), actual.doubleValue(), 1e-3);
    }

    @Test
    public void temperatureGoesThroughKelvin() {
        TemperatureConverter temperature = new TemperatureConverter();
        assertSame("212", temperature.kelvinToFahrenheit(temperature.celsiusToKelvin("100")));
        assertSame("-40", temperature.kelvinToCelsius(temperature.fahrenheitToKelvin("-40")));
    }
}
