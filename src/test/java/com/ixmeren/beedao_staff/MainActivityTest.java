/*
 * Tests MainActivity, the two-page pager screen. Tab taps, swipes and a posted "0" event must move
 * the pager and swap the tab icons together. A second back press within two seconds closes the
 * screen. The version check opens VersionActivity only for a forced update to a different version,
 * and opening the screen sets the push alias. open() stores a session before launching and caches
 * the pager, so every test calls it first. The version tests edit the stub server's "anduser"
 * entry before open(), because the check runs on launch.
 */
package com.ixmeren.beedao_staff;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.ixmeren.beedao_staff.net.PushService;
import com.ixmeren.beedao_staff.ui.activity.MainActivity;
import com.ixmeren.beedao_staff.ui.activity.VersionActivity;
import com.ixmeren.beedao_staff.ui.fragment.MineFragment;
import com.ixmeren.beedao_staff.ui.fragment.OrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, back key, forced update check and push registration. */
public class MainActivityTest extends AppCase {
    /**
     * The request path as it appears in the "request===" log lines, where an answered call is
     * logged followed by "*".
     */
    private static final String VERSION_CALL = "Client/Version/query/Version/With/Client";

    private MainActivity main;
    private ViewPager pager;

    private void open() {
        login();
        main = launch(MainActivity.class);
        pager = main.findViewById(R.id.main_view);
    }

    /**
     * Page and icons are checked together: page 0 must show the selected order icon and the normal
     * profile icon, and page 1 the reverse.
     */
    private void assertPage(int page) {
        assertEquals(page, pager.getCurrentItem());
        assertEquals(page == 0 ? R.mipmap.tabbar_indent_selected : R.mipmap.tabbar_indent_normal, icon(R.id.img1));
        assertEquals(page == 1 ? R.mipmap.tabbar_personal_selected : R.mipmap.tabbar_personal_normal, icon(R.id.img2));
    }

    /**
     * Reads back the resource the drawable was created from, so the icon can be compared with
     * R.mipmap ids.
     */
    private int icon(int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Opens the screen and returns what it started once the version answer came (OkhttpUtil logs each answer). */
    private Intent startedByTheVersionCheck() {
        open();
        // Waiting on the logged version answer gives the tests that expect no started screen
        // something to wait for; once it is logged, a null from next() means nothing was opened.
        waitFor(() -> ShadowLog.getLogsForTag("request===").stream().anyMatch(l -> l.msg.startsWith(VERSION_CALL + "*")));
        return next();
    }

    @Test
    public void tabsTapsSwipesAndTheZeroEventSwitchPageAndIcons() {
        open();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(2, pages.getCount());
        assertTrue(pages.getItem(0) instanceof OrderFragment && pages.getItem(0).isAdded());
        assertTrue(pages.getItem(1) instanceof MineFragment && pages.getItem(1).isAdded());
        assertPage(0);
        click(main.findViewById(R.id.main_info));
        assertPage(1);
        click(main.findViewById(R.id.main_order));
        assertPage(0);
        pager.setCurrentItem(1);
        assertPage(1);
        EventBus.getDefault().post("0");
        // Idling the main looper lets the event's subscriber run before the page is read.
        ShadowLooper.idleMainLooper();
        assertPage(0);
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() throws InterruptedException {
        open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Thread.sleep(2100); // the screen reads the real System.currentTimeMillis(), which Robolectric leaves running
        // This press comes after more than two seconds, so it counts as a new first press: a
        // second toast shows and the screen stays open.
        main.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // The third press follows at once, inside the window of the second, so the screen
        // finishes.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aForcedUpdateToAnotherVersionOpensTheVersionScreen() {
        Data.Version anduser = server.data.versions.get("anduser");
        // A current version of "2.0.0" differs from the installed one, and forceUpdate makes the
        // update mandatory; both are needed to open the version screen.
        anduser.currentVersion = "2.0.0";
        anduser.forceUpdate = true;
        assertEquals(VersionActivity.class.getName(), startedByTheVersionCheck().getComponent().getClassName());
    }

    @Test
    public void anUpdateThatIsNotForcedOpensNothing() {
        server.data.versions.get("anduser").currentVersion = "2.0.0";
        assertNull(startedByTheVersionCheck());
    }

    @Test
    public void aForcedUpdateToTheSameVersionOpensNothing() {
        server.data.versions.get("anduser").forceUpdate = true;
        // Only forceUpdate is set, so the server's version stays equal to the installed one and
        // nothing opens.
        assertNull(startedByTheVersionCheck());
    }

    @Test
    public void initSetsThePushAliasOfTheStoredUserAndThePushServiceIsDeclared() throws Exception {
        open();
        // Matches the JPush log line for the alias of the session that login() stored.
        assertTrue(ShadowLog.getLogsForTag("JPush").stream().anyMatch(l -> l.msg.equals("setAlias 1 emy7")));
        // getServiceInfo throws NameNotFoundException if PushService is not declared, so this
        // resolves only for a declared service.
        assertEquals(PushService.class.getName(), app.getPackageManager()
                .getServiceInfo(new ComponentName(app, PushService.class), 0).name);
    }
}
