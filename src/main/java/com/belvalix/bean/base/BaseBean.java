package com.belvalix.bean.base;

/**
 * Common head of every answer: code (200 = success) and its text. Some calls send the text as
 * "msg", others as "message"; each has its own field.
 */
public class BaseBean {
    private int code;
    private String msg;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
