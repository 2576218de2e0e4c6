/*
 * Holds an error code with its text. valueOf(int) fills in the text from the code, while
 * valueOf(int, String) keeps whatever text the caller passes.
 */
package com.belvalix.bean.im.bean;

/**
 * 错误信息
 */

public class ErrorMessage {
    public static final int TOKEN_ERROR = 1;
    public static final int UNKNOWN_CODE = -1;

    private int mCode;
    private String mMsg;

    public ErrorMessage() {
    }

    public ErrorMessage(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int mCode) {
        this.mCode = mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }


    /**
     * getValue and getMessage return the same two fields as getCode and getMsg.
     */
    public int getValue() {
        return mCode;
    }

    public String getMessage() {
        return mMsg;
    }

    public static ErrorMessage valueOf(int code) {
        ErrorMessage em = new ErrorMessage();
        em.setCode(code);

        switch (code) {
            case TOKEN_ERROR:
                em.setMsg("token错误");
                break;

            // UNKNOWN_CODE shares the default branch, so both valueOf(5) and valueOf(-1) get the
            // unknown-error text, and only TOKEN_ERROR gets the token text.
            case UNKNOWN_CODE:
            default:
                em.setMsg("未知错误");
                break;
        }

        return em;
    }

    public static ErrorMessage valueOf(int code, String msg) {
        return new ErrorMessage(code, msg);
    }
}
