/*
 * Tests DecimalMath's string arithmetic: fractions kept after division, exact decimal sums,
 * ArithmeticException on a zero divisor, and half-up rounding.
 */
package britera.mmca.daikuan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DecimalMathTest {

    @Test
    public void divideKeepsEveryRemainder() {
        assertTrue(DecimalMath.hasFraction(DecimalMath.divide("1001", "1000")));
        assertTrue(DecimalMath.hasFraction(DecimalMath.divide("1", "3")));
        // 54 / 5.4 is exactly 10, so no fraction is left.
        assertFalse(DecimalMath.hasFraction(DecimalMath.divide("54", "5.4")));
        assertEquals("2", DecimalMath.integerPart(DecimalMath.divide("54", "20")));
        assertEquals("0.3", DecimalMath.add("0.1", "0.2"));
        assertEquals("-0.1", DecimalMath.subtract("0.1", "0.2"));
    }

    @Test(expected = ArithmeticException.class)
    public void divideByZeroThrows() {
        DecimalMath.divide("1", "0");
    }

    @Test
    public void roundsHalfUp() {
        // 2.5 × 5 = 12.5, which rounds half up to 13 at scale 0.
        assertEquals("13", DecimalMath.multiplyWithScale("2.5", "5", 0));
        assertEquals("0.00", DecimalMath.format(0));
        // The double nearest 2.675 lies just below it, yet 2.68 is expected.
        assertEquals("2.68", DecimalMath.format(2.675));
        assertEquals("1000000.00", DecimalMath.format(1e6));
    }
}
