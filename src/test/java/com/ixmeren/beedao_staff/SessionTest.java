package com.ixmeren.beedao_staff;

import android.content.Intent;

import com.ixmeren.beedao_staff.ui.activity.LoginActivity;
import com.ixmeren.beedao_staff.ui.activity.OrderInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 21: net/OkhttpUtil sends a user whose session was lost back to login (its other failures: LoginTest). */
public class SessionTest extends AppCase {

    @Test
    public void aStaleTokenSendsTheUserBackToLogin() {
        login();
        server.login("13800000001"); // a login elsewhere replaces the stored token
        OrderInfoActivity info = launch(new Intent(app, OrderInfoActivity.class).putExtra("orderId", 110));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("", text(info, R.id.order_user_name)); // and the order is not shown
    }
}
