/*
 * Shared base for the app's Robolectric tests. Each test gets a new stub server, whose port
 * reaches the app's request stack through a system property, plus helpers that drive screens as a
 * user would. Requests run on background NoHttp threads while their results are posted to the
 * paused main looper. That is why nearly every helper idles the looper and polls (waitFor,
 * answered, settle) instead of assuming an answer has arrived. Setup clears static state that
 * outlives a test in the shared JVM, and teardown drains requests and stops countdown loops before
 * the server goes.
 */
package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.synerio.palychannelbusiness.activity.LoginActivity;
import com.synerio.palychannelbusiness.activity.MainActivity;
import com.synerio.palychannelbusiness.util.DataCodec;
import com.yanzhenjie.nohttp.rest.RequestQueue;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import server.Server;

/**
 * Every test runs the app against a fresh server replacement (stubs/server) on a free loopback
 * port; the NoHttp replacement sends the app's requests there through the "nohttp.server" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Created anew for each test. Tests reach its store to seed or remove rows mid-test, and stop
     * it to make requests fail.
     */
    protected Server server;

    @Before
    public void startServer() throws Exception {
        // Each test is a fresh start of the app, but screens of earlier tests are never destroyed:
        // a new default EventBus keeps them from answering this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static field null, EventBus.getDefault() builds a new bus on its next call.
        // Subscribers registered on the old bus then get no posts.
        bus.set(null, null);
        // The app starts with no tap recorded; this JVM keeps DataCodec's last tap time from earlier tests,
        // whose clocks started again at the same time, so the home tab's first tap would count as a repeat.
        Field last = DataCodec.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
        // Port 0 lets the server take any free port. port() reports the one it got, which is read
        // right after to build the property.
        server = Server.start(0);
        System.setProperty("nohttp.server", "127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() throws Exception {
        // An answer still on its way would reach the next test's screens (a toast, say): let it arrive here.
        answered();
        // The SMS screens' countdown threads outlive them; they would post into the next test.
        for (Stage stage : Stage.values()) {
            // Every screen in every lifecycle stage is searched. Only fields declared by the
            // screen's own class are seen, not inherited ones, and a screen with neither field
            // name is left untouched.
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
        // Cleared before the server stops, so the property never names a server that is gone.
        System.clearProperty("nohttp.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds: answers arrive from background threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        // The deadline is 10 s of wall-clock time. The condition is checked after each idle, so
        // one that already holds costs one idle and no sleep.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A false or null result keeps polling. An exception from the condition (a missing
                // view, a bad cast) or an interrupt fails at once as an AssertionError instead of
                // waiting out the time.
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        // fail throws, so a time-out ends the test here.
        fail("timed out waiting");
    }

    /**
     * Waits until the app has no request on its way (none queued, every NoHttp thread waiting for work) and
     * every answer has reached its screen, as a user waits for a screen to load before using it.
     */
    protected static void answered() {
        Queue<Runnable> queued;
        try {
            // RequestQueue keeps its thread pool in a private field. Its work queue is fetched
            // once and then polled live.
            Field executor = RequestQueue.class.getDeclaredField("executor");
            executor.setAccessible(true);
            queued = ((ThreadPoolExecutor) executor.get(MyApp.requestQueue)).getQueue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // All three must hold in the same poll: nothing queued, every thread named NoHttp both
        // inside getTask and not RUNNABLE, and the looper idle after the idle that ran the posted
        // results. Requiring both the frame and the state keeps a worker that is just entering or
        // leaving getTask from counting as idle. With no NoHttp threads at all, allMatch is true.
        waitFor(() -> queued.isEmpty() && Thread.getAllStackTraces().entrySet().stream()
                .filter(thread -> thread.getKey().getName().equals("NoHttp"))
                .allMatch(thread -> Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getMethodName().equals("getTask"))
                        && thread.getKey().getState() != Thread.State.RUNNABLE)
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Lets pending answers arrive when there is nothing to wait for on screen. */
    protected static void settle() {
        // 25 rounds of idling and a 20 ms sleep, about half a second in all. An interrupt ends the
        // wait early without failing.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(0);
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in through LoginActivity, as a user does, leaving the prefs as login leaves them; the main
     * screen login starts is left aside (tests open the screens they need).
     */
    protected void login(String userName, String password) {
        // setup() runs the lifecycle through resume and makes the screen visible, so its views are
        // ready for typing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, userName);
        type(login, R.id.password, password);
        click(login, R.id.btn_login);
        // Login finishes the screen only on success. A refused login leaves it open until waitFor
        // times out.
        waitFor(login::isFinishing);
        shadowOf(login).clearNextStartedActivities();
    }

    protected void loginOwner() {
        login("13800000001", "123456");
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // A null intent becomes an empty one. A given intent is changed in place by setClass.
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(RuntimeEnvironment.getApplication(), cls);
        ActivityController<T> controller = Robolectric.buildActivity(cls, i);
        return controller.setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    /** The main screen as login leaves it, turned to its "my" tab. */
    protected static MainActivity openMyTab() {
        MainActivity main = open(MainActivity.class);
        // The tab tap starts the tab's request, and answered() waits for its result to land.
        click(main, R.id.rb_my);
        answered();
        return main;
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
        // The view must be a TextView or a subclass (EditText and Button qualify), or the cast
        // fails. Inside a waitFor condition, that failure becomes an AssertionError at once.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        // Searched from the window's decor view, so views inside the activity's fragments are
        // found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * setText fires the field's text watchers as typing would, but sends no key events.
     */
    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** Waits until the view shows the text; on a time-out, fails with what it shows. */
    protected static void await(View root, int id, String expected) {
        try {
            waitFor(() -> expected.equals(text(root, id)));
        } catch (AssertionError e) {
            // Reached only after a time-out. It compares once more with the final text, so the
            // failure shows expected against actual rather than a bare time-out.
            assertEquals(expected, text(root, id));
        }
    }

    protected static void await(Activity activity, int id, String expected) {
        await(activity.getWindow().getDecorView(), id, expected);
    }

    protected static void waitForToast(String text) {
        // Only the latest toast counts. A matching toast followed by another one does not satisfy
        // the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The intent of the activity the given one started last, which must be of the class (some starts follow an answer). */
    protected static Intent started(Activity from, Class<? extends Activity> cls) {
        // Polls because some starts happen only once an answer arrives. peek leaves the intent in
        // place for getNextStartedActivity, which consumes it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        if (!cls.getName().equals(started.getComponent().getClassName())) {
            fail("expected " + cls.getSimpleName() + " to start, got " + started);
        }
        return started;
    }

    /** The activity the given one started last, built and set up as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The started intent is consumed, so calling next twice for one start would wait for a
        // second start.
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Activity finished) {
        // The finished screen must already have called finish(). Its own intent serves as the
        // request it answers.
        assertTrue(finished.isFinishing());
        // Robolectric matches this intent against the caller's startActivityForResult calls to
        // find the request code passed to onActivityResult.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view that opens a picker, taps the picker's row and hands its result back. */
    protected static <T extends Activity> void pickFrom(Activity from, int id, Class<T> cls, int position) {
        click(from, id);
        T picker = next(from, cls);
        // The picker's list is taken only once its adapter is set, and the row is tapped only
        // after it has been laid out.
        click(row(list(picker), position));
        returnResult(from, picker);
    }

    /** The activity's fragment of the class, once it has its view. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        // A one-slot array lets the lambda hand the match back, since the locals it captures must
        // be effectively final.
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment whose view is not created yet is skipped, so callers can search its
                // view right away. The first match in the manager's order wins.
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return cls.cast(found[0]);
    }

    /** The list (R.id.recyclerview) in the screen or page, once it has its adapter. */
    protected static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerview);
        // Waits only for an adapter to be set; the adapter may still be empty.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    protected static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    /**
     * The row at the adapter position, once the list has it, laid out and scrolled to it; no answer comes in
     * between (a new adapter would drop the scroll).
     */
    protected static View row(RecyclerView list, int position) {
        // Waits for at least position + 1 items: position 3 needs a count of 4.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Laid out before the scroll so the list has a size, and again after it so the holder
        // scrolled to is bound and attached.
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            fail("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /**
     * Robolectric draws no frames, so the list is measured and laid out by hand, at its own size
     * or at 320×470 px while it has none.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : 320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight() > 0 ? list.getHeight() : 470, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
    }

    /** The user scrolls to the last row and lets go: the list asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        // Calls the list's own onScrollStateChanged directly with IDLE, as if a scroll had just
        // ended with the last row on screen. No touch is simulated.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The user scrolls to the end until no more rows come: the list has its last page and asks for no more. */
    protected static void scrollToTheLastPage(RecyclerView list) {
        int rows;
        // Stops after the first round that adds no rows. With 18 items in pages of 10, the counts
        // go 10, 18, 18: three scrolls.
        do {
            rows = list.getAdapter().getItemCount();
            scrollToEnd(list);
            answered();
        } while (list.getAdapter().getItemCount() > rows);
    }

    /** A new query at the list's end: its first page shows, and a scroll to its end brings the rest. */
    protected static void pagesAgain(RecyclerView list, Runnable query, int firstPage, int all) {
        // The query should reset the list to its first page. Both counts are read only after every
        // request has been answered.
        query.run();
        answered();
        assertEquals(firstPage, list.getAdapter().getItemCount());
        scrollToEnd(list);
        answered();
        assertEquals(all, list.getAdapter().getItemCount());
    }

    /** More ticket checks (scans rows) like the seed's one, under new ids. */
    protected void copyScans(int scanHistoryId, int count) {
        for (int k = 0; k < count; k++) {
            // deepCopy keeps the stored seed row from being shared. Only the id is replaced, so
            // every other field of the seed row is kept.
            JsonObject scan = server.store().find("scans", "ScanHistoryId", scanHistoryId).deepCopy();
            scan.addProperty("ScanHistoryId", server.store().nextId("scans", "ScanHistoryId"));
            server.store().insert("scans", scan);
        }
    }

    /** More projects of the venue, 项目0 to 项目(count-1) at 20 (ids from 400), so the project lists run past the screen. */
    protected void moreProjects(int count) {
        for (int k = 0; k < count; k++) {
            // Copies of product 101 with only the id and name changed. A count of 3 adds ids 400,
            // 401 and 402, named 项目0, 项目1 and 项目2.
            JsonObject pdu = server.store().find("products", "PduId", 101).deepCopy();
            pdu.addProperty("PduId", 400 + k);
            pdu.addProperty("PduName", "项目" + k);
            server.store().insert("products", pdu);
        }
    }

    /** The query fails (the server is gone): its one toast names the failure and no loading dialog stays. */
    protected static void failureShown(Runnable query) {
        // Counted before the query, so exactly one new toast is required, not merely a matching
        // latest one.
        int toasts = ShadowToast.shownToastCount();
        query.run();
        answered();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        // Only the most recent dialog is checked. If no dialog was ever shown, getLatestDialog
        // gives null and this line throws.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A downward drag from the top of the list, longer than the pull distance. */
    protected static void pullToRefresh(RecyclerView list) {
        // Coordinates are in px within the list: a touch at y 10, a move in two steps to y 300
        // (290 px down), then the release. All events share the down time t.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 150, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 300, 0));
    }

    /**
     * A pull on the swipe layout: it shows its spinner and, once the spinner's animation has run (Robolectric
     * draws no frames), calls the listener the screen gave it.
     */
    protected static void pullToRefresh(SwipeRefreshLayout layout) {
        // setRefreshing(true) alone does not call the listener. So the listener is read from the
        // private mListener field and called directly; a layout with no listener set throws a
        // NullPointerException here.
        layout.setRefreshing(true);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Checks the message of the dialog on screen and taps its "确定". */
    protected static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Compares the whole message text, so the latest AlertDialog must be one built with a
        // message.
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Picks a day in the date picker the screen has opened. */
    protected static void pickDate(LocalDate day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run 1–12 while the picker's run 0–11, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button makes the platform dialog report the set date through its
        // OnDateSetListener.
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
