/*
 * Exercises StaffTimeActivity against the test server. Picking one hour must save both hours to
 * server.data, and a pick made before the hours loaded is refused until the other hour is picked.
 * The end and start buttons set the employee's statusId to 3 and then 1. pick() walks the latest
 * dialog's view tree to find its wheels and its 确定 button. Every read of server.data, including
 * status(), holds the lock on that object.
 */
package com.ixmeren.beedao_staff;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.ixmeren.beedao_staff.ui.activity.StaffTimeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Service hours (time picker) and work status, sent to the server at once. */
public class StaffTimeTest extends AppCase {

    @Test
    public void pickingAStartTimeSavesBothHours() {
        login();
        StaffTimeActivity screen = launch(StaffTimeActivity.class);
        // Waiting for the end label means the server's hours, 08:00 to 18:00, are on screen before
        // anything is picked.
        waitFor(() -> text(screen, R.id.end_time).equals("下班时间18:00▼"));
        assertEquals("上班时间08:00▼", text(screen, R.id.start_time));
        pick(screen, R.id.start_time, 9, 30);
        waitFor(() -> "工作时间修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("上班时间09:30▼", text(screen, R.id.start_time));
        // Holds the same lock on server.data that status() takes, so both fields come from one
        // consistent state.
        synchronized (server.data) {
            assertEquals("09:30", server.data.employee(EMPLOYEE).startTime);
            assertEquals("18:00", server.data.employee(EMPLOYEE).endTime);
        }
    }

    @Test
    public void aTimePickedBeforeTheHoursLoadedWaitsForTheOther() {
        login();
        // With the server down, the hours request fails (answers() > 0 counts that answer), and
        // the screen knows neither hour.
        serverDown();
        StaffTimeActivity screen = launch(StaffTimeActivity.class);
        waitFor(() -> answers() > 0);
        // The server is back before any pick, so the save that follows can succeed.
        serverUp();
        pick(screen, R.id.start_time, 9, 30);
        // With only the start hour known, the screen shows this toast instead of sending.
        assertEquals("请选择上下班时间", ShadowToast.getTextOfLatestToast());
        // Once the end hour is picked too, both hours are known and 09:30 to 17:00 is sent.
        pick(screen, R.id.end_time, 17, 0);
        waitFor(() -> "工作时间修改成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.data) {
            assertEquals("09:30", server.data.employee(EMPLOYEE).startTime);
            assertEquals("17:00", server.data.employee(EMPLOYEE).endTime);
        }
    }

    @Test
    public void endAndStartSwitchTheWorkStatus() {
        login();
        StaffTimeActivity screen = launch(StaffTimeActivity.class);
        click(screen.findViewById(R.id.end));
        waitFor(() -> "工作状态修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, status());
        click(screen.findViewById(R.id.start));
        // Polls because the status change is answered asynchronously; 1 is the working state after
        // start.
        waitFor(() -> status() == 1);
    }

    private int status() {
        synchronized (server.data) {
            return server.data.employee(EMPLOYEE).statusId;
        }
    }

    /** Opens the time picker of a field, turns its hour and minute wheels and confirms. */
    private void pick(StaffTimeActivity screen, int field, int hour, int minute) {
        // The click opens the picker as a dialog, so ShadowDialog.getLatestDialog() returns it.
        click(screen.findViewById(field));
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        Button confirm = null;
        for (View v : views) {
            if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
            else if (v instanceof Button && ((Button) v).getText().toString().equals("确定")) confirm = (Button) v;
        }
        // Assumes the dialog shows exactly two wheels, hour then minute, in the order the picker
        // adds its fields.
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        click(confirm);
    }

    private static void collect(View view, List<View> out) {
        // Adds each view before its children (depth-first pre-order), so the wheels keep their
        // on-screen order in the list.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
