package com.synerio.palychannelbusiness;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synerio.palychannelbusiness.activity.LoginActivity;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import server.Server;

/**
 * Every test runs the app against a fresh server replacement (stubs/server) on a free loopback
 * port; the NoHttp replacement sends the app's requests there through the "nohttp.server" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Server server;

    @Before
    public void startServer() throws Exception {
        // Each test is a fresh start of the app, but screens of earlier tests are never destroyed:
        // a new default EventBus keeps them from answering this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = Server.start(0);
        System.setProperty("nohttp.server", "127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() throws Exception {
        // The SMS screens' countdown threads outlive them; they would post into the next test.
        for (Stage stage : Stage.values()) {
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                for (Field field : screen.getClass().getDeclaredFields()) {
                    if (field.getName().equals("countingDown") || field.getName().equals("counting")) {
                        field.setAccessible(true);
                        field.setBoolean(screen, false);
                    }
                }
            }
        }
        // ButterKnife's debounced clicks stay disabled until the main looper runs its re-enable.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("nohttp.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds: answers arrive from background threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /** Lets pending answers arrive when there is nothing to wait for on screen. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(0);
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through LoginActivity, as a user does, leaving the prefs as login leaves them. */
    protected void login(String userName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(userName);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
    }

    protected void loginOwner() {
        login("13800000001", "123456");
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> controller = Robolectric.buildActivity(cls, i);
        return controller.setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    /** A tap: ButterKnife's debounced listeners take the next tap only after the looper has run. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The activity the given one started last, built and set up as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !cls.getName().equals(started.getComponent().getClassName())) {
            fail("expected " + cls.getSimpleName() + " to start, got " + started);
        }
        return Robolectric.buildActivity(cls, started).setup().get();
    }
}
