package com.belvalix.bean.utils;

public class Constant {
    /**
     * Parameters of an answer to a survey question: token, uid, question id, answer id.
     */
    public static final String GET_SUBJECT_ANSWER = "token=%s&uid=%d&sid=%d&aid=%d";
}
