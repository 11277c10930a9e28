/*
 * End-to-end tests of service records, the customer list, customer detail and the two refund
 * screens, run against AppTestBase's seeded stub server. Each test logs in (as the owner unless it
 * says otherwise), opens or navigates to screens, and reads figures from their views; the expected
 * texts and counts come from the seed. Failure cases stop the server or remove the venue row
 * mid-test, then restore it to show the screen recovers. Two helpers open customer detail the way
 * the searches do and reach the recharge refund screen through the pay tab.
 */
package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.synerio.palychannelbusiness.activity.ImageActivity;
import com.synerio.palychannelbusiness.activity.MainActivity;
import com.synerio.palychannelbusiness.activity.customer.CustomerDetailActivity;
import com.synerio.palychannelbusiness.activity.customer.CustomerInfoFragment;
import com.synerio.palychannelbusiness.activity.customer.CustomerRecordFragment;
import com.synerio.palychannelbusiness.activity.customer.MyCustomerActivity;
import com.synerio.palychannelbusiness.activity.customer.PayDealActivity;
import com.synerio.palychannelbusiness.activity.customer.PlayDealActivity;
import com.synerio.palychannelbusiness.activity.customer.ProductListFragment;
import com.synerio.palychannelbusiness.activity.servicerecord.ServiceRecordActivity;
import com.synerio.palychannelbusiness.activity.servicerecord.ServiceRecordPduActivity;
import com.synerio.palychannelbusiness.bean.MyCustomer;
import com.synerio.palychannelbusiness.util.DateUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** J18–J23: service records, my customers, customer detail and the two refunds. */
public class CustomerTest extends AppTestBase {

    @Test
    public void serviceRecordsTotalTodaySortByAmountAndOpenAProject() {
        loginOwner();
        ServiceRecordActivity records = open(ServiceRecordActivity.class);
        RecyclerView list = list(records);
        // The total appears only once today's answer is in. The rows are read from that same
        // answer, in the default order.
        waitFor(() -> "7".equals(text(records, R.id.total_count)));
        assertEquals("￥225.00", text(records, R.id.total_amount));
        assertEquals("旋转木马", text(row(list, 0), R.id.pdu));
        assertEquals("2", text(row(list, 0), R.id.count));
        assertEquals("摩天轮", text(row(list, 3), R.id.pdu));

        // Sorting sends a new query. The wait ends when the project with the biggest amount comes
        // first.
        click(records, R.id.sort_amount);
        waitFor(() -> "过山车".equals(text(row(list, 0), R.id.pdu)));
        assertEquals("￥100.00", text(row(list, 0), R.id.money));

        // The yesterday preset is another query: 6 units yesterday against 7 today.
        click(records, R.id.btn_yesterday);
        waitFor(() -> "6".equals(text(records, R.id.total_count)));
        assertEquals("碰碰车", text(row(list, 0), R.id.pdu));

        // A detail opened from the yesterday list carries that day, so its begin date is yesterday
        // as DateUtil formats it.
        click(row(list, 0));
        ServiceRecordPduActivity detail = next(records, ServiceRecordPduActivity.class);
        assertEquals("碰碰车", text(detail, R.id.title_text));
        assertEquals(DateUtil.getYesterday(), text(detail, R.id.beginDate));
    }

    @Test
    public void serviceDetailListsOneProjectsChecksAndShowsTheEmptyView() {
        loginOwner();
        ServiceRecordActivity records = open(ServiceRecordActivity.class);
        RecyclerView list = list(records);
        // Row 1 is checked before the tap, so the detail is known to be for that project.
        waitFor(() -> "碰碰车".equals(text(row(list, 1), R.id.pdu)));
        click(row(list, 1));
        ServiceRecordPduActivity detail = next(records, ServiceRecordPduActivity.class);
        RecyclerView rows = list(detail);
        waitFor(() -> "王先生".equals(text(row(rows, 0), R.id.username)));
        // One row yet a total of 2: the total counts units across checks, not rows.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("2", text(detail, R.id.total_count));
        assertEquals("￥60.00", text(detail, R.id.total_amount));
        // The detail's loading dialog must be closed once its query has answered.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // 碰碰车 was checked yesterday, 旋转木马 was not: its detail for yesterday is empty.
        click(row(list, 0));
        // A second detail screen opened from the same list; the first stays open behind it.
        ServiceRecordPduActivity carousel = next(records, ServiceRecordPduActivity.class);
        RecyclerView carouselRows = list(carousel);
        waitFor(() -> "2".equals(text(carousel, R.id.total_count)));
        click(carousel, R.id.btn_yesterday);
        waitFor(() -> "0".equals(text(carousel, R.id.total_count)));
        // With zero rows, the empty view shows in place of the list.
        assertEquals(0, carouselRows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, carousel.findViewById(R.id.text_empty).getVisibility());
    }

    @Test
    public void serviceRecordsAndTheirDetailShowAFailedQuery() {
        loginOwner();
        ServiceRecordActivity records = open(ServiceRecordActivity.class);
        answered();
        click(row(list(records), 1));
        ServiceRecordPduActivity detail = next(records, ServiceRecordPduActivity.class);
        answered();
        // Both screens stay open while the server is down, so each preset tap fails on its own
        // screen.
        server.stop();
        failureShown(() -> click(records, R.id.btn_yesterday));
        failureShown(() -> click(detail, R.id.btn_yesterday));
    }

    @Test
    public void serviceDetailEndsARefreshThatFindsNothing() {
        loginOwner();
        ServiceRecordActivity records = open(ServiceRecordActivity.class);
        answered();
        click(row(list(records), 1));
        ServiceRecordPduActivity detail = next(records, ServiceRecordPduActivity.class);
        RecyclerView rows = list(detail);
        waitFor(() -> "王先生".equals(text(row(rows, 0), R.id.username)));
        answered();
        // 碰碰车's one check of today is taken back: a pull finds nothing.
        JsonObject scan = server.store().find("scans", "ScanHistoryId", 3);
        server.store().remove("scans", scan);
        // The pull must end even though its answer holds nothing. The total dropping to 0 shows
        // the answer arrived.
        pullToRefresh(rows);
        waitFor(() -> "0".equals(text(detail, R.id.total_count)));
        answered();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.text_empty).getVisibility());

        // The next preset is a load of its own again: it shows the loading dialog and closes it.
        server.store().insert("scans", scan);
        // Counted before the tap: a preset after a refresh must open exactly one new loading
        // dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(detail, R.id.btn_today);
        waitFor(() -> "2".equals(text(detail, R.id.total_count)));
        answered();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void serviceDetailPagesAndRefreshesAgainAfterARefusal() {
        // 碰碰车 checked 11 more times today: 12 checks, pages of 10.
        copyScans(3, 11);
        loginOwner();
        ServiceRecordActivity records = open(ServiceRecordActivity.class);
        answered();
        click(row(list(records), 0));
        ServiceRecordPduActivity detail = next(records, ServiceRecordPduActivity.class);
        answered();
        RecyclerView rows = list(detail);
        // The first page holds 10 of the 12 checks.
        assertEquals(10, rows.getAdapter().getItemCount());
        JsonObject venue = server.store().find("orgs", "OrgId", 1001);

        // The server refuses the next page, then gives it at the next scroll to the end.
        server.store().remove("orgs", venue);
        scrollToEnd(rows);
        waitForToast("场馆不存在");
        answered();
        server.store().insert("orgs", venue);
        scrollToEnd(rows);
        answered();
        assertEquals(12, rows.getAdapter().getItemCount());

        // The same for a pull to refresh: after a refused one, the next one brings a new check.
        server.store().remove("orgs", venue);
        int toasts = ShadowToast.shownToastCount();
        // Scrolls back to row 0 so the drag starts at the top and counts as a pull.
        row(rows, 0);
        pullToRefresh(rows);
        answered();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        server.store().insert("orgs", venue);
        copyScans(3, 1);
        pullToRefresh(rows);
        // 13 checks, each copied from scan 3 with its 2 units, give 26. await reports the shown
        // total if it never arrives.
        await(detail, R.id.total_count, "26");
    }

    @Test
    public void myCustomersFilterSortAndOpenDetailOrPhoto() {
        loginOwner();
        MainActivity main = open(MainActivity.class);
        answered();
        click(main, R.id.my_customer_layout);
        MyCustomerActivity customers = next(main, MyCustomerActivity.class);
        RecyclerView list = list(customers);
        // The three figures come with the summary, while the 8 rows arrive separately, hence the
        // second wait.
        waitFor(() -> "8".equals(text(customers, R.id.count)));
        assertEquals("2", text(customers, R.id.day_count));
        assertEquals("5", text(customers, R.id.play_count));
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("新朋友", text(row(list, 0), R.id.nickname));
        answered();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Sorting by recharge puts the biggest payer first.
        click(customers, R.id.order_recharge);
        waitFor(() -> "李女士".equals(text(row(list, 0), R.id.nickname)));
        assertEquals("￥300.00", text(row(list, 0), R.id.pay));

        // The offline filter changes both the figures and the list: 4 of the 8 customers remain.
        click(customers, R.id.offline);
        waitFor(() -> "4".equals(text(customers, R.id.count)));
        assertEquals("1", text(customers, R.id.day_count));
        assertEquals("2", text(customers, R.id.play_count));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("王先生", text(row(list, 1), R.id.nickname));
        answered();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A tap on the head image inside a row opens the image screen, not the detail. The url
        // ends with that customer's image path.
        click(row(list, 1).findViewById(R.id.headImg));
        assertTrue(started(customers, ImageActivity.class).getStringExtra("url").endsWith("/img/customer5002.png"));

        click(row(list, 1));
        CustomerDetailActivity detail = next(customers, CustomerDetailActivity.class);
        waitFor(() -> "王先生".equals(text(detail, R.id.nickname)));
    }

    @Test
    public void myCustomersPageAgainAfterAFilterChange() {
        // Ten more offline customers like 王先生: 18 in all, 14 offline, pages of 10.
        for (int k = 0; k < 10; k++) {
            // Copies customer 5002 under SeftOrgIDs 6000 to 6009, each keeping the original's
            // offline type.
            JsonObject c = server.store().find("customers", "SeftOrgID", 5002).deepCopy();
            c.addProperty("SeftOrgID", 6000 + k);
            server.store().insert("customers", c);
        }
        loginOwner();
        MyCustomerActivity customers = open(MyCustomerActivity.class);
        answered();
        RecyclerView list = list(customers);
        // 18 customers in pages of 10 take two pages.
        scrollToTheLastPage(list);
        assertEquals(18, list.getAdapter().getItemCount());

        // After the filter, the first page shows 10 of the 14, and one scroll brings the other 4.
        pagesAgain(list, () -> click(customers, R.id.offline), 10, 14);
    }

    @Test
    public void myCustomersFailedRefreshIsShownAndCanBePulledAgain() {
        loginOwner();
        MyCustomerActivity customers = open(MyCustomerActivity.class);
        answered();
        RecyclerView list = list(customers);
        // Stopped after the list has loaded. Each pull must fail with its own toast, and a failed
        // pull must not block the next one.
        server.stop();
        int shown = ShadowToast.shownToastCount();
        pullToRefresh(list);
        waitFor(() -> ShadowToast.shownToastCount() == shown + 1);
        assertEquals(customers.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        pullToRefresh(list);
        waitFor(() -> ShadowToast.shownToastCount() == shown + 2);
    }

    @Test
    public void serviceDetailPagesAgainAfterAPreset() {
        // 碰碰车 checked 11 more times today and 12 more yesterday: 12 checks today, 13 yesterday, pages of 10.
        copyScans(3, 11);
        // Scan 6 is a check of yesterday, so its 12 copies make 13 checks for that day.
        copyScans(6, 12);
        loginOwner();
        ServiceRecordActivity records = open(ServiceRecordActivity.class);
        answered();
        click(row(list(records), 0));
        ServiceRecordPduActivity detail = next(records, ServiceRecordPduActivity.class);
        assertEquals("碰碰车", text(detail, R.id.title_text));
        answered();
        RecyclerView rows = list(detail);
        scrollToTheLastPage(rows);
        assertEquals(12, rows.getAdapter().getItemCount());

        // The yesterday preset starts again from page one: 10 rows, then all 13 after one scroll.
        pagesAgain(rows, () -> click(detail, R.id.btn_yesterday), 10, 13);
    }

    @Test
    public void customerDetailShowsFiguresProductsPlaysAndPays() {
        loginOwner();
        // Opened with only the customer's id; the screen loads everything else itself.
        CustomerDetailActivity detail = openCustomer(5002);
        waitFor(() -> "王先生".equals(text(detail, R.id.nickname)));
        // The phone number is shown masked, keeping only its first three and last four digits.
        assertEquals("手机号：139****0002", text(detail, R.id.phone));
        assertEquals("线下用户", text(detail, R.id.user_type));
        assertEquals("￥200.00", text(detail, R.id.total_pay));
        assertEquals("￥160.00", text(detail, R.id.total_price));
        assertEquals("￥160.00", text(detail, R.id.balance));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rb_pdu).getVisibility());

        // Each tab is a fragment, and its list is searched in its own view once that view exists.
        RecyclerView products = list(fragment(detail, ProductListFragment.class).getView());
        assertEquals("旋转木马", text(row(products, 0), R.id.pdu));
        assertEquals("数量：2", text(row(products, 0), R.id.num));
        assertEquals("数量：8", text(row(products, 1), R.id.num));
        // A product with 0 units left still has its own row.
        assertEquals("数量：0", text(row(products, 2), R.id.num));

        RecyclerView plays = list(fragment(detail, CustomerInfoFragment.class).getView());
        waitFor(() -> plays.getAdapter().getItemCount() == 3);
        assertEquals("碰碰车x2", text(row(plays, 0), R.id.name));

        RecyclerView pays = list(fragment(detail, CustomerRecordFragment.class).getView());
        waitFor(() -> pays.getAdapter().getItemCount() == 2);
        assertEquals("充值_100元畅玩卡", text(row(pays, 0), R.id.name));
        assertEquals("可退款", text(row(pays, 0), R.id.status));
        assertEquals("不可退款", text(row(pays, 1), R.id.status));
        // Every dialog shown so far must be closed again: each of the detail's requests closed its
        // loading dialog.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }

        // 新朋友 only paid for a ticket check: no products, so no products tab.
        CustomerDetailActivity other = openCustomer(5008);
        waitFor(() -> "新朋友".equals(text(other, R.id.nickname)));
        assertEquals(View.GONE, other.findViewById(R.id.rb_pdu).getVisibility());
    }

    @Test
    public void customerDetailHeadImageOpensNothingWithoutTheInfo() {
        loginOwner();
        // With the server stopped, the info query fails. The head image tap then starts nothing,
        // because the info never arrived.
        server.stop();
        CustomerDetailActivity detail = openCustomer(5002);
        waitForToast(detail.getString(R.string.error_network));
        click(detail, R.id.headImg);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void rechargeRefundReturnsOkAndTheListShowsItRefunded() {
        loginOwner();
        CustomerDetailActivity detail = openCustomer(5002);
        RecyclerView pays = list(fragment(detail, CustomerRecordFragment.class).getView());
        waitFor(() -> "可退款".equals(text(row(pays, 0), R.id.status)));
        click(row(pays, 0));
        PayDealActivity deal = next(detail, PayDealActivity.class);
        // The first pay row's refundable amount, shown with one decimal place: 100.0.
        assertEquals("￥100.0", text(deal, R.id.return_amount));

        type(deal, R.id.reason, "顾客不想玩了");
        // The reason is typed first; without it the confirm tap would toast instead of opening the
        // dialog.
        click(deal, R.id.btn_confirm);
        confirm("确定退款？");
        waitFor(deal::isFinishing);
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(deal).getResultCode());
        JsonObject order = server.store().find("payOrders", "PayOrderId", "PO1003");
        // The server's record of order PO1003 now holds CardOrderStateId 4050, read through
        // Store.i.
        assertEquals(4050, Store.i(order, "CardOrderStateId"));

        // The result is handed back by hand. The pay tab then reloads and shows the row as
        // refunded.
        returnResult(detail, deal);
        waitFor(() -> "已退款".equals(text(row(pays, 0), R.id.status)));
    }

    @Test
    public void playRefundKeepsTheCountWithinTheCheckAndRefundsSomeUnits() {
        loginOwner();
        CustomerDetailActivity detail = openCustomer(5002);
        RecyclerView plays = list(fragment(detail, CustomerInfoFragment.class).getView());
        waitFor(() -> "碰碰车x2".equals(text(row(plays, 0), R.id.name)));
        click(row(plays, 0));
        PlayDealActivity deal = next(detail, PlayDealActivity.class);
        // The count starts at the check's 2 units, and plus cannot raise it past that.
        assertEquals("2", text(deal, R.id.return_num));
        click(deal, R.id.btn_jia);
        assertEquals("2", text(deal, R.id.return_num));
        click(deal, R.id.btn_jian);
        click(deal, R.id.btn_jian);
        assertEquals("1", text(deal, R.id.return_num));
        // One of the 2 units at 30 each, matching the ￥60.00 the service detail shows for 2 units.
        assertEquals("￥30.0", text(deal, R.id.return_amount));

        type(deal, R.id.reason, "设备故障");
        click(deal, R.id.btn_confirm);
        confirm("确定退款？");
        waitFor(deal::isFinishing);
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(deal).getResultCode());
        // The check's RefundedNum in the store becomes 1, the number of units refunded.
        assertEquals(1, Store.i(server.store().find("scans", "ScanHistoryId", 3), "RefundedNum"));

        returnResult(detail, deal);
        waitFor(() -> "碰碰车x1".equals(text(row(plays, 0), R.id.name)));
    }

    @Test
    public void refundIsRefusedWithoutOrgRefundOrAReasonBeforeAnyDialog() {
        // This account is refused with 权限不足 at the confirm tap, before any dialog opens.
        login("cashier01", "123456");
        PayDealActivity deal = openPayDeal();
        type(deal, R.id.reason, "顾客不想玩了");
        click(deal, R.id.btn_confirm);
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());

        // A second login, as the owner, in the same test. The screen reached again refuses an
        // empty reason.
        loginOwner();
        deal = openPayDeal();
        click(deal, R.id.btn_confirm);
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        // No alert dialog was shown at any point in this test, not even for the first account.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void playRefundFailureIsShownOnceWithoutResending() {
        loginOwner();
        CustomerDetailActivity detail = openCustomer(5002);
        RecyclerView plays = list(fragment(detail, CustomerInfoFragment.class).getView());
        waitFor(() -> "碰碰车x2".equals(text(row(plays, 0), R.id.name)));
        click(row(plays, 0));
        PlayDealActivity deal = next(detail, PlayDealActivity.class);
        type(deal, R.id.reason, "设备故障");
        click(deal, R.id.btn_confirm);
        // Stopped after the confirm tap has opened the dialog but before it is confirmed, so the
        // refund request itself fails.
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        confirm("确定退款？");
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // Gives any second answer or resend time to arrive before counting.
        settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(deal.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        // Counts the failure log lines under the app's tag, to show the request was sent only
        // once.
        long failures = ShadowLog.getLogsForTag("PalyChannelBusiness").stream()
                .filter(l -> l.msg.startsWith("onFailed:")).count();
        assertEquals(1, failures);
        // The refund screen stays open after the failure.
        assertFalse(deal.isFinishing());
    }

    /** CustomerDetailActivity as the IC-card and scan searches open it: a MyCustomer with only its SeftOrgID. */
    private static CustomerDetailActivity openCustomer(int seftOrgId) {
        // A MyCustomer holding only SeftOrgID; the detail screen fetches the rest.
        MyCustomer customer = new MyCustomer();
        customer.setSeftOrgID(seftOrgId);
        return open(CustomerDetailActivity.class, new Intent().putExtra("customer", customer));
    }

    /** The recharge screen reached as a user reaches it: 王先生's detail, pay tab, first row. */
    private static PayDealActivity openPayDeal() {
        CustomerDetailActivity detail = openCustomer(5002);
        RecyclerView pays = list(fragment(detail, CustomerRecordFragment.class).getView());
        waitFor(() -> "可退款".equals(text(row(pays, 0), R.id.status)));
        click(row(pays, 0));
        return next(detail, PayDealActivity.class);
    }
}
