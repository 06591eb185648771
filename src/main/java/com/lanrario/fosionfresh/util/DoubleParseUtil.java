package com.lanrario.fosionfresh.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleParseUtil {

    /**
     * Two decimals at most, '.' as the point, no grouping, and a whole value without ".0", so 50.0
     * gives "50". The text is parsed back and sent as the order amount.
     */
    public static String getDoubleString(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return String.valueOf(d);
        }
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
