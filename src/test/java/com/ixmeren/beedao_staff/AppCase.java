package com.ixmeren.beedao_staff;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmeren.beedao_staff.net.Url;
import com.ixmeren.beedao_staff.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: a fresh stand-in server from stubs/ for each test, at the port where the build
 * points the app (127.0.0.1:8082), and helpers that drive the app the way its user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected static final int EMPLOYEE = 7;
    protected StubServer server;
    protected Application app;
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start(URI.create(Url.BaseUrl).getPort(), "stubs/server/seed.json");
    }

    /** Closes the screens that the test opened (they leave the shared EventBus), then the server. */
    @After
    public void stopServer() {
        for (ActivityController<?> screen : launched) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    /** Takes the server down: the app's next requests fail on the network. */
    protected void serverDown() {
        server.stop();
    }

    /** A fresh server from the seed in place of the one taken down, and a new session on it. */
    protected void serverUp() {
        startServer();
        login();
    }

    /** How many answers or network failures have reached the app so far. */
    protected static int answers() {
        return ShadowLog.getLogsForTag("request===").size();
    }

    /** Stores a session of the seed's employee 7, as LoginActivity does after a login. */
    protected void login() {
        SharedPreferenceUtil.put(app, "account", "13800000001");
        SharedPreferenceUtil.put(app, "userid", EMPLOYEE);
        SharedPreferenceUtil.put(app, "token", server.login("13800000001"));
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
            launched.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(app, type));
    }

    /** The activity that the app asked to start last, or null. */
    protected Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, while the network answers on its threads. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Drags a refresh layout's list down (dy > 0, from its top) or up (dy < 0, from its end) and releases;
     * what the release asks for is not yet answered.
     */
    protected static void pull(View layout, int dy) {
        RecyclerView list = (RecyclerView) ((ViewGroup) layout).getChildAt(0);
        list.scrollToPosition(dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 2}, {MotionEvent.ACTION_MOVE, dy},
                {MotionEvent.ACTION_UP, dy}};
        for (int[] move : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, move[0], 100, 150 + move[1], 0));
        }
    }

    /** Picks one picture and waits until its upload has answered; returns its URL. */
    protected String pickPicture(Activity screen) throws IOException {
        File picture = File.createTempFile("picture", ".jpg");
        picture.deleteOnExit();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        click(screen.findViewById(R.id.question_img1));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> ShadowLog.getLogsForTag("request===").stream()
                .anyMatch(log -> log.msg.startsWith("employee/employee/uploadTest*")));
        synchronized (server.data) {
            return server.baseUrl() + "files/" + server.data.uploads.get(0);
        }
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every visible text under the view, in layout order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
