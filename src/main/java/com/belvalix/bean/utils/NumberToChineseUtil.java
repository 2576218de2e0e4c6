package com.belvalix.bean.utils;

/** The same numerals as {@link NumberToChineseUtils}. */
public class NumberToChineseUtil extends NumberToChineseUtils {
}
