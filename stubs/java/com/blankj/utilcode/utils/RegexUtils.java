// Stand-in for the old utilcode generation's RegexUtils (package ...utils): delegates to the
// served utilcode's RegexUtils.
package com.blankj.utilcode.utils;

public class RegexUtils {

    public static boolean isMobileSimple(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMobileSimple(input);
    }
}
