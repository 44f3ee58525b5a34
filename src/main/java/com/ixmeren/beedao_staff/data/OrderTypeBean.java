package com.ixmeren.beedao_staff.data;

/**
 * The order list's filter, sent as JSON.
 */
public class OrderTypeBean {
    private int employeeId;
    private Integer[] statusId;

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setStatusId(Integer[] statusId) {
        this.statusId = statusId;
    }
}
