/*
 * The login answer's account, numeric employee id and session token, read through getters only.
 */
package com.ixmeren.beedao_staff.data;

public class LoginBean {
    private String account;
    private int employeeId;
    private String token;

    public String getAccount() {
        return account;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getToken() {
        return token;
    }
}
