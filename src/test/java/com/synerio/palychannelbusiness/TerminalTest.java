/*
 * Drives the terminal screens under Robolectric against a local test server, and reads the
 * server's store back to check the results. openTerminals logs the owner in and waits for the
 * project list. addTerminalFor picks a row and builds the bind screen from the intent the list
 * screen started, and submit types a capacity before tapping confirm. The binding tests advance
 * the main looper in two-second steps to watch the bind screen poll the server. They hand the
 * displayed QR bitmap to a TicketTerminal client that reports a scan to the same server, then
 * check that polling ends once the bind is seen or the screen is destroyed.
 */
package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.synerio.palychannelbusiness.activity.terminal.TerminalActivity;
import com.synerio.palychannelbusiness.activity.terminal.TerminalAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;
import terminal.TicketTerminal;

/** J50 manage the venue's ticket-check terminals, J51 bind a terminal to a project by its QR code. */
public class TerminalTest extends AppTestBase {

    /** The venue's 1号验票机 (cashMacs 303), a ticket-check terminal of 欢乐谷游乐场. */
    private static final String TERMINAL_303 = "00000000-0000-4000-8000-000000000303";

    /**
     * Set by openTerminals and read by addTerminalFor, so openTerminals must run first in each
     * test.
     */
    private TerminalActivity terminals;

    private void openTerminals() {
        loginOwner();
        terminals = open(TerminalActivity.class);
        ListView list = (ListView) terminals.findViewById(R.id.listView);
        // The adapter appears only after the project list has loaded, so waiting for it keeps
        // later row clicks off an empty list.
        waitFor(() -> list.getAdapter() != null);
    }

    /** Picks the project in the list and taps 添加设备: the bind screen, as TerminalActivity starts it. */
    private ActivityController<TerminalAddActivity> addTerminalFor(int position) {
        ListView list = (ListView) terminals.findViewById(R.id.listView);
        // The selected row decides which project the bind screen is for: row 0 leads to PduId 101
        // and row 2 to a different title, as the tests assert.
        shadowOf(list).performItemClick(position);
        click(terminals, R.id.add);
        // Building from the exact intent TerminalActivity started carries its extras for the
        // chosen project; setup() runs create, start and resume, so the views and the polling are
        // live.
        return Robolectric.buildActivity(TerminalAddActivity.class, started(terminals, TerminalAddActivity.class)).setup();
    }

    private static void submit(TerminalAddActivity add, String maxCount) {
        // Resetting first means any toast asserted afterwards comes from this submit, not an
        // earlier one.
        ShadowToast.reset();
        type(add, R.id.maxCount, maxCount);
        click(add, R.id.confirm);
    }

    private static void tapAndWaitFor(TerminalActivity activity, int id, String toast) {
        ShadowToast.reset();
        click(activity, id);
        waitForToast(toast);
    }

    /** Two seconds pass: the screen asks the server once, and the answer has come back when the next ask is due. */
    private static void nextPoll() {
        // Advancing the paused main looper by 2 s runs the poll that has fallen due; the clock
        // read right after marks the moment it was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long asked = SystemClock.uptimeMillis();
        // The answer counts as handled once the next scheduled task lies after that moment,
        // because the screen has then queued its next ask.
        waitFor(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > asked);
    }

    private static int state(Store store, int cashMacId) {
        // The tests read 0 here after stop and 1 after start.
        return Store.i(store.find("cashMacs", "CashMacId", cashMacId), "StateId");
    }

    @Test
    public void commandsReachTheVenuesTerminalsAndAddOpensTheBindScreen() {
        openTerminals();
        ListView list = (ListView) terminals.findViewById(R.id.listView);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("旋转木马", list.getAdapter().getItem(0));

        // Stop is checked on both terminals 303 and 304, so one tap reaches every terminal of the
        // venue; query fails while they are stopped and succeeds once they are started.
        tapAndWaitFor(terminals, R.id.stop, "执行成功");
        assertEquals(0, state(server.store(), 303));
        assertEquals(0, state(server.store(), 304));
        tapAndWaitFor(terminals, R.id.query, "执行失败");
        tapAndWaitFor(terminals, R.id.start, "执行成功");
        assertEquals(1, state(server.store(), 303));
        tapAndWaitFor(terminals, R.id.query, "执行成功");

        TerminalAddActivity add = addTerminalFor(2).get();
        assertEquals("过山车", text(add, R.id.title_text));
        assertEquals("产品：过山车", text(add, R.id.choose_pduName));
    }

    @Test
    public void theTerminalScansTheCodeAndThePhoneShowsItBound() throws Exception {
        openTerminals();
        TerminalAddActivity add = addTerminalFor(0).get();
        submit(add, "20");
        waitFor(() -> add.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
        // The bind row is looked up by the code the screen shows, so PduId 101 and MaxCount 20 tie
        // that code to row 0 and to the typed capacity.
        JsonObject bind = server.store().find("terminalBinds", "ScanCode", text(add, R.id.code));
        assertEquals(101, Store.i(bind, "PduId"));
        assertEquals(20, Store.i(bind, "MaxCount"));

        // Not scanned yet: the screen keeps asking every 2 s.
        nextPoll();
        nextPoll();
        assertEquals(View.GONE, add.findViewById(R.id.ll_result).getVisibility());

        // The bitmap actually rendered in the QR view is scanned, so the test covers the drawn
        // image and not just the code text.
        Bitmap shown = ((BitmapDrawable) ((ImageView) add.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        assertEquals("绑定成功", new TicketTerminal("127.0.0.1:" + server.port(), TERMINAL_303).scan(shown));
        // One more 2 s step lets the next poll see the scan and swap the code panel for the result
        // panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> add.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.findViewById(R.id.ll_code).getVisibility());
        assertEquals("设备：1号验票机", text(add, R.id.termina_code));
        assertEquals("商家：欢乐谷游乐场", text(add, R.id.orgName));
        assertEquals("产品：旋转木马", text(add, R.id.pduName));
        assertEquals("状态：启用", text(add, R.id.status));
        assertEquals("最大承载数：20", text(add, R.id.maxCountTv));
        assertTrue(text(add, R.id.edit_time).startsWith("配置时间：" + Store.today()));
        assertEquals("配置者：张老板", text(add, R.id.username));
        JsonObject terminal = server.store().find("cashMacs", "CashMacId", 303);
        assertEquals(101, Store.i(terminal, "PduId"));
        assertEquals(20, Store.i(terminal, "MaxCount"));
        // Bound: no further asks are due.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void closingTheScreenStopsThePolling() throws Exception {
        openTerminals();
        ActivityController<TerminalAddActivity> controller = addTerminalFor(0);
        TerminalAddActivity add = controller.get();
        submit(add, "20");
        waitFor(() -> add.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
        nextPoll();
        Bitmap shown = ((BitmapDrawable) ((ImageView) add.findViewById(R.id.qr_code)).getDrawable()).getBitmap();

        // Destroying before the scan means no later poll may run. Four seconds spans two poll
        // intervals, and the hidden result panel plus an empty queue show the loop ended with the
        // screen.
        controller.pause().stop().destroy();
        assertEquals("绑定成功", new TicketTerminal("127.0.0.1:" + server.port(), TERMINAL_303).scan(shown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        settle();
        assertEquals(View.GONE, add.findViewById(R.id.ll_result).getVisibility());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void capacityMustBeGivenAndWithin1To9999() {
        openTerminals();
        TerminalAddActivity add = addTerminalFor(0).get();
        // An empty field gets its own toast, while 0, 10000 and a value beyond the int range all
        // get the 1–9999 range toast.
        submit(add, "");
        assertEquals("请输入最大承载数", ShadowToast.getTextOfLatestToast());
        submit(add, "0");
        assertEquals("请输入1-9999", ShadowToast.getTextOfLatestToast());
        submit(add, "10000");
        assertEquals("请输入1-9999", ShadowToast.getTextOfLatestToast());
        submit(add, "99999999999");
        assertEquals("请输入1-9999", ShadowToast.getTextOfLatestToast());
        // Letting any stray request finish first shows that no bind row was written and no code
        // panel appeared.
        settle();
        assertTrue(server.store().table("terminalBinds").isEmpty());
        assertFalse(add.findViewById(R.id.ll_code).getVisibility() == View.VISIBLE);
    }
}
