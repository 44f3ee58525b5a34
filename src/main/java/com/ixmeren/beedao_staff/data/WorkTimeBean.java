/*
 * Fields are set through setters only; id is an Integer, so leaving it unset keeps it null rather
 * than 0.
 */
package com.ixmeren.beedao_staff.data;

/**
 * An employee's service hours, sent as JSON.
 */
public class WorkTimeBean {
    private Integer id;
    private String startTime;
    private String endTime;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
