package com.ixmeren.beedao_staff.data;

/**
 * Every answer of the server: success, a message, and the data that the caller's type reads.
 */
public class BaseBean {
    private boolean success;
    private String msg;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
