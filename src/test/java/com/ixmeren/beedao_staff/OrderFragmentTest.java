/*
 * Tests OrderFragment, the first tab, which lists employee EMPLOYEE's orders ten per page,
 * filtered by the chosen tab. Each answer the app receives is logged under "request===" as the
 * call path, then "page/size", then "*". pages() parses those lines, load() waits for one more of
 * them, and rows() binds every adapter position to read the shown texts. expected() builds the
 * same row texts from the stub server's orders, so whole lists are compared in order.
 */
package com.ixmeren.beedao_staff;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixmeren.beedao_staff.ui.activity.GrabOrderActivity;
import com.ixmeren.beedao_staff.ui.activity.MainActivity;
import com.ixmeren.beedao_staff.ui.activity.OrderInfoActivity;
import com.ixmeren.beedao_staff.ui.activity.StartServiceActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Data;

import static org.junit.Assert.assertEquals;

/** The order list tab of the main screen (OrderFragment). */
public class OrderFragmentTest extends AppCase {
    /**
     * Log prefix of the order list call; the page and size follow it up to the first "*".
     */
    private static final String CALL = "emp/orders/getOrders/";

    private MainActivity main;
    private RecyclerView list;

    private void open() {
        login();
        main = launch(MainActivity.class);
        list = main.findViewById(R.id.order_list);
        // open() returns only after the first page's answer, so rows() sees the initial list.
        waitFor(() -> pages().size() == 1);
    }

    /** The "page/size" of each order list answer that reached the app, in order. */
    private static List<String> pages() {
        // For a message "emp/orders/getOrders/1/10*…", the substring between the prefix and the
        // first "*" gives "1/10".
        return ShadowLog.getLogsForTag("request===").stream().filter(l -> l.msg.startsWith(CALL))
                .map(l -> l.msg.substring(CALL.length(), l.msg.indexOf('*'))).collect(Collectors.toList());
    }

    /** Does something that asks for orders, and waits for the answer. */
    private void load(Runnable action) {
        // Counting answers before acting makes the wait end on the answer this action caused, not
        // on an earlier one.
        int answers = pages().size();
        action.run();
        waitFor(() -> pages().size() > answers);
    }

    /** The texts of every row, as the list's adapter shows them. */
    @SuppressWarnings("unchecked")
    private List<String> rows() {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding a holder for each position reads rows the RecyclerView has not
            // laid out on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            rows.add(texts(row.itemView));
        }
        return rows;
    }

    /** The first orders of employee 7 in these statuses (any status when none), as rows. */
    private List<String> expected(int count, Integer... statuses) {
        synchronized (server.data) {
            // Orders are taken in server order and cut by limit(count), so expected(20) is the
            // first two pages. The leading " | " matches the form texts() gives a row.
            return server.data.orders.stream()
                    .filter(o -> o.employeeId == EMPLOYEE && (statuses.length == 0 || Arrays.asList(statuses).contains(o.statusId)))
                    .limit(count).map(o -> " | " + o.businessName + " | " + o.statusName + " | " + o.appointmentDatetime
                            + " | " + o.address).collect(Collectors.toList());
        }
    }

    @Test
    public void theFourTabsListTheOrdersOfTheirStatuses() {
        open();
        assertEquals(expected(10), rows());
        // The waiting tab shows statuses 2 and 3, in-progress shows 4 and 5, completed shows 7 and
        // 8, and the all tab applies no filter.
        load(() -> click(main.findViewById(R.id.order_wait)));
        assertEquals(expected(10, 2, 3), rows());
        load(() -> click(main.findViewById(R.id.order_conduct)));
        assertEquals(expected(10, 4, 5), rows());
        load(() -> click(main.findViewById(R.id.order_complete)));
        assertEquals(expected(10, 7, 8), rows());
        load(() -> click(main.findViewById(R.id.order_all)));
        assertEquals(expected(10), rows());
    }

    @Test
    public void loadMoreAppendsPagesUpToTheFifthAndPullToRefreshReloadsTheFirst() {
        // The extra orders are added under the lock, so no request is answered until all forty are
        // in.
        synchronized (server.data) {
            for (int i = 0; i < 40; i++) { // 61 orders in all: a sixth page would show
                Data.Order order = new Data.Order();
                order.id = 300 + i;
                order.employeeId = EMPLOYEE;
                order.statusId = 7;
                order.statusName = Data.orderStatusName(7);
                order.businessName = "保洁" + i;
                order.appointmentDatetime = "2027-01-01 08:00";
                order.address = "路" + i + "号";
                server.data.orders.add(order);
            }
        }
        open();
        // Each upward pull of -300 appends the next page, so after page p the list holds 10×p
        // rows: 20, 30, 40, then 50.
        for (int page = 2; page <= 5; page++) {
            load(() -> pull(main.findViewById(R.id.refreshview), -300));
            assertEquals(expected(10 * page), rows());
        }
        // This sixth pull must send no request; there is no answer to wait for, so only the row
        // count is checked here and the page log below confirms it.
        pull(main.findViewById(R.id.refreshview), -300);
        assertEquals(50, rows().size());
        load(() -> pull(main.findViewById(R.id.refreshview), 300));
        // The log shows that no "6/10" was asked for and that the downward pull restarted at
        // "1/10".
        assertEquals(Arrays.asList("1/10", "2/10", "3/10", "4/10", "5/10", "1/10"), pages());
        // The refresh replaces the fifty rows with the first page alone.
        assertEquals(expected(10), rows());
    }

    @Test
    public void anAnswerForAnEarlierTabIsDropped() {
        open();
        // Both taps happen while the lock holds the server, so both requests are pending together;
        // the later completed tab must win even though the waiting tab's answer also arrives.
        synchronized (server.data) { // both requests wait for the server
            click(main.findViewById(R.id.order_wait));
            click(main.findViewById(R.id.order_complete));
        }
        // Three answers: the initial page plus one for each tab.
        waitFor(() -> pages().size() == 3);
        assertEquals(expected(10, 7, 8), rows());
    }

    @Test
    public void anyEventReloadsTheShownTab() {
        open();
        load(() -> click(main.findViewById(R.id.order_wait)));
        assertEquals(5, rows().size());
        synchronized (server.data) {
            server.data.order(101).statusId = 4;
            server.data.order(101).statusName = Data.orderStatusName(4);
        }
        // A plain Object is posted, not a specific event type, and the shown tab must still reload
        // with its own filter.
        EventBus.getDefault().post(new Object());
        // The rows are polled until they match, because this reload's answer is not counted
        // beforehand.
        waitFor(() -> rows().equals(expected(10, 2, 3))); // 102-105 now
    }

    @Test
    public void aRowOpensTheScreenForItsStatus() {
        open();
        Object[][] routes = { // row, screen, orderId, extra "state" (0: none)
                {0, GrabOrderActivity.class, 101, 0}, {3, OrderInfoActivity.class, 104, 0},
                {5, StartServiceActivity.class, 106, 4}, {7, StartServiceActivity.class, 108, 5},
                {9, OrderInfoActivity.class, 110, 0}};
        // In the stub data, row i holds order 101+i, so each route's orderId is the row plus 101.
        for (Object[] route : routes) {
            int row = (Integer) route[0];
            // Scrolling and then idling lays the row out; findViewHolderForAdapterPosition returns
            // null for rows that are not attached.
            list.scrollToPosition(row);
            ShadowLooper.idleMainLooper();
            click(list.findViewHolderForAdapterPosition(row).itemView);
            Intent opened = next();
            assertEquals(((Class<?>) route[1]).getName(), opened.getComponent().getClassName());
            assertEquals(route[2], opened.getIntExtra("orderId", 0));
            assertEquals(route[3], opened.getIntExtra("state", 0));
        }
    }
}
