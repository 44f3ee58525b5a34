/*
 * Drives SetingActivity after login(). The tests check its version label, the buttons that start
 * VersionActivity and AgreementActivity, the cache button's toast, and log out. Log out must empty
 * the stored token, start LoginActivity and finish the screen. The last test launches the
 * agreement intent the click produced and waits until its WebView receives HTML that contains the
 * agreement title.
 */
package com.ixmeren.beedao_staff;

import android.webkit.WebView;

import com.ixmeren.beedao_staff.ui.activity.AgreementActivity;
import com.ixmeren.beedao_staff.ui.activity.LoginActivity;
import com.ixmeren.beedao_staff.ui.activity.SetingActivity;
import com.ixmeren.beedao_staff.ui.activity.VersionActivity;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (version, routes, cache, log out) and the agreement opened from them. */
public class SettingsTest extends AppCase {

    @Test
    public void showsTheVersionOpensItsScreensAndCleansTheCache() {
        login();
        SetingActivity set = launch(SetingActivity.class);
        // This is the same value that VersionActivityTest stores as currentVersion to get its "up
        // to date" case.
        assertEquals("1.0.0", text(set, R.id.version_name));
        click(set.findViewById(R.id.updata));
        assertEquals(VersionActivity.class.getName(), next().getComponent().getClassName());
        click(set.findViewById(R.id.xieyi));
        assertEquals(AgreementActivity.class.getName(), next().getComponent().getClassName());
        click(set.findViewById(R.id.clean));
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        login();
        SetingActivity set = launch(SetingActivity.class);
        click(set.findViewById(R.id.set_exit));
        // The default "" is returned both when the token key is gone and when it holds an empty
        // value, and either one passes.
        assertEquals("", SharedPreferenceUtil.get(app, "token", ""));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    @Test
    public void theAgreementShowsTheServersHtml() {
        login();
        SetingActivity set = launch(SetingActivity.class);
        click(set.findViewById(R.id.xieyi));
        // Launches the intent the click produced rather than a fresh one, so the screen starts
        // exactly as the settings asked.
        AgreementActivity agreement = launch(next());
        WebView web = agreement.findViewById(R.id.xieyi_web);
        // Polls because the HTML is not yet loaded when launch returns.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("工程师服务协议"));
    }
}
