/*
 * Checks VersionActivity, reached from the settings, against the "anden" record in
 * server.data.versions. A newer 1.1.0 shows its name, time and notes, and its button opens the
 * record's url in an ACTION_VIEW intent. When currentVersion is 1.0.0, the button toasts that the
 * app is up to date. forceUpdate makes back show a toast and keep the screen open, and the back
 * key closes the screen only on its second press. Tests that edit the record do so under its lock
 * before open(), so the screen reads the edited values.
 */
package com.ixmeren.beedao_staff;

import android.content.Intent;
import android.view.KeyEvent;

import com.ixmeren.beedao_staff.ui.activity.SetingActivity;
import com.ixmeren.beedao_staff.ui.activity.VersionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The update screen, opened from the settings, against the "anden" version record. */
public class VersionActivityTest extends AppCase {

    private VersionActivity open() {
        login();
        SetingActivity set = launch(SetingActivity.class);
        click(set.findViewById(R.id.updata));
        VersionActivity version = launch(next());
        // The record arrives after launch, so open() returns only once the name is filled and
        // every field can be read.
        waitFor(() -> !text(version, R.id.version_name).isEmpty());
        return version;
    }

    @Test
    public void aNewerVersionOffersItsDownloadAndBackCloses() {
        VersionActivity version = open();
        assertEquals("1.1.0", text(version, R.id.version_name));
        // The time must be a four-digit year, month and day, then hours and minutes.
        assertTrue(text(version, R.id.version_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("1. 新增日程安排\n2. 修复已知问题", text(version, R.id.version_con));
        click(version.findViewById(R.id.version_next));
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.data.versions.get("anden").url, view.getDataString());
        click(version.findViewById(R.id.back));
        assertTrue(version.isFinishing());
    }

    @Test
    public void theSameVersionIsReportedUpToDate() {
        synchronized (server.data) {
            // Set before open(), so the very first fetch already sees the matching version.
            server.data.versions.get("anden").currentVersion = "1.0.0";
        }
        VersionActivity version = open();
        click(version.findViewById(R.id.version_next));
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForcedUpdateRefusesBack() {
        synchronized (server.data) {
            // Set before open(), so the back button already refuses on the first screen the test
            // sees.
            server.data.versions.get("anden").forceUpdate = true;
        }
        VersionActivity version = open();
        click(version.findViewById(R.id.back));
        assertEquals("此版本为强制更新版本，请更新", ShadowToast.getTextOfLatestToast());
        assertFalse(version.isFinishing());
    }

    @Test
    public void theBackKeyTwiceCloses() {
        VersionActivity version = open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The same ACTION_DOWN event serves both presses; the first one only shows the toast.
        version.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(version.isFinishing());
        version.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(version.isFinishing());
    }
}
