/*
 * Checks two ways a logged-in session's requests can end badly. After the server issues another
 * token, opening an order must start LoginActivity and leave the order's user name empty. When
 * every request is answered with {"success":false} and no message, MainActivity must start nothing
 * and stay open. Every test calls login() first.
 */
package com.ixmeren.beedao_staff;

import android.content.Intent;

import com.ixmeren.beedao_staff.ui.activity.LoginActivity;
import com.ixmeren.beedao_staff.ui.activity.OrderInfoActivity;

import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.ui.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** net/OkhttpUtil sends a user whose session was lost back to login (its other failures: LoginTest). */
public class SessionTest extends AppCase {

    @Test
    public void aStaleTokenSendsTheUserBackToLogin() {
        login();
        server.login("13800000001"); // a login elsewhere replaces the stored token
        OrderInfoActivity info = launch(new Intent(app, OrderInfoActivity.class).putExtra("orderId", 110));
        // A one-slot array lets the lambda keep the intent it polled, because a lambda may only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        // Polls next() until it yields an intent and stores that intent for the asserts.
        waitFor(() -> (started[0] = next()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("", text(info, R.id.order_user_name)); // and the order is not shown
    }

    @Test
    public void aRefusalWithoutAMessageReachesOnFailure() throws IOException {
        login();
        serverDown();
        HttpServer bare = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(Url.BaseUrl).getPort()), 0);
        bare.createContext("/", exchange -> {
            byte[] refusal = "{\"success\":false}".getBytes();
            // Passing the exact byte count sets a fixed Content-Length, so the client reads
            // exactly this body.
            exchange.sendResponseHeaders(200, refusal.length);
            exchange.getResponseBody().write(refusal);
            exchange.close();
        });
        bare.start();
        try { // its version check (GET), order list (JSON) and profile (form POST)
            MainActivity main = launch(MainActivity.class);
            // Only once all three answers are counted can the test say that nothing was started.
            waitFor(() -> answers() == 3);
            assertNull(next());
            assertFalse(main.isFinishing());
        } finally {
            // Runs whether or not the asserts pass: the bare server stops at once and the usual
            // server comes back for later tests.
            bare.stop(0);
            serverUp();
        }
    }
}
