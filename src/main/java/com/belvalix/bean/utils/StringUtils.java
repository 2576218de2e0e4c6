package com.belvalix.bean.utils;

import java.math.BigDecimal;

public class StringUtils {

    /** Rounds a coordinate to six decimals (about 0.1 m). */
    public static String keepDecimals(double value) {
        return BigDecimal.valueOf(value).setScale(6, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Wraps an HTML fragment so its images fit the screen width. */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;width:auto;height:auto;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
