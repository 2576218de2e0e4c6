package com.belvalix.bean;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    /**
     * Group ids with an unread message that mentions me / everyone.
     */
    public static Map<Long, Boolean> isAtMe = new HashMap<>();
    public static Map<Long, Boolean> isAtall = new HashMap<>();
}
