/*
 * Tests the profile screens reached from the profile tab. Each test logs in, launches one screen
 * and waits on a visible result: filled texts, or the adapter's item count through rows(). Lists
 * load the next page on an upward pull of -300 and reload the first page on a downward pull of
 * 300. The income list stops after five pages and messages after ten. The tests check this by
 * adding records under the data lock, pulling past the last page and waiting half a second with
 * settle() before counting.
 */
package com.ixmeren.beedao_staff;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ixmeren.beedao_staff.ui.activity.MyBudgetActivity;
import com.ixmeren.beedao_staff.ui.activity.MyInfoActivity;
import com.ixmeren.beedao_staff.ui.activity.MyMessageActivity;
import com.ixmeren.beedao_staff.ui.activity.MyWalletActivity;
import com.ixmeren.beedao_staff.ui.activity.StaffArrangeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** My info, wallet, income list, system messages and schedule. */
public class ProfileScreensTest extends AppCase {

    @Test
    public void myInfoShowsTheProfile() {
        login();
        MyInfoActivity info = launch(MyInfoActivity.class);
        // The name stays empty until the info answer is bound, so it marks the load.
        waitFor(() -> !text(info, R.id.myinfo_name).isEmpty());
        assertEquals("张丽", text(info, R.id.myinfo_name));
        assertEquals("★★★★☆", text(info, R.id.myinfo_star));
        assertEquals("13800000001", text(info, R.id.myinfo_phone));
        assertEquals("女", text(info, R.id.myinfo_sex));
        assertEquals("1990-05-01", text(info, R.id.myinfo_birthday));
    }

    @Test
    public void theWalletShowsIncomeAndOpensTheList() {
        login();
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        waitFor(() -> !text(wallet, R.id.wallet_income).isEmpty());
        assertEquals("11210.0", text(wallet, R.id.wallet_income));
        assertEquals("3210.0", text(wallet, R.id.wallet_balance));
        click(wallet.findViewById(R.id.wallet_budget));
        assertEquals(MyBudgetActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theIncomeListPagesAndRefreshes() {
        login();
        MyBudgetActivity budget = launch(MyBudgetActivity.class);
        // Ten rows per page: the stub's twelve income rows give 10, then 12 after one more page,
        // then 10 again after the refresh.
        waitFor(() -> rows(budget, R.id.budget_recy) == 10);
        pull(budget.findViewById(R.id.refreshview), -300);
        waitFor(() -> rows(budget, R.id.budget_recy) == 12);
        pull(budget.findViewById(R.id.refreshview), 300);
        waitFor(() -> rows(budget, R.id.budget_recy) == 10);
    }

    @Test
    public void theIncomeListLoadsNoPageAfterFive() {
        synchronized (server.data) {
            // Order 110 is added fifty more times, giving enough rows for pages beyond the fifth
            // if the screen asked for them.
            for (int i = 0; i < 50; i++) server.data.orders.add(server.data.order(110)); // 62 rows in all
        }
        login();
        MyBudgetActivity budget = launch(MyBudgetActivity.class);
        // Each pass waits for ten more rows and then pulls for the next page; the pull made at 50
        // rows should send nothing.
        for (int rows = 10; rows <= 50; rows += 10) {
            int expected = rows;
            waitFor(() -> rows(budget, R.id.budget_recy) == expected);
            pull(budget.findViewById(R.id.refreshview), -300);
        }
        // With no request going out there is no answer to wait for, so a fixed pause precedes the
        // check that the count stayed at 50.
        settle();
        assertEquals(50, rows(budget, R.id.budget_recy));
    }

    @Test
    public void messagesPageAndRefresh() {
        login();
        MyMessageActivity messages = launch(MyMessageActivity.class);
        waitFor(() -> rows(messages, R.id.message_list) == 10);
        pull(messages.findViewById(R.id.refreshview), -300);
        // Fourteen messages in all: a page of 10, then 4 more.
        waitFor(() -> rows(messages, R.id.message_list) == 14);
        pull(messages.findViewById(R.id.refreshview), 300);
        waitFor(() -> rows(messages, R.id.message_list) == 10);
    }

    @Test
    public void scrollingBeforeARefreshIsAnsweredBindsNoEmptiedRow() {
        login();
        Activity[] screens = {launch(MyBudgetActivity.class), launch(MyMessageActivity.class)};
        int[] lists = {R.id.budget_recy, R.id.message_list};
        for (int i = 0; i < 2; i++) {
            Activity screen = screens[i];
            int list = lists[i];
            waitFor(() -> rows(screen, list) == 10);
            // The downward pull starts a refresh, and the 2000 px scroll happens before it is
            // answered; binding must not touch a row the refresh cleared, and the list ends back
            // at ten rows.
            pull(screen.findViewById(R.id.refreshview), 300);
            ((RecyclerView) screen.findViewById(list)).scrollBy(0, 2000);
            waitFor(() -> rows(screen, list) == 10);
        }
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        login();
        MyMessageActivity messages = launch(MyMessageActivity.class);
        waitFor(() -> rows(messages, R.id.message_list) == 10);
        // With the server down the load-more fails; waiting for answers() to grow ensures the
        // failure was handled before the server returns.
        serverDown();
        int answered = answers();
        pull(messages.findViewById(R.id.refreshview), -300);
        waitFor(() -> answers() > answered);
        serverUp();
        // The repeated pull must ask for the same page again, so all 14 messages show.
        pull(messages.findViewById(R.id.refreshview), -300);
        waitFor(() -> rows(messages, R.id.message_list) == 14);
    }

    @Test
    public void messagesLoadNoPageAfterTen() {
        synchronized (server.data) {
            // A hundred copies of the first message give 114 in all, more than ten pages of ten.
            for (int i = 0; i < 100; i++) server.data.messages.add(server.data.messages.get(0)); // 114 in all
        }
        login();
        MyMessageActivity messages = launch(MyMessageActivity.class);
        for (int rows = 10; rows <= 100; rows += 10) {
            int expected = rows;
            waitFor(() -> rows(messages, R.id.message_list) == expected);
            pull(messages.findViewById(R.id.refreshview), -300);
        }
        settle();
        assertEquals(100, rows(messages, R.id.message_list));
    }

    @Test
    public void theScheduleListsTheEmployeesEntries() {
        login();
        StaffArrangeActivity arrange = launch(StaffArrangeActivity.class);
        RecyclerView list = arrange.findViewById(R.id.staff_arrange_list);
        // Laid-out children are counted here, four entries in the stub schedule.
        waitFor(() -> list.getChildCount() == 4);
        // texts(list) joins every shown text in order, each preceded by " | ", so the four entries
        // are compared as one string.
        assertEquals(" | 2026-12-16 08:00-12:00 | 深度保洁 浦东新区张杨路 | 2026-12-17 13:00-15:00 | 日常保洁 徐汇区漕溪北路"
                + " | 2026-12-18 09:00-18:00 | 月嫂培训 | 2026-12-20 09:00-12:00 | 日常保洁 南山区科技园", texts(list));
    }

    private static int rows(Activity activity, int list) {
        // Counts adapter items rather than laid-out children, so rows scrolled off screen are
        // included.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /** Lets a request that should not have been sent arrive, if it was. */
    private void settle() {
        // Allows 500 ms of wall time for a request that should not have gone out to come back and
        // change the count.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
    }
}
