package com.ixmeren.beedao_staff.data;

/**
 * The service agreement: its HTML.
 */
public class XieYiBean {
    private String content;

    public String getContent() {
        return content;
    }
}
