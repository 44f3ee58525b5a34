/*
 * Tests MineFragment, the second tab of MainActivity. mineTab() logs in, opens the screen, taps
 * the profile tab and waits until the employee detail answer fills the name, then returns the
 * fragment's view. The header tests compare texts and the status colour built from the stub
 * server's employee record; onHolidayTheStatusIsGrey edits that record under the data lock before
 * opening. The rows test taps each row and checks the screen it starts.
 */
package com.ixmeren.beedao_staff;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ixmeren.beedao_staff.ui.activity.MainActivity;
import com.ixmeren.beedao_staff.ui.activity.MyInfoActivity;
import com.ixmeren.beedao_staff.ui.activity.MyMessageActivity;
import com.ixmeren.beedao_staff.ui.activity.MyWalletActivity;
import com.ixmeren.beedao_staff.ui.activity.QuestionActivity;
import com.ixmeren.beedao_staff.ui.activity.SetingActivity;
import com.ixmeren.beedao_staff.ui.activity.StaffArrangeActivity;
import com.ixmeren.beedao_staff.ui.activity.StaffTimeActivity;
import com.ixmeren.beedao_staff.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** The profile tab of the main screen, its header from emp/info/detail and its rows. */
public class MineFragmentTest extends AppCase {

    private View mineTab() {
        login();
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.main_info));
        // The fragment is looked up by type among those the support fragment manager holds, since
        // the pager adapter creates them.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                View view = f.getView();
                // An empty name means the emp/info/detail answer has not been bound yet; waiting
                // on it keeps the header assertions from racing the request.
                waitFor(() -> !((TextView) view.findViewById(R.id.mine_name)).getText().toString().isEmpty());
                return view;
            }
        }
        // Reached only when no attached fragment is a MineFragment.
        throw new AssertionError("no MineFragment");
    }

    private static TextView tv(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void theHeaderShowsTheEmployee() {
        View mine = mineTab();
        assertEquals("张丽", tv(mine, R.id.mine_name).getText().toString());
        assertEquals("★★★★☆", tv(mine, R.id.mine_star).getText().toString());
        assertEquals("服务时间:08:00-18:00", tv(mine, R.id.mine_time).getText().toString());
        assertEquals("已成交订单(单)：10", tv(mine, R.id.mine_orders).getText().toString());
        assertEquals("空闲中", tv(mine, R.id.mine_state).getText().toString());
        // An idle employee's status is drawn in main_color, while statusId 3 makes it font_color2,
        // as the next test checks.
        assertEquals(ContextCompat.getColor(app, R.color.main_color), tv(mine, R.id.mine_state).getCurrentTextColor());
        assertEquals("总收入(¥)：11210.0", tv(mine, R.id.mine_incomes).getText().toString());
    }

    @Test
    public void onHolidayTheStatusIsGrey() {
        // Holding the data lock keeps the server from answering while the record is being changed.
        synchronized (server.data) {
            server.data.employee(EMPLOYEE).statusId = 3;
        }
        View mine = mineTab();
        assertEquals("休假中", tv(mine, R.id.mine_state).getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.font_color2), tv(mine, R.id.mine_state).getCurrentTextColor());
    }

    @Test
    public void anAnswerAfterTheScreenClosedIsDropped() {
        login();
        // Because the screen is built, idled and destroyed while the lock is held, the detail
        // request can only be answered after destroy. The test then just waits for that late
        // answer to be logged, so handling it must not fail the run.
        synchronized (server.data) { // the server answers once the screen is gone
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
            // Idling lets the screen send its requests before it is torn down.
            ShadowLooper.idleMainLooper();
            screen.pause().stop().destroy();
        }
        waitFor(() -> ShadowLog.getLogsForTag("request===").stream().anyMatch(l -> l.msg.startsWith("emp/info/detail*")));
    }

    @Test
    public void theRowsOpenTheirScreens() {
        View mine = mineTab();
        // rows and screens are parallel arrays: the row at index i must start the screen at the
        // same index, including mine_state opening StaffTimeActivity.
        int[] rows = {R.id.mine_wallet, R.id.mine_mess, R.id.mine_question, R.id.mine_arrange, R.id.mine_set,
                R.id.mine_info_to, R.id.mine_state};
        Class<?>[] screens = {MyWalletActivity.class, MyMessageActivity.class, QuestionActivity.class,
                StaffArrangeActivity.class, SetingActivity.class, MyInfoActivity.class, StaffTimeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(mine.findViewById(rows[i]));
            // next() is read once per tap, so an extra start from any row would shift every later
            // comparison.
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }
}
