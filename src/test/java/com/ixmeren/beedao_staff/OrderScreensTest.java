/*
 * Tests the single-order screens, started as OrderFragment starts them: with an "orderId" extra
 * and, for StartServiceActivity, a "state" extra. Every test logs in first and opens a screen with
 * open(), which waits for the order detail answer. It then compares shown texts with the stub
 * server's order, or taps an action and waits for its toast. Status changes are read back from
 * server.data under its lock: taking moves an order to 4, refusing to 6, arriving to 5 and ending
 * to 7.
 */
package com.ixmeren.beedao_staff;

import android.app.Activity;
import android.content.Intent;

import com.ixmeren.beedao_staff.ui.activity.GrabOrderActivity;
import com.ixmeren.beedao_staff.ui.activity.OrderInfoActivity;
import com.ixmeren.beedao_staff.ui.activity.OrderQuesationActivity;
import com.ixmeren.beedao_staff.ui.activity.StartServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The screens of one order, started with its id as OrderFragment starts them. */
public class OrderScreensTest extends AppCase {

    @Before
    public void session() {
        login();
    }

    /** Opens the screen for the order and waits until it shows the order's detail. */
    private <T extends Activity> T open(Class<T> screen, int orderId, int state) {
        // A state of 0 means no "state" extra, as when OrderInfoActivity and GrabOrderActivity are
        // started.
        Intent intent = new Intent(app, screen).putExtra("orderId", orderId);
        T shown = launch(state == 0 ? intent : intent.putExtra("state", state));
        // Waiting for the logged detail answer ensures the fields are filled before any text is
        // read.
        waitFor(() -> ShadowLog.getLogsForTag("request===").stream().anyMatch(l -> l.msg.startsWith("emp/orders/getOrderDetail*")));
        return shown;
    }

    /** Taps the view and waits for the screen's toast. */
    private void tap(Activity screen, int id) {
        click(screen.findViewById(id));
        // Every action tested here ends in a toast, on success or refusal, so the toast marks that
        // the answer was handled.
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    private int status(int orderId) {
        // Read under the data lock, like the writes to server.data in the other tests.
        synchronized (server.data) {
            return server.data.order(orderId).statusId;
        }
    }

    @Test
    public void orderInfoShowsTheOrdersDetail() {
        OrderInfoActivity info = open(OrderInfoActivity.class, 110, 0);
        Data.Order o = server.data.order(110);
        assertEquals(o.businessName, text(info, R.id.order_bis_type));
        // For order 110 the total is "150.0", which is three hours at 50.0 each, as
        // item_order_service_con shows.
        assertEquals("150.0", text(info, R.id.order_total_money));
        assertEquals(o.orderCode, text(info, R.id.order_id));
        assertEquals(o.orderDatetime, text(info, R.id.order_time));
        assertEquals("快速服务", text(info, R.id.order_type));
        assertEquals(o.appointmentDatetime, text(info, R.id.item_order_appoint_time));
        assertEquals("3×(50.0/小时)", text(info, R.id.item_order_service_con));
        assertEquals("已完成", text(info, R.id.item_order_state));
        assertEquals(o.contactsName, text(info, R.id.order_user_name));
        // Phone and address carry label prefixes, while the name and remark are shown bare.
        assertEquals("联系电话:13912340005", text(info, R.id.order_user_phone));
        assertEquals("详细地址:江苏省南京市鼓楼区中山北路105号1703室", text(info, R.id.order_user_ads));
        assertEquals(o.comments, text(info, R.id.order_remark));
    }

    @Test
    public void takingAnOrderMovesItToWaitingForTheVisitAndCloses() {
        GrabOrderActivity grab = open(GrabOrderActivity.class, 101, 0);
        assertEquals("日常保洁", text(grab, R.id.order_bis_type));
        assertEquals("3×(50.0/小时)", text(grab, R.id.item_order_service_con));
        assertEquals("待接单", text(grab, R.id.item_order_state));
        tap(grab, R.id.sure_order);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(grab.isFinishing());
        // Taking moves order 101 from waiting to status 4 and also sets its arrival time on the
        // server.
        assertEquals(4, status(101));
        assertEquals("2026-12-20 08:00", server.data.order(101).arrivalDatetime);
    }

    @Test
    public void refusingAnOrderMovesItToRefusedAndCloses() {
        GrabOrderActivity grab = open(GrabOrderActivity.class, 102, 0);
        tap(grab, R.id.cancle_order);
        assertEquals("接单已拒接", ShadowToast.getTextOfLatestToast());
        assertTrue(grab.isFinishing());
        assertEquals(6, status(102));
    }

    @Test
    public void arrivingStartsTheService() {
        StartServiceActivity start = open(StartServiceActivity.class, 106, 4);
        // The same arrive button reads differently by state: state 4 shows the arrive text and
        // moves the order to 5, while state 5 shows the end text and moves it to 7.
        assertEquals("我已到达开始服务", text(start, R.id.arrive));
        tap(start, R.id.arrive);
        assertEquals("确认到达，开始服务", ShadowToast.getTextOfLatestToast());
        assertTrue(start.isFinishing());
        assertEquals(5, status(106));
    }

    @Test
    public void endingTheServiceCompletesTheOrder() {
        StartServiceActivity start = open(StartServiceActivity.class, 108, 5);
        assertEquals("结束服务", text(start, R.id.arrive));
        tap(start, R.id.arrive);
        assertEquals("服务完成", ShadowToast.getTextOfLatestToast());
        assertTrue(start.isFinishing());
        assertEquals(7, status(108));
    }

    @Test
    public void aRefusedMoveToastsTheServersMessageAndStays() {
        // Order 108 is at status 5, but the screen is told state 4, so it sends the arrive move.
        // The server refuses it, leaving the status at 5 and the screen open.
        StartServiceActivity start = open(StartServiceActivity.class, 108, 4); // 108 is already in service
        tap(start, R.id.arrive);
        assertEquals("订单状态不允许此操作", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());
        assertEquals(5, status(108));
    }

    @Test
    public void questionOpensTheProblemReportForTheOrder() {
        StartServiceActivity start = open(StartServiceActivity.class, 106, 4);
        // The question tap must start the report with this screen's order id.
        click(start.findViewById(R.id.question));
        Intent opened = next();
        assertEquals(OrderQuesationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(106, opened.getIntExtra("orderId", 0));
    }
}
