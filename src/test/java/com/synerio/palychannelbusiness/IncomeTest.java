/*
 * Robolectric tests check the income screens of venue 1001 against the test server's seed. They
 * cover the totals, online goods and cards, cash per register with IC refunds, change-card orders,
 * yesterday's statistics, and the register and cashier pickers. Screens opened directly get their
 * range from the extras built by range. Screens reached by a tap are checked to inherit the range
 * of the screen before. Rows are inserted or edited in the store before the request meant to see
 * them. Loaded figures are read with await or waitFor, since queries answer asynchronously.
 */
package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.synerio.palychannelbusiness.activity.CashMacActivity;
import com.synerio.palychannelbusiness.activity.CashierListActivity;
import com.synerio.palychannelbusiness.activity.ChangeCardDetailActivity;
import com.synerio.palychannelbusiness.activity.YesterdayIncomeActivity;
import com.synerio.palychannelbusiness.activity.income.InComeOnlineCardActivity;
import com.synerio.palychannelbusiness.activity.income.InComeOnlinePduActivity;
import com.synerio.palychannelbusiness.activity.income.IncomeOfflineActivity;
import com.synerio.palychannelbusiness.activity.income.IncomeOfflineDetailActivity;
import com.synerio.palychannelbusiness.activity.income.IncomeOfflineRefundDetailActivity;
import com.synerio.palychannelbusiness.activity.income.IncomeOnlineActivity;
import com.synerio.palychannelbusiness.activity.income.IncomeTotalActivity;
import com.synerio.palychannelbusiness.bean.Cash;
import com.synerio.palychannelbusiness.bean.Employee;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** J07–J17: the income screens, against the seed's orders, registers and refunds of venue 1001 (day 0 = today). */
public class IncomeTest extends AppTestBase {

    /**
     * LocalDate.toString gives yyyy-MM-dd, the form the date fields show, so these compare
     * directly with the screens' text.
     */
    private static final String TODAY = LocalDate.now().toString();
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();

    @Test
    public void totalsFollowThePresetsAndOpenTheOnlineAndCashScreensWithTheRange() {
        loginOwner();
        IncomeTotalActivity total = open(IncomeTotalActivity.class);
        // Today is 205 online + 320 cash = 525. After the yesterday preset it is 190 + 200 = 390.
        await(total, R.id.total_amount, "￥525.00");
        assertEquals("￥205.00", text(total, R.id.online_amount));
        assertEquals("￥320.00", text(total, R.id.offline_amount));

        click(total, R.id.btn_yesterday);
        await(total, R.id.total_amount, "￥390.00");
        assertEquals("￥190.00", text(total, R.id.online_amount));
        assertEquals("￥200.00", text(total, R.id.offline_amount));

        click(total, R.id.online_layout);
        // The online screen opened from here must start on yesterday's range, not on today.
        IncomeOnlineActivity online = next(total, IncomeOnlineActivity.class);
        assertEquals(YESTERDAY, text(online, R.id.beginDate));
        assertEquals(YESTERDAY, text(online, R.id.endDate));
        await(online, R.id.total_amount, "￥190.00");

        click(total, R.id.offline_layout);
        IncomeOfflineActivity offline = next(total, IncomeOfflineActivity.class);
        View header = header(list(offline));
        assertEquals(YESTERDAY, text(header, R.id.beginDate));
        await(header, R.id.total_amount_2, "￥200.00");
        // Yesterday's cash header shows 200 income with 30 refunded.
        assertEquals("￥30.00", text(header, R.id.total_refund_amount));
    }

    @Test
    public void aBeginDateAfterTheEndDateIsRefusedAndSendsNothing() {
        loginOwner();
        IncomeTotalActivity total = open(IncomeTotalActivity.class);
        answered();
        click(total, R.id.btn_yesterday);
        await(total, R.id.total_amount, "￥390.00");
        // The server now holds one more cash sale for yesterday: only a query sent after this shows it.
        JsonObject sale = server.store().find("payOrders", "PayOrderId", "PO1005").deepCopy();
        sale.addProperty("PayOrderId", "PO9001");
        sale.addProperty("PayTime", YESTERDAY + " 18:00:00");
        sale.addProperty("PayCash", 10);
        sale.addProperty("Cash", 10);
        server.store().insert("payOrders", sale);

        // A begin of today after an end of yesterday is refused, and the field keeps yesterday.
        // The next pick, an end two days ago before a begin of yesterday, is refused the same way.
        click(total, R.id.beginDate);
        pickDate(LocalDate.now());
        assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());
        assertEquals(YESTERDAY, text(total, R.id.beginDate));
        click(total, R.id.endDate);
        pickDate(LocalDate.now().minusDays(2));
        assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast());
        assertEquals(YESTERDAY, text(total, R.id.endDate));
        settle();
        // The total staying at 390 after settle proves neither refused pick sent a query, since a
        // query would have added the new 10.
        assertEquals("￥390.00", text(total, R.id.total_amount));

        // A good pick only sets the date; the query button sends the range: days -3..-1 hold 520 plus the new 10.
        click(total, R.id.beginDate);
        pickDate(LocalDate.now().minusDays(3));
        assertEquals(LocalDate.now().minusDays(3).toString(), text(total, R.id.beginDate));
        assertEquals("￥390.00", text(total, R.id.total_amount));
        // Only the query button sends the range. Days −3 to −1 hold 520, plus the inserted 10,
        // which makes 530.
        click(total, R.id.btn_query);
        await(total, R.id.total_amount, "￥530.00");
    }

    @Test
    public void theYearPresetStartsOnThisYearsFirstDay() {
        loginOwner();
        IncomeTotalActivity total = open(IncomeTotalActivity.class);
        answered();
        click(total, R.id.btn_year);
        assertEquals(LocalDate.now().withDayOfYear(1).toString(), text(total, R.id.beginDate));
        assertEquals(TODAY, text(total, R.id.endDate));
    }

    @Test
    public void everyIncomeScreenShowsAFailedQuery() {
        loginOwner();
        // The refund detail and register detail screens both need a register in the cash extra
        // along with the range.
        Intent register = range(2, TODAY, TODAY).putExtra("cash", new Cash(301, "1号收银机"));
        IncomeTotalActivity total = open(IncomeTotalActivity.class);
        IncomeOnlineActivity online = open(IncomeOnlineActivity.class);
        InComeOnlineCardActivity cards = open(InComeOnlineCardActivity.class, range(2, TODAY, TODAY));
        InComeOnlinePduActivity goods = open(InComeOnlinePduActivity.class, range(2, TODAY, TODAY));
        IncomeOfflineActivity offline = open(IncomeOfflineActivity.class);
        IncomeOfflineDetailActivity detail = open(IncomeOfflineDetailActivity.class, register);
        IncomeOfflineRefundDetailActivity refunds = open(IncomeOfflineRefundDetailActivity.class, register);
        // Every screen finishes its first load while the server is up. The refund tab is chosen
        // before the stop, so both its yesterday preset and the switch back to income must send a
        // request that fails.
        answered();
        click(refunds, R.id.rb_refund);
        answered();
        // The cash header is fetched while the list still holds it, before the server stops.
        View cashHeader = header(list(offline));
        server.stop();

        failureShown(() -> click(total, R.id.btn_yesterday));
        failureShown(() -> click(online, R.id.btn_yesterday));
        failureShown(() -> click(cards, R.id.btn_yesterday));
        failureShown(() -> click(goods, R.id.btn_yesterday));
        failureShown(() -> click(cashHeader.findViewById(R.id.btn_yesterday)));
        failureShown(() -> click(detail, R.id.btn_yesterday));
        failureShown(() -> click(refunds, R.id.btn_yesterday));
        failureShown(() -> click(refunds, R.id.rb_income));
    }

    @Test
    public void yesterdaysStatisticsShowNewUsersRechargesAndPlays() {
        loginOwner();
        YesterdayIncomeActivity y = open(YesterdayIncomeActivity.class);
        // Each total sums its online and offline parts. New users are 2 + 0 and pay is 190 + 200 =
        // 390. Plays are 3 + 3 = 6, and used is 90 + 100 = 190.
        await(y, R.id.total_user_new, "2");
        assertEquals("2", text(y, R.id.online_user_new));
        assertEquals("0", text(y, R.id.offline_user_new));
        assertEquals("￥190.00", text(y, R.id.online_pay));
        assertEquals("￥200.00", text(y, R.id.offline_pay));
        assertEquals("￥390.00", text(y, R.id.total_pay));
        assertEquals("3", text(y, R.id.online_user_play));
        assertEquals("3", text(y, R.id.offline_user_play));
        assertEquals("6", text(y, R.id.total_user_play));
        assertEquals("￥90.00", text(y, R.id.online_pay_use));
        assertEquals("￥100.00", text(y, R.id.offline_pay_use));
        assertEquals("￥190.00", text(y, R.id.total_pay_use));
    }

    @Test
    public void onlineIncomeSplitsGoodsAndCardsAndOpensBothWithTheRange() {
        loginOwner();
        IncomeOnlineActivity online = open(IncomeOnlineActivity.class);
        assertEquals(TODAY, text(online, R.id.beginDate));
        // Today's online split is 2 goods orders for 125 and 1 card for 80, which makes 3 for 205.
        await(online, R.id.total_amount, "￥205.00");
        assertEquals("3", text(online, R.id.total_count));
        assertEquals("2", text(online, R.id.pdu_count));
        assertEquals("￥125.00", text(online, R.id.pdu_amount));
        assertEquals("1", text(online, R.id.card_count));
        assertEquals("￥80.00", text(online, R.id.card_amount));

        click(online, R.id.btn_yesterday);
        // Yesterday's 190 splits into 100 in cards and 90 in goods. Each screen opened from here
        // must start on yesterday.
        await(online, R.id.total_amount, "￥190.00");
        click(online, R.id.card_layout);
        InComeOnlineCardActivity cards = next(online, InComeOnlineCardActivity.class);
        assertEquals(YESTERDAY, text(cards, R.id.endDate));
        await(cards, R.id.total_amount, "￥100.00");
        click(online, R.id.pdu_layout);
        InComeOnlinePduActivity goods = next(online, InComeOnlinePduActivity.class);
        assertEquals(YESTERDAY, text(goods, R.id.beginDate));
        await(goods, R.id.total_amount, "￥90.00");
    }

    @Test
    public void onlineCardIncomeListsEachCardModel() {
        loginOwner();
        InComeOnlineCardActivity cards = open(InComeOnlineCardActivity.class, range(2, TODAY, TODAY));
        await(cards, R.id.total_amount, "￥80.00");
        assertEquals("1", text(cards, R.id.total_count));
        RecyclerView list = list(cards);
        assertEquals(1, list.getAdapter().getItemCount());
        // Rows list the name, unit price, count and income.
        assertRow(row(list, 0), "亲子套票", "￥80.00", "1", "￥80.00");
    }

    @Test
    public void onlineProjectIncomeListsEachProject() {
        loginOwner();
        InComeOnlinePduActivity goods = open(InComeOnlinePduActivity.class, range(2, TODAY, TODAY));
        assertEquals("项目收入", text(goods, R.id.title_text));
        await(goods, R.id.total_amount, "￥125.00");
        assertEquals("2", text(goods, R.id.total_count));
        RecyclerView list = list(goods);
        assertEquals(2, list.getAdapter().getItemCount());
        // The goods rows are 2 × 50 = 100 and 1 × 25 = 25, which add up to the header's 125.
        assertRow(row(list, 0), "过山车", "￥50.00", "2", "￥100.00");
        assertRow(row(list, 1), "摩天轮", "￥25.00", "1", "￥25.00");
    }

    @Test
    public void cashIncomeWithRefundsListsEachRegisterRefreshesAndOpensTheRefundDetail() {
        loginOwner();
        IncomeOfflineActivity offline = open(IncomeOfflineActivity.class);
        RecyclerView list = list(offline);
        View header = header(list);
        // Venue 1001 takes refunds, so the header shows the refund layout: 320 income − 20
        // refunded = 300 net. Row 0 holds the header, so the registers start at row 1.
        await(header, R.id.total_real_amount, "￥300.00");
        assertEquals(View.VISIBLE, header.findViewById(R.id.has_refund_layout).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.no_refund_layout).getVisibility());
        assertEquals("￥320.00", text(header, R.id.total_amount_2));
        assertEquals("￥20.00", text(header, R.id.total_refund_amount));
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 1);
        assertEquals("1号收银机", text(first, R.id.cash_name));
        assertEquals("收入：￥120.00", text(first, R.id.total_amount));
        assertEquals("净收入：￥100.00", text(first, R.id.total_real_amount));
        assertEquals("退款：￥20.00", text(first, R.id.total_refund_amount));
        assertEquals("退款：￥0.00", text(row(list, 2), R.id.total_refund_amount));

        // A refund of 5, copied from Id 1 under a fresh id, is charged to register 302. After the
        // pull, refunds go from 20 to 25 and net from 300 to 295, proving the refresh queried
        // again.
        JsonObject refund = server.store().find("icRefunds", "Id", 1).deepCopy();
        refund.addProperty("Id", server.store().nextId("icRefunds", "Id"));
        refund.addProperty("CashMacId", 302);
        refund.addProperty("Amount", 5);
        server.store().insert("icRefunds", refund);
        pullToRefresh(list);
        await(header, R.id.total_refund_amount, "￥25.00");
        assertEquals("￥295.00", text(header, R.id.total_real_amount));

        // Tapping a register opens its refund detail, titled with its name and carrying today's
        // range.
        click(row(list, 1));
        IncomeOfflineRefundDetailActivity detail = next(offline, IncomeOfflineRefundDetailActivity.class);
        assertEquals("1号收银机", text(detail, R.id.title_text));
        assertEquals(TODAY, text(detail, R.id.beginDate));
        await(detail, R.id.total_amount, "￥120.00");
    }

    @Test
    public void cashIncomeWithoutRefundsShowsCountsAndOpensTheRegisterDetail() {
        // 周收银's venue 1002 takes no IC-card refunds.
        login("cashier02", "123456");
        IncomeOfflineActivity offline = open(IncomeOfflineActivity.class);
        RecyclerView list = list(offline);
        View header = header(list);
        // Without the refund layout, the header shows counts. The one register took one sale of
        // 150, and tapping it opens the plain register detail.
        await(header, R.id.total_amount, "￥150.00");
        assertEquals(View.VISIBLE, header.findViewById(R.id.no_refund_layout).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.has_refund_layout).getVisibility());
        assertEquals("1", text(header, R.id.total_count));
        View register = row(list, 1);
        assertEquals("前台收银机", text(register, R.id.cash_name));
        assertEquals("1", text(register, R.id.count));
        assertEquals("￥150.00", text(register, R.id.price));

        click(register);
        IncomeOfflineDetailActivity detail = next(offline, IncomeOfflineDetailActivity.class);
        assertEquals("前台收银机", text(detail, R.id.title_text));
        await(detail, R.id.total_amount, "￥150.00");
    }

    @Test
    public void oneRegistersIncomeListsCardsAndProjectsSold() {
        loginOwner();
        Intent in = range(2, TODAY, TODAY).putExtra("cash", new Cash(301, "1号收银机"));
        IncomeOfflineDetailActivity detail = open(IncomeOfflineDetailActivity.class, in);
        // Register 301 sold one item of 100 and one of 20 today, 2 items for 120. Yesterday it has
        // a single 100 row.
        await(detail, R.id.total_amount, "￥120.00");
        assertEquals("2", text(detail, R.id.total_count));
        RecyclerView list = list(detail);
        assertEquals(2, list.getAdapter().getItemCount());
        assertRow(row(list, 0), "100元畅玩卡", "￥100.00", "1", "￥100.00");
        assertRow(row(list, 1), "旋转木马", "￥20.00", "1", "￥20.00");

        click(detail, R.id.btn_yesterday);
        await(detail, R.id.total_amount, "￥100.00");
        assertRow(row(list, 0), "十次卡", "￥100.00", "1", "￥100.00");
    }

    @Test
    public void oneRegistersRefundTabListsItsIcRefundsAndFollowsTheRange() {
        loginOwner();
        Intent in = range(2, TODAY, TODAY).putExtra("cash", new Cash(301, "1号收银机"));
        IncomeOfflineRefundDetailActivity detail = open(IncomeOfflineRefundDetailActivity.class, in);
        await(detail, R.id.total_count, "2");

        // The income tab is shown first. rb_refund swaps the visible layout and loads the refund
        // list: one refund for 20 today.
        click(detail, R.id.rb_refund);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.refund_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.income_layout).getVisibility());
        await(detail, R.id.refund_total_amount, "￥20.00");
        // The dialog shown during the load must close before the other fields are read.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", text(detail, R.id.refund_total_count));
        RecyclerView refunds = detail.findViewById(R.id.refund_recyclerview);
        View refund = row(refunds, 0);
        assertEquals("IC0001", text(refund, R.id.card_number));
        assertEquals(TODAY + " 12:00:00", text(refund, R.id.date));
        assertEquals("刘收银", text(refund, R.id.user));
        assertEquals("￥20.00", text(refund, R.id.amount));

        // A preset reloads the tab on screen: register 301 refunded nothing yesterday.
        click(detail, R.id.btn_yesterday);
        // Only the visible refund tab is queried again. The income count keeps its earlier 2 and
        // the refund list empties.
        await(detail, R.id.refund_total_count, "0");
        answered();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, refunds.getAdapter().getItemCount());
        assertEquals("2", text(detail, R.id.total_count));
    }

    @Test
    public void refundsLoadTheirSecondPageAtTheEndOfTheList() {
        // Register 301 refunded 10 times two days ago and once three days ago: 11 rows, pages of 10.
        loginOwner();
        // Eleven refunds total 60. The first page holds 10 rows, and scrolling to the end asks for
        // page 2, which adds the eleventh: the one from three days ago, 10 at 15:30.
        String from = LocalDate.now().minusDays(3).toString();
        String to = LocalDate.now().minusDays(2).toString();
        Intent in = range(0, from, to).putExtra("cash", new Cash(301, "1号收银机"));
        IncomeOfflineRefundDetailActivity detail = open(IncomeOfflineRefundDetailActivity.class, in);
        answered();
        click(detail, R.id.rb_refund);
        await(detail, R.id.refund_total_count, "11");
        assertEquals("￥60.00", text(detail, R.id.refund_total_amount));
        RecyclerView list = detail.findViewById(R.id.refund_recyclerview);
        assertEquals(10, list.getAdapter().getItemCount());

        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        View last = row(list, 10);
        assertEquals(from + " 15:30:00", text(last, R.id.date));
        assertEquals("￥10.00", text(last, R.id.amount));
    }

    @Test
    public void todaysChangeCardOrdersFilterByTheRegisterPickedAtTheNextQuery() {
        loginOwner();
        // Type 1 gives today's range. Today's one change-card order is register 2's, for 300.
        ChangeCardDetailActivity change = open(ChangeCardDetailActivity.class, new Intent().putExtra("type", 1));
        assertEquals(TODAY, text(change, R.id.beginDate));
        await(change, R.id.total_amount, "￥300.00");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", text(change, R.id.total_count));
        View order = row(list(change), 0);
        assertEquals("十次卡", text(order, R.id.text));
        assertEquals("2号收银机", text(order, R.id.mac));
        assertEquals("王收银", text(order, R.id.username));
        assertEquals(TODAY + " 14:30:00", text(order, R.id.date));

        // Row 1 of the register picker is the first register, after the all row. Picking it only
        // sets the label, so the count stays 1 until the query button sends the filter. Register
        // 301 has no change-card order today.
        pickFrom(change, R.id.cash_mac_layout, CashMacActivity.class, 1);
        assertEquals("1号收银机", text(change, R.id.tv_cash_mac));
        assertEquals("1", text(change, R.id.total_count));
        click(change, R.id.btn_query);
        await(change, R.id.total_count, "0");
        assertEquals("￥0.00", text(change, R.id.total_amount));
        assertEquals(0, list(change).getAdapter().getItemCount());
    }

    @Test
    public void changeCardPageFailureIsShownAndTheNextScrollAsksAgain() {
        // Ten more of today's change-card orders like PO1004: 11 in all, pages of 10.
        for (int k = 0; k < 10; k++) {
            JsonObject o = server.store().find("payOrders", "PayOrderId", "PO1004").deepCopy();
            o.addProperty("PayOrderId", "PO20" + k);
            server.store().insert("payOrders", o);
        }
        loginOwner();
        ChangeCardDetailActivity change = open(ChangeCardDetailActivity.class, new Intent().putExtra("type", 1));
        await(change, R.id.total_count, "11");
        RecyclerView list = list(change);
        server.stop();
        // Counting toasts tells each failure apart, since both show the same text. A second scroll
        // after a failed page must ask again, and the list keeps its 10 rows.
        int shown = ShadowToast.shownToastCount();
        scrollToEnd(list);
        waitFor(() -> ShadowToast.shownToastCount() == shown + 1);
        assertEquals(change.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        scrollToEnd(list);
        waitFor(() -> ShadowToast.shownToastCount() == shown + 2);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void yesterdaysChangeCardScreenQueriesYesterday() {
        loginOwner();
        // Type 2 sets both dates to yesterday. Its first row is register 1's, and the day's total
        // is 150.
        ChangeCardDetailActivity change = open(ChangeCardDetailActivity.class, new Intent().putExtra("type", 2));
        assertEquals(YESTERDAY, text(change, R.id.beginDate));
        assertEquals(YESTERDAY, text(change, R.id.endDate));
        await(change, R.id.total_amount, "￥150.00");
        View order = row(list(change), 0);
        assertEquals("1号收银机", text(order, R.id.mac));
        assertEquals("刘收银", text(order, R.id.username));
    }

    @Test
    public void registerPickerListsTheCashRegistersAfterAll() {
        loginOwner();
        // Both pickers put an all row at row 0, ahead of the seed's entries. A tap finishes the
        // picker with RESULT_OK and returns the picked item as a serializable extra.
        CashMacActivity picker = open(CashMacActivity.class);
        assertEquals("选择收银机", text(picker, R.id.title_text));
        RecyclerView list = list(picker);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("全部", text(row(list, 0), R.id.tv_text));
        assertEquals("1号收银机", text(row(list, 1), R.id.tv_text));
        assertEquals("2号收银机", text(row(list, 2), R.id.tv_text));

        click(row(list, 2));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Row 2 is the second register, with id 302.
        Cash picked = (Cash) shadowOf(picker).getResultIntent().getSerializableExtra("cashMac");
        assertEquals(Integer.valueOf(302), picked.getCashMacId());
    }

    @Test
    public void cashierPickerListsTheCashiersAfterAll() {
        loginOwner();
        CashierListActivity picker = open(CashierListActivity.class);
        assertEquals("选择收银员", text(picker, R.id.title_text));
        RecyclerView list = list(picker);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("全部", text(row(list, 0), R.id.tv_text));
        assertEquals("刘收银", text(row(list, 1), R.id.tv_text));
        assertEquals("王收银", text(row(list, 2), R.id.tv_text));

        click(row(list, 2));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Row 2 is the second cashier, with user id 8, returned under the user extra.
        Employee picked = (Employee) shadowOf(picker).getResultIntent().getSerializableExtra("user");
        assertEquals(Integer.valueOf(8), picked.getUserId());
        assertEquals("王收银", picked.getDisplayName());
    }

    // ---- helpers of this class ----

    /** The extras a range screen passes to the next one. */
    private static Intent range(int type, String begin, String end) {
        // Every range screen reads these extras: type, beginDate and endDate.
        return new Intent().putExtra("type", type).putExtra("beginDate", begin).putExtra("endDate", end);
    }

    /** The header the screen added above the rows (the list puts it in a new box whenever its adapter changes). */
    private static View header(RecyclerView list) {
        // Row 0 is the box that holds the header, and its first child is the header view itself.
        return ((ViewGroup) row(list, 0)).getChildAt(0);
    }

    /**
     * Checks a goods or card row's name, unit price, count and income text in that order.
     */
    private static void assertRow(View row, String name, String price, String count, String income) {
        assertEquals(name, text(row, R.id.name));
        assertEquals(price, text(row, R.id.price));
        assertEquals(count, text(row, R.id.count));
        assertEquals(income, text(row, R.id.income));
    }
}
