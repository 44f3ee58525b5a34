package com.ixmeren.beedao_staff;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ixmeren.beedao_staff.ui.activity.QuestionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The feedback form opened from the profile tab's mine_question row. */
public class FeedbackTest extends AppCase {

    private void send(QuestionActivity form, String description) {
        ((EditText) form.findViewById(R.id.question_con)).setText(description);
        click(form.findViewById(R.id.question_commit));
        // Commit opens a confirmation dialog, and its positive button is what sends, so every send
        // here passes through it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void feedbackWithAPictureReachesTheServer() throws Exception {
        login();
        QuestionActivity form = launch(QuestionActivity.class);
        String url = pickPicture(form);
        // The description is sent with spaces around it and is expected back trimmed in the stored
        // problem.
        send(form, "  订单列表加载慢 ");
        waitFor(form::isFinishing);
        assertEquals("问题已提交", ShadowToast.getTextOfLatestToast());
        synchronized (server.data) {
            Data.Problem sent = server.data.problems.get(0);
            assertEquals(EMPLOYEE, sent.employeeId);
            assertEquals("订单列表加载慢", sent.description);
            assertEquals(url, sent.picture);
        }
    }

    @Test
    public void anEmptyDescriptionIsRefusedAndTheFormStays() {
        login();
        QuestionActivity form = launch(QuestionActivity.class);
        send(form, " ");
        waitFor(() -> "请填写问题描述".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        synchronized (server.data) {
            assertTrue(server.data.problems.isEmpty());
        }
    }
}
