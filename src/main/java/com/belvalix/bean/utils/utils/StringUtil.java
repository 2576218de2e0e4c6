package com.belvalix.bean.utils.utils;

import java.math.BigDecimal;

public class StringUtil {

    /** Rounds a coordinate to six decimals (about 0.1 m). */
    public static String keepDecimals(double value) {
        return BigDecimal.valueOf(value).setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
