package britera.mmca.daikuan.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on numeric strings; results are plain strings without trailing zeros.
 */
public class DecimalMath {

    public static String add(String a, String b) {
        return plain(new BigDecimal(a).add(new BigDecimal(b)));
    }

    public static String subtract(String a, String b) {
        return plain(new BigDecimal(a).subtract(new BigDecimal(b)));
    }

    public static String multiply(String a, String b) {
        return plain(new BigDecimal(a).multiply(new BigDecimal(b)));
    }

    /**
     * Truncated at a scale past 1/divisor, so a remainder always leaves a fraction digit.
     * Throws ArithmeticException when b is zero.
     */
    public static String divide(String a, String b) {
        BigDecimal x = new BigDecimal(a);
        BigDecimal y = new BigDecimal(b);
        return plain(x.divide(y, Math.max(x.scale(), 0) + y.precision() + 10, RoundingMode.DOWN));
    }

    public static int compare(String a, String b) {
        return new BigDecimal(a).compareTo(new BigDecimal(b));
    }

    public static boolean hasFraction(String s) {
        return new BigDecimal(s).stripTrailingZeros().scale() > 0;
    }

    public static String integerPart(String s) {
        return new BigDecimal(s).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    public static String multiplyWithScale(String a, String b, int scale) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Two decimals, half up: 0 gives "0.00".
     */
    public static String format(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String plain(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }
}
