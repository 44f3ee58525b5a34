/*
 * Tests OrderQuesationActivity, reached as the app reaches it. open() stores a session, launches
 * StartServiceActivity for order 108 in state 5, taps its question view, launches the intent that
 * tap started and types the report text. confirm() taps commit, presses one button of the dialog
 * that appears and waits for the screen to finish. Results are read from the stub server's
 * orderFeedbacks under its lock.
 */
package com.ixmeren.beedao_staff;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixmeren.beedao_staff.ui.activity.OrderQuesationActivity;
import com.ixmeren.beedao_staff.ui.activity.StartServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A problem report on order 108, opened from the service screen's "question". */
public class OrderProblemTest extends AppCase {

    private OrderQuesationActivity open() {
        login();
        StartServiceActivity service = launch(new Intent(app, StartServiceActivity.class)
                .putExtra("state", 5).putExtra("orderId", 108));
        click(service.findViewById(R.id.question));
        // Launching the intent that next() returned keeps the orderId extra the service screen put
        // in it.
        OrderQuesationActivity report = launch(next());
        ((EditText) report.findViewById(R.id.question_con)).setText("门锁坏了");
        return report;
    }

    private void confirm(Activity screen, int button) {
        click(screen.findViewById(R.id.question_commit));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Both buttons end with the screen finishing, which is the only signal this wait relies
        // on.
        waitFor(screen::isFinishing);
    }

    @Test
    public void theReportCarriesTheTextAndTheUploadedPicture() throws Exception {
        OrderQuesationActivity report = open();
        // pickPicture yields the URL of the uploaded picture, and the report must carry exactly
        // that one URL.
        String url = pickPicture(report);
        assertEquals(View.VISIBLE, report.findViewById(R.id.img1_del).getVisibility());
        confirm(report, DialogInterface.BUTTON_POSITIVE);
        assertEquals("问题已提交", ShadowToast.getTextOfLatestToast());
        synchronized (server.data) {
            Data.OrderFeedback sent = server.data.orderFeedbacks.get(0);
            assertEquals(108, sent.orderId);
            assertEquals("门锁坏了", sent.comments);
            assertEquals(Collections.singletonList(url), sent.imageUrls);
        }
    }

    @Test
    public void aDeletedPictureIsNotSent() throws Exception {
        OrderQuesationActivity report = open();
        pickPicture(report);
        // Tapping the delete mark hides it, and the picture's URL must then be left out of the
        // report.
        click(report.findViewById(R.id.img1_del));
        assertEquals(View.GONE, report.findViewById(R.id.img1_del).getVisibility());
        confirm(report, DialogInterface.BUTTON_POSITIVE);
        synchronized (server.data) {
            assertTrue(server.data.orderFeedbacks.get(0).imageUrls.isEmpty());
        }
    }

    @Test
    public void cancelClosesWithoutSending() {
        OrderQuesationActivity report = open();
        // The negative button also closes the screen, so the wait ends, yet no feedback may reach
        // the server.
        confirm(report, DialogInterface.BUTTON_NEGATIVE);
        synchronized (server.data) {
            assertTrue(server.data.orderFeedbacks.isEmpty());
        }
    }
}
