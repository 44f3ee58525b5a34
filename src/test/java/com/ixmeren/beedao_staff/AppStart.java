package com.ixmeren.beedao_staff;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start (not a test): runs the stand-in server and opens the app from its launcher activity,
 * as a user taps its icon, waits out the splash, and prints the screen where it lands.
 * Run with: mvn -B -q test -Dtest=AppStart
 */
public class AppStart extends AppCase {
    @Test
    public void start() {
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity landed = launch(next());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("Landed on " + landed.getClass().getSimpleName() + ":"
                + texts(landed.getWindow().getDecorView()));
    }
}
