/*
 * Drives LoginActivity through its form and checks the outcome of the asynchronous server answer.
 * typeAndLogIn fills both fields and taps the button, and each test then waits for either a
 * started intent or a toast. Success is judged by the stored session values and by the main screen
 * starting. Failure is judged by a toast, no started intent and the screen staying open. The stub
 * server's tokens map holds the expected token for each account.
 */
package com.ixmeren.beedao_staff;

import android.content.Intent;
import android.widget.EditText;

import com.ixmeren.beedao_staff.ui.activity.LoginActivity;
import com.ixmeren.beedao_staff.ui.activity.MainActivity;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Logging in stores the session and opens the main screen; a wrong password or a server that
 * is down (net/OkhttpUtil's transport error) only toasts.
 */
public class LoginTest extends AppCase {

    /**
     * Returns the screen so callers can check isFinishing afterwards.
     */
    private LoginActivity typeAndLogIn(String account, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_psd)).setText(password);
        click(login.findViewById(R.id.login_btn));
        return login;
    }

    @Test
    public void trimmedCredentialsStoreTheSessionAndOpenTheMainScreen() {
        // The spaces around both values must be trimmed before sending, since the stored account
        // is compared with the bare number.
        LoginActivity login = typeAndLogIn("  13800000001 ", " 123456  ");
        // The one-slot array lets the polling lambda keep the intent it saw, so the intent
        // asserted is the one that ended the wait rather than a second call to next().
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("13800000001", SharedPreferenceUtil.get(app, "account", ""));
        assertEquals(EMPLOYEE, SharedPreferenceUtil.get(app, "userid", 0));
        assertEquals(server.data.tokens.get("13800000001"), SharedPreferenceUtil.get(app, "token", ""));
    }

    @Test
    public void aWrongPasswordToastsTheServersMessageAndStays() {
        LoginActivity login = typeAndLogIn("13800000001", "wrong");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(next());
        // A null default shows the keys were never written, which an empty default could not tell
        // apart from an empty stored value.
        assertNull(SharedPreferenceUtil.get(app, "token", null));
        assertNull(SharedPreferenceUtil.get(app, "account", null));
    }

    @Test
    public void aServerThatIsDownToastsTheTransportErrorAndStays() {
        // With the stub server stopped, the request fails at the transport level. The toast is
        // only required to name the login path, not to carry a fixed message.
        server.stop();
        LoginActivity login = typeAndLogIn("13800000001", "123456");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast text doubles as the assertion message, so a failure shows what was toasted.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("employee/login"));
        assertFalse(login.isFinishing());
        assertNull(next());
    }
}
