package com.ixmeren.beedao_staff.data;

/**
 * The upload's answer: msg holds the stored picture's URL.
 */
public class PicUpBean {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
