/*
 * Checks the splash screen's timed routing. Each test launches AdverActivity, advances
 * Robolectric's main looper by fixed amounts, then reads the next started intent to see whether
 * login or the main screen opened and whether the splash is finishing. The second test calls
 * login() first, so a session is stored before launch.
 */
package com.ixmeren.beedao_staff;

import com.ixmeren.beedao_staff.ui.activity.AdverActivity;
import com.ixmeren.beedao_staff.ui.activity.LoginActivity;
import com.ixmeren.beedao_staff.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The splash routes to login or, with a stored token, to the main screen after 2 s. */
public class LaunchTest extends AppCase {

    @Test
    public void withoutSessionTheSplashOpensLoginAfterTwoSeconds() {
        // Launching through the package's launch intent also checks that AdverActivity is the
        // launcher entry.
        AdverActivity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Idling 1900 ms, just under the delay, must start nothing; the further 100 ms reaches
        // exactly 2000 ms, which pins the delay to that boundary.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(next());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withStoredTokenTheSplashOpensTheMainScreen() {
        login();
        AdverActivity splash = launch(AdverActivity.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
