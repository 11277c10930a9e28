/*
 * Exercises the gift-packet screens, the random-gift settings and the promotion screens against
 * the in-memory store the test server reads, reached through server.store(). Tests seed or change
 * store rows directly, log in as the owner, and open a screen. They wait for the list or text that
 * the server's answer fills, then check what a save wrote back into the store. Packets flow from
 * the list to the add screen, which is handed a PduPacketGrade of remaining counts, and on to the
 * project picker, whose result returnResult feeds back. Random gifts run from settings to edit to
 * the project chooser the same way.
 */
package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.synerio.palychannelbusiness.activity.MainActivity;
import com.synerio.palychannelbusiness.activity.pdupacket.PduPacketActivity;
import com.synerio.palychannelbusiness.activity.pdupacket.PduPacketAddActivity;
import com.synerio.palychannelbusiness.activity.pdupacket.PduPacketDetailActivity;
import com.synerio.palychannelbusiness.activity.pdupacket.PduPacketPduListActivity;
import com.synerio.palychannelbusiness.activity.promotion.ChoosePduActivity;
import com.synerio.palychannelbusiness.activity.promotion.PromotionActivity;
import com.synerio.palychannelbusiness.activity.promotion.RandomPresentActivity;
import com.synerio.palychannelbusiness.activity.promotion.RandomPresentEditActivity;
import com.synerio.palychannelbusiness.activity.promotion.ShareImgsActivity;
import com.synerio.palychannelbusiness.bean.PduPacketGrade;
import com.synerio.palychannelbusiness.bean.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import server.Store;

/** J40–J49: gift packets, random gifts and promotion. */
public class PacketTest extends AppTestBase {

    // ---- screens and rows ----

    private static int rows(Activity a) {
        // Counts the adapter's items, which include rows never laid out. The tests that pick the
        // last of 30 projects depend on that.
        return list(a).getAdapter().getItemCount();
    }

    private static View row(Activity a, int position) {
        return row(list(a), position);
    }

    /** The packet list with its first answer in. */
    private PduPacketActivity packetList() {
        PduPacketActivity a = open(PduPacketActivity.class);
        list(a);
        return a;
    }

    /**
     * Uses setChecked(true) rather than a click, so the box ends up checked even if it already
     * was, where a click would toggle it off.
     */
    private static void check(Activity a, int id) {
        ((CheckBox) a.findViewById(id)).setChecked(true);
    }

    /** The packet list's add button, answered by the remaining counts: the add screen it opens. */
    private static PduPacketAddActivity addScreen(PduPacketActivity list) {
        // At the packet limit the tap shows a toast and starts nothing (see
        // addIsRefusedOnceTheGradesLimitIsReached), so next() here assumes room is left.
        click(list, R.id.title_right_btn);
        return next(list, PduPacketAddActivity.class);
    }

    /** Picks projects in the picker the add screen opens: (row, extra taps on +) pairs, back on the add screen. */
    private static PduPacketPduListActivity pickProjects(PduPacketAddActivity add, int... rowAndPlus) {
        // Arguments come in pairs. For example, pickProjects(add, 0, 2, 6, 0) checks row 0 and
        // taps its + twice, then checks row 6 with no extra taps. The array must have even length,
        // because rowAndPlus[i + 1] is read for every pair.
        click(add, R.id.choose_pdu);
        PduPacketPduListActivity picker = next(add, PduPacketPduListActivity.class);
        // Rows are touched only after the picker's project list has arrived.
        waitFor(() -> rows(picker) > 0);
        for (int i = 0; i < rowAndPlus.length; i += 2) {
            View r = row(picker, rowAndPlus[i]);
            ((CheckBox) r.findViewById(R.id.cb_pduname)).setChecked(true);
            for (int k = 0; k < rowAndPlus[i + 1]; k++) {
                click(r.findViewById(R.id.jia));
            }
        }
        return picker;
    }

    /**
     * Reads the store's row rather than the screen, so tests can check what a save wrote or change
     * a packet before a refresh.
     */
    private JsonObject packetRow(int cardModelId) {
        return server.store().find("cardModels", "CardModelId", cardModelId);
    }

    private static boolean ticked(View row, int id) {
        return ((CheckBox) row.findViewById(id)).isChecked();
    }

    // ---- J40–J44 gift packets ----

    @Test
    public void packetListFiltersByChannelRefreshesAndOpensARow() {
        loginOwner();
        MainActivity main = openMyTab();
        click(main, R.id.pdu_packet);
        PduPacketActivity a = next(main, PduPacketActivity.class);
        // The owner's venue starts with four packets, and only the fourth shows its isFail view
        // among the rows checked.
        waitFor(() -> rows(a) == 4);
        View first = row(a, 0);
        assertEquals("100元畅玩卡", text(first, R.id.pdu_packet_name));
        assertEquals("4", text(first, R.id.num));
        assertEquals("￥100.0", text(first, R.id.amount));
        assertEquals(View.VISIBLE, row(a, 3).findViewById(R.id.isFail).getVisibility());

        // Each channel filter leaves three of the four rows, so one packet, 401 in row 0, counts
        // for both channels and the rest for one each.
        click(a, R.id.online);
        waitFor(() -> rows(a) == 3);
        assertEquals("亲子套票", text(row(a, 1), R.id.pdu_packet_name));
        click(a, R.id.offline);
        // The name is checked too, because the count is three on both tabs and alone cannot tell
        // the offline answer from the online one.
        waitFor(() -> rows(a) == 3 && "十次卡".equals(text(row(a, 1), R.id.pdu_packet_name)));

        // Flagging 403 deleted in the store and pulling to refresh drops the offline tab to two
        // rows, so the refresh queries again with the current filter.
        packetRow(403).addProperty("DelFlag", 1);
        pullToRefresh(list(a));
        waitFor(() -> rows(a) == 2);

        click(row(a, 0));
        PduPacketDetailActivity detail = next(a, PduPacketDetailActivity.class);
        assertEquals("100元畅玩卡", text(detail, R.id.pdu_packet_name));
    }

    @Test
    public void aTabAfterAPullLoadsBehindTheDialog() {
        loginOwner();
        PduPacketActivity a = packetList();
        pullToRefresh(list(a));
        answered();
        // Holding the store's lock keeps the server from answering, so the tab's loading dialog is
        // still up when checked. Once the lock is released, the online rows arrive and the dialog
        // is gone.
        synchronized (server.store()) {
            click(a, R.id.online);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        waitFor(() -> rows(a) == 3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addedPacketJoinsTheListAndUsesUpTheLimit() {
        loginOwner();
        PduPacketActivity list = packetList();
        PduPacketAddActivity add = addScreen(list);
        // The grade holds what is left, not totals. With 4 of the 10 allowed packets used, max is
        // 6 and offline 3. After one offline packet is added, max is 5 and offline 2.
        PduPacketGrade grade = (PduPacketGrade) add.getIntent().getSerializableExtra("grade");
        assertEquals(6, grade.getMaxCount());
        assertEquals(3, grade.getOfflineCount());
        type(add, R.id.pdu_packet_name, "周末双人票");
        check(add, R.id.cb_offline);
        // Row 0 with one extra + gives quantity 2. At 20 per unit, shown by the other picker
        // tests, that makes the 40.0 Par and the Num of 2 checked below.
        PduPacketPduListActivity picker = pickProjects(add, 0, 1);
        click(picker, R.id.btn_confirm);
        returnResult(add, picker);
        type(add, R.id.amount, "35");
        type(add, R.id.timeSpan, "30");
        click(add, R.id.btn_save);
        waitForToast("添加成功");

        // The new packet takes id 406, after the seeded ones. With only the offline box checked,
        // PlatformTypeId is 2.
        JsonObject added = packetRow(406);
        assertEquals("周末双人票", Store.s(added, "CardModelText"));
        assertEquals(2, Store.i(added, "PlatformTypeId"));
        assertEquals(40.0, Store.d(added, "Par"), 0.001);
        assertEquals(2, Store.i(server.store().find("cardModelPdus", "CardModelId", 406), "Num"));
        // Handing the add screen's result to the list makes it reload, and a fifth row appears.
        returnResult(list, add);
        waitFor(() -> rows(list) == 5);
        PduPacketGrade after = (PduPacketGrade) addScreen(list).getIntent().getSerializableExtra("grade");
        assertEquals(5, after.getMaxCount());
        assertEquals(2, after.getOfflineCount());
        assertEquals(3, after.getOnlineCount());
    }

    @Test
    public void packetInputIsCheckedInOrder() {
        loginOwner();
        PduPacketAddActivity add = addScreen(packetList());
        // Each save tap meets only the first failing check. The fields are therefore filled one at
        // a time in the order the screen tests them: name, channel, projects, price, then
        // validity.
        click(add, R.id.btn_save);
        assertEquals("请输入礼包名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.pdu_packet_name, "暑期套票");
        click(add, R.id.btn_save);
        assertEquals("请选择销售环境", ShadowToast.getTextOfLatestToast());
        check(add, R.id.cb_online);
        click(add, R.id.btn_save);
        assertEquals("请选择游玩项目", ShadowToast.getTextOfLatestToast());
        PduPacketPduListActivity picker = pickProjects(add, 0, 0);
        click(picker, R.id.btn_confirm);
        returnResult(add, picker);
        click(add, R.id.btn_save);
        assertEquals("请输入售价", ShadowToast.getTextOfLatestToast());
        // A malformed number gets its own message, separate from an empty price.
        type(add, R.id.amount, "1.2.3");
        click(add, R.id.btn_save);
        assertEquals("请输入正确的售价", ShadowToast.getTextOfLatestToast());
        // One unit of row 0 makes the original price 20, so 25 is refused as not below it and 18
        // passes.
        type(add, R.id.amount, "25");
        click(add, R.id.btn_save);
        assertEquals("售价应小于原价", ShadowToast.getTextOfLatestToast());
        type(add, R.id.amount, "18");
        click(add, R.id.btn_save);
        assertEquals("请输入项目有效期", ShadowToast.getTextOfLatestToast());
        // Validity must be a whole number: 7.5 is refused as malformed, and 0 as not above zero.
        type(add, R.id.timeSpan, "7.5");
        click(add, R.id.btn_save);
        assertEquals("请输入正确的项目有效期", ShadowToast.getTextOfLatestToast());
        type(add, R.id.timeSpan, "0");
        click(add, R.id.btn_save);
        assertEquals("项目有效期必须大于0", ShadowToast.getTextOfLatestToast());
        // After settling, the screen is still open and the store still has its five cardModels
        // rows, so no refused save reached the server.
        settle();
        assertFalse(add.isFinishing());
        assertEquals(5, server.store().table("cardModels").size());
    }

    @Test
    public void addIsRefusedOnceTheGradesLimitIsReached() {
        // Grade 1 allows 10 packets; the venue has 4.
        for (int i = 0; i < 6; i++) {
            // Six extra online packets for org 1001 bring the venue to its limit of 10. Ids from
            // 500 keep clear of the seeded ones.
            JsonObject p = new JsonObject();
            p.addProperty("CardModelId", 500 + i);
            p.addProperty("OrgId", 1001);
            p.addProperty("CardModelText", "套票" + i);
            p.addProperty("PlatformTypeId", 2);
            p.addProperty("DelFlag", 0);
            server.store().insert("cardModels", p);
        }
        loginOwner();
        PduPacketActivity list = packetList();
        assertEquals(10, rows(list));
        click(list, R.id.title_right_btn);
        // The limit is checked on the add tap itself: a toast, and no activity started.
        waitForToast("礼包已达到上限");
        assertNull(shadowOf(list).peekNextStartedActivity());
    }

    @Test
    public void editedPacketIsSaved() {
        loginOwner();
        PduPacketActivity list = packetList();
        // 100元畅玩卡 is sold on both channels: both boxes are checked, and the save keeps it so.
        click(row(list, 0));
        PduPacketDetailActivity detail = next(list, PduPacketDetailActivity.class);
        click(detail, R.id.btn_edit);
        PduPacketAddActivity edit = next(detail, PduPacketAddActivity.class);
        assertEquals("编辑礼包", text(edit, R.id.title_text));
        assertEquals("100元畅玩卡", text(edit, R.id.pdu_packet_name));
        // In edit mode the project chooser is hidden, so an edit changes name, channels, price and
        // validity but not the projects.
        assertEquals(View.GONE, edit.findViewById(R.id.choose_pdu).getVisibility());
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_online)).isChecked());
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_offline)).isChecked());
        type(edit, R.id.pdu_packet_name, "畅玩卡100元");
        type(edit, R.id.amount, "85");
        type(edit, R.id.timeSpan, "180");
        click(edit, R.id.btn_save);
        waitForToast("修改成功");
        JsonObject p = packetRow(401);
        assertEquals("畅玩卡100元", Store.s(p, "CardModelText"));
        // With both channel boxes checked the save writes PlatformTypeId 0, against 2 for offline
        // only in the add test.
        assertEquals(0, Store.i(p, "PlatformTypeId"));
        // The typed price is stored in Cash. The add test instead checks Par, which holds the
        // project total.
        assertEquals(85.0, Store.d(p, "Cash"), 0.001);
        assertEquals(180, Store.i(p, "TimeSpan"));
        // Once the edit screen's result is handed back, the detail screen finishes with RESULT_OK,
        // passing the change on to the list.
        returnResult(detail, edit);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void packetDetailShowsThePacketAndDeletesIt() {
        loginOwner();
        PduPacketActivity list = packetList();
        click(row(list, 0));
        PduPacketDetailActivity detail = next(list, PduPacketDetailActivity.class);
        assertEquals("线下", text(detail, R.id.type));
        assertEquals("4", text(detail, R.id.num));
        assertEquals("￥100.0", text(detail, R.id.amount));
        assertEquals("￥120.0", text(detail, R.id.par));
        assertEquals(Store.day(-60) + "~2099-12-31", text(detail, R.id.date));
        assertEquals(2, ((ListView) detail.findViewById(R.id.listView)).getAdapter().getCount());
        assertTrue(detail.findViewById(R.id.btn_edit).isEnabled());

        // Delete asks for confirmation first. The store row is kept and flagged with DelFlag 1
        // rather than removed.
        click(detail, R.id.btn_del);
        confirm("确定删除该礼包？");
        waitForToast("删除成功");
        assertEquals(1, Store.i(packetRow(401), "DelFlag"));
        returnResult(list, detail);
        // Back on the list the deleted packet is gone, leaving three rows led by the next packet.
        waitFor(() -> rows(list) == 3);
        assertEquals("亲子套票", text(row(list, 0), R.id.pdu_packet_name));
    }

    @Test
    public void pickedProjectsAndQuantitiesComeBackWithTheirPrice() {
        // A seventh project, 激流勇进 at 50, with an id past 127.
        JsonObject rapids = server.store().find("products", "PduId", 103).deepCopy();
        // The copy keeps 103's other fields, its price among them. Java's Integer cache covers
        // -128 to 127, so id 300 gets distinct boxed objects, and the row is matched again only if
        // ids are compared by value.
        rapids.addProperty("PduId", 300);
        rapids.addProperty("PduName", "激流勇进");
        server.store().insert("products", rapids);
        loginOwner();
        PduPacketAddActivity add = addScreen(packetList());
        // Row 0 gets two extra taps, for quantity 3. Row 6, the new project, gets none, for
        // quantity 1.
        PduPacketPduListActivity picker = pickProjects(add, 0, 2, 6, 0);
        assertEquals(7, rows(picker));
        View carousel = row(picker, 0);
        assertEquals("旋转木马", ((CheckBox) carousel.findViewById(R.id.cb_pduname)).getText().toString());
        // One tap on the minus button takes the carousel from 3 to 2. On the rapids row the same
        // tap leaves 1, so quantity stops at one.
        click(carousel.findViewById(R.id.jian));
        assertEquals("2", text(carousel, R.id.num));
        View rapidsRow = row(picker, 6);
        click(rapidsRow.findViewById(R.id.jian));
        assertEquals("1", text(rapidsRow, R.id.num));
        click(picker, R.id.btn_confirm);
        returnResult(add, picker);
        // Original price is 2 × 20 for the carousel plus 1 × 50 for the rapids, giving 90.0, and
        // the add screen lists those two projects.
        assertEquals("原价：￥90.0", text(add, R.id.par));
        assertEquals(2, ((ListView) add.findViewById(R.id.listView)).getAdapter().getCount());

        // Reopening the picker restores both the checks and the quantities from what the add
        // screen holds.
        click(add, R.id.choose_pdu);
        PduPacketPduListActivity again = next(add, PduPacketPduListActivity.class);
        waitFor(() -> rows(again) == 7);
        assertTrue(((CheckBox) row(again, 0).findViewById(R.id.cb_pduname)).isChecked());
        assertEquals("2", text(row(again, 0), R.id.num));
        assertFalse(((CheckBox) row(again, 1).findViewById(R.id.cb_pduname)).isChecked());
        assertTrue(((CheckBox) row(again, 6).findViewById(R.id.cb_pduname)).isChecked());
    }

    @Test
    public void pickedProjectsStayPickedPastTheScreen() {
        // Twenty-four more projects make 30 rows, so the picker's last row sits far below the
        // first.
        moreProjects(24);
        loginOwner();
        PduPacketAddActivity add = addScreen(packetList());
        PduPacketPduListActivity picker = pickProjects(add, 0, 0);
        int last = rows(picker) - 1;
        ((CheckBox) row(picker, last).findViewById(R.id.cb_pduname)).setChecked(true);
        assertTrue(ticked(row(picker, 0), R.id.cb_pduname));
        click(picker, R.id.btn_confirm);
        returnResult(add, picker);
        // The original price of 40.0 sums row 0's 20 and the last project's price.
        assertEquals("原价：￥40.0", text(add, R.id.par));

        // Opened again and confirmed at once: the last row, never shown, stays picked.
        click(add, R.id.choose_pdu);
        PduPacketPduListActivity again = next(add, PduPacketPduListActivity.class);
        waitFor(() -> rows(again) == last + 1);
        click(again, R.id.btn_confirm);
        returnResult(add, again);
        // After a confirm with no taps there are still two projects and the same price, so the
        // selection comes from the add screen's data rather than from rows that were drawn.
        assertEquals(2, ((ListView) add.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals("原价：￥40.0", text(add, R.id.par));
    }

    // ---- J45–J47 random gifts ----

    private RandomPresentActivity randomGifts() {
        RandomPresentActivity a = open(RandomPresentActivity.class);
        // The summary text stays empty until the settings arrive, so a non-empty gift_text marks
        // the load as done.
        waitFor(() -> !text(a, R.id.gift_text).isEmpty());
        return a;
    }

    private static RandomPresentEditActivity editGifts(RandomPresentActivity gifts) {
        click(gifts, R.id.btn_edit);
        return next(gifts, RandomPresentEditActivity.class);
    }

    private static void chooseLimit(RandomPresentEditActivity edit, int option) {
        // Opens the condition dialog and picks by position. Option 0 is the unlimited one, and
        // option 2 turns the amount label into a count, as the tests below show.
        click(edit, R.id.gift_limit);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    }

    @Test
    public void randomGiftSettingsShowTheVenuesSetting() {
        loginOwner();
        RandomPresentActivity a = randomGifts();
        assertEquals("随机赠送管理", text(a, R.id.title_text));
        assertEquals("启动", text(a, R.id.status));
        assertEquals("充值完赠送", text(a, R.id.type));
        assertEquals("1 - 10元", text(a, R.id.money));
        assertEquals("7天", text(a, R.id.date));
        assertEquals("单笔充值满100元，随机赠送1-10元，7天内有效", text(a, R.id.gift_text));
    }

    @Test
    public void editedRandomGiftIsCheckedSavedAndShown() {
        loginOwner();
        RandomPresentActivity gifts = randomGifts();
        RandomPresentEditActivity edit = editGifts(gifts);
        assertEquals("单次交易金额限制", text(edit, R.id.gift_limit));
        assertEquals("100", text(edit, R.id.price));
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_day)).isChecked());
        // The checks run in order: gift amount, validity, then the condition amount. That last
        // message follows the chosen condition, so after option 2 it asks for a count instead.
        type(edit, R.id.max_money, "");
        click(edit, R.id.btn_save);
        assertEquals("请输入赠送金额", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.max_money, "20");
        type(edit, R.id.date, "");
        click(edit, R.id.btn_save);
        assertEquals("请输入赠送有效期", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.date, "12");
        type(edit, R.id.price, "");
        click(edit, R.id.btn_save);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.rb_type_2);
        chooseLimit(edit, 2);
        assertEquals("次数", text(edit, R.id.lable1));
        click(edit, R.id.btn_save);
        assertEquals("请输入次数", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.price, "3");
        click(edit, R.id.rb_hour);
        click(edit, R.id.btn_save);
        waitForToast("修改成功");

        returnResult(gifts, edit);
        // The settings screen reloads after the hand-back. Once the type text has changed, the new
        // answer is in: max 20 shows as a 1 - 20 range, validity 12 in hours, and the count 3 in
        // the summary.
        waitFor(() -> "验票完赠送".equals(text(gifts, R.id.type)));
        assertEquals("1 - 20元", text(gifts, R.id.money));
        assertEquals("12小时", text(gifts, R.id.date));
        assertEquals("每日验票满3次，随机赠送1-20元，12小时内有效", text(gifts, R.id.gift_text));
    }

    @Test
    public void unlimitedConditionSavesWithoutAnAmount() {
        loginOwner();
        RandomPresentActivity gifts = randomGifts();
        RandomPresentEditActivity edit = editGifts(gifts);
        chooseLimit(edit, 0);
        assertEquals("不限制", text(edit, R.id.gift_limit));
        // The unlimited option hides the amount row, so an empty price no longer blocks the save,
        // and both condition fields are stored as 0.
        assertEquals(View.GONE, edit.findViewById(R.id.gift_limit_1_layout).getVisibility());
        type(edit, R.id.price, "");
        click(edit, R.id.btn_save);
        waitForToast("修改成功");
        JsonObject g = server.store().find("storeGifts", "OrgId", 1001);
        assertEquals(0, Store.i(g, "ConditionTypeId"));
        assertEquals(0, Store.i(g, "Condition"));
        returnResult(gifts, edit);
        // With no condition the summary drops its threshold clause and keeps the venue's 1 to 10
        // range and 7-day validity.
        waitFor(() -> "每次充值后，随机赠送1-10元，7天内有效".equals(text(gifts, R.id.gift_text)));
    }

    @Test
    public void chosenProjectsComeBackAsIdsAndNames() {
        // Setting these fields before login makes the venue's gift a project condition with 103
        // and 105 chosen, so the edit screen opens with their names.
        JsonObject g = server.store().find("storeGifts", "OrgId", 1001);
        g.addProperty("GiftCondition", 2);
        g.addProperty("ConditionTypeId", 4);
        g.addProperty("PduCondition", "103,105");
        g.addProperty("PduConditionText", "过山车,摩天轮");
        loginOwner();
        RandomPresentEditActivity edit = editGifts(randomGifts());
        assertEquals("过山车,摩天轮", text(edit, R.id.pdu));
        click(edit, R.id.choose_pdu);
        ChoosePduActivity choose = next(edit, ChoosePduActivity.class);
        assertEquals("103,105", choose.getIntent().getStringExtra("pduIds"));
        // There are six project rows: 103 and 105 sit at rows 2 and 4, and row 5 is 106.
        waitFor(() -> rows(choose) == 6);
        assertTrue(((CheckBox) row(choose, 2).findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) row(choose, 4).findViewById(R.id.checkbox)).isChecked());
        ((CheckBox) row(choose, 4).findViewById(R.id.checkbox)).setChecked(false);
        ((CheckBox) row(choose, 5).findViewById(R.id.checkbox)).setChecked(true);
        click(choose, R.id.btn_save);
        Intent picked = shadowOf(choose).getResultIntent();
        // Ids and names come back comma-joined in no fixed order, so both are compared as sets.
        assertEquals(new HashSet<>(Arrays.asList("103", "106")), new HashSet<>(Arrays.asList(picked.getStringExtra("ids").split(","))));
        assertEquals(new HashSet<>(Arrays.asList("过山车", "小火车")), new HashSet<>(Arrays.asList(picked.getStringExtra("pdus").split(","))));

        returnResult(edit, choose);
        assertEquals(picked.getStringExtra("pdus"), text(edit, R.id.pdu));
        click(edit, R.id.btn_save);
        waitForToast("修改成功");
        // The save stores the ids string exactly as the chooser returned it.
        assertEquals(picked.getStringExtra("ids"), Store.s(server.store().find("storeGifts", "OrgId", 1001), "PduCondition"));
    }

    @Test
    public void chosenProjectsStayChosenPastTheScreen() {
        moreProjects(24);
        JsonObject g = server.store().find("storeGifts", "OrgId", 1001);
        g.addProperty("GiftCondition", 2);
        g.addProperty("ConditionTypeId", 4);
        // Project 423 is one of the added ones and lands in the last of the 30 rows.
        g.addProperty("PduCondition", "423");
        g.addProperty("PduConditionText", "项目23");
        loginOwner();
        RandomPresentEditActivity edit = editGifts(randomGifts());
        // Saved at once: the last row, never shown, stays chosen.
        click(edit, R.id.choose_pdu);
        ChoosePduActivity choose = next(edit, ChoosePduActivity.class);
        waitFor(() -> rows(choose) == 30);
        click(choose, R.id.btn_save);
        // When saved without any scrolling, the far row's id still comes back, so the preselection
        // is kept apart from the row views.
        assertEquals("423", shadowOf(choose).getResultIntent().getStringExtra("ids"));
        returnResult(edit, choose);

        click(edit, R.id.choose_pdu);
        ChoosePduActivity again = next(edit, ChoosePduActivity.class);
        waitFor(() -> rows(again) == 30);
        ((CheckBox) row(again, 0).findViewById(R.id.checkbox)).setChecked(true);
        // Ticking row 0 leaves row 29 ticked, and both ids come back.
        assertTrue(ticked(row(again, 29), R.id.checkbox));
        assertTrue(ticked(row(again, 0), R.id.checkbox));
        click(again, R.id.btn_save);
        assertEquals(new HashSet<>(Arrays.asList("101", "423")),
                new HashSet<>(Arrays.asList(shadowOf(again).getResultIntent().getStringExtra("ids").split(","))));
    }

    @Test
    public void pickersAndGiftsWaitForTheirLoad() {
        loginOwner();
        // With the server stopped nothing ever loads. Each screen's confirm, save or edit tap must
        // then do nothing: no finish and no started activity.
        server.stop();
        PduPacketPduListActivity picker = open(PduPacketPduListActivity.class);
        answered();
        click(picker, R.id.btn_confirm);
        assertFalse(picker.isFinishing());
        // The chooser gets a pduIds extra, as the edit screen passes one.
        ChoosePduActivity choose = open(ChoosePduActivity.class, new Intent().putExtra("pduIds", "103"));
        answered();
        click(choose, R.id.btn_save);
        assertFalse(choose.isFinishing());
        RandomPresentActivity gifts = open(RandomPresentActivity.class);
        answered();
        click(gifts, R.id.btn_edit);
        assertNull(shadowOf(gifts).peekNextStartedActivity());
    }

    // ---- J48–J49 promotion ----

    @Test
    public void shareImageIsPickedFromPromotion() {
        loginOwner();
        PromotionActivity promotion = open(PromotionActivity.class);
        answered();
        click(promotion, R.id.btn_choose_img);
        ShareImgsActivity images = next(promotion, ShareImgsActivity.class);
        assertEquals("选择图片", text(images, R.id.title_text));
        GridView grid = images.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
        // Clicking position 1 picks the second image. The screen then sets RESULT_OK with that
        // image's store URL in the img extra.
        grid.performItemClick(null, 1, 1);
        Intent result = shadowOf(images).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(images).getResultCode());
        assertEquals(server.store().url("/img/share2.png"), result.getStringExtra("img"));
        returnResult(promotion, images);
    }

    @Test
    public void promotionShowsSharesAndTheCustomersTheyBrought() {
        loginOwner();
        PromotionActivity a = open(PromotionActivity.class);
        ListView users = a.findViewById(R.id.listView);
        // Reading waits for both the list adapter and a share count of 3. The six customers then
        // appear in the order of the names list.
        waitFor(() -> users.getAdapter() != null && "3".equals(text(a, R.id.promotion_count)));
        assertEquals("6", text(a, R.id.user_count));
        List<String> names = Arrays.asList("新朋友", "小明妈妈", "周同学", "快乐小熊", "李女士", "陈爸爸");
        for (int i = 0; i < names.size(); i++) {
            assertEquals(names.get(i), ((User) users.getAdapter().getItem(i)).getNickName());
        }
        // getView with no recycled view checks that a row binds the nickname itself.
        assertEquals(names.get(0), text(users.getAdapter().getView(0, null, users), R.id.nickname));
    }
}
