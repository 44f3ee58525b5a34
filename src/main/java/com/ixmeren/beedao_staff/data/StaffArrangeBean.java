/*
 * Fields are read through getters only; StaffArrangeAdapter joins workDate, startTime and endTime
 * into one time line and shows content in a second view.
 */
package com.ixmeren.beedao_staff.data;

/**
 * One schedule entry.
 */
public class StaffArrangeBean {
    private String workDate;
    private String startTime;
    private String endTime;
    private String content;

    public String getWorkDate() {
        return workDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getContent() {
        return content;
    }
}
