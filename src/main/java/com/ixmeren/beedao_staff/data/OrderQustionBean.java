/*
 * Fields are filled through setters and have no getters; imageUrls carries the picture URLs that
 * go with the comments.
 */
package com.ixmeren.beedao_staff.data;

import java.util.List;

/**
 * A problem report on an order, sent as JSON.
 */
public class OrderQustionBean {
    private int orderId;
    private String comments;
    private List<String> imageUrls;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
