/*
 * Exercises the search hub's customer, IC card and order tabs, the scan screen, the two order
 * detail screens and the single-screen SearchActivity, against the test server's store. Searches
 * type into a tab fragment's view and tap its button. Scans put a QR image of a code into the
 * static CameraFrames, let the main looper run so ScanActivity can read it, then hand its result
 * back to the hub. Results are read from the activity the hub or a detail starts, from toasts and
 * logs, and from the payOrders state in the store. The frame is cleared after every test.
 */
package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.synerio.palychannelbusiness.activity.ScanActivity;
import com.synerio.palychannelbusiness.activity.customer.CustomerDetailActivity;
import com.synerio.palychannelbusiness.activity.search.OrderBuyDetailActivity;
import com.synerio.palychannelbusiness.activity.search.OrderScanDetailActivity;
import com.synerio.palychannelbusiness.activity.search.SearchActivity;
import com.synerio.palychannelbusiness.activity.search.SearchICFragment;
import com.synerio.palychannelbusiness.activity.search.SearchOrderFragment;
import com.synerio.palychannelbusiness.activity.search.SearchUserActivity;
import com.synerio.palychannelbusiness.activity.search.SearchUserFragment;
import com.synerio.palychannelbusiness.bean.MyCustomer;
import com.synerio.palychannelbusiness.util.QrCodeUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import camera.CameraFrames;

/** J24–J30: the search hub and its tabs, the scan screen, the order details, and the other-version search screen. */
public class SearchTest extends AppTestBase {

    @After
    public void takeTheFrameAway() {
        CameraFrames.setFrame(null);
    }

    private SearchActivity hub() {
        loginOwner();
        return open(SearchActivity.class);
    }

    /** Types into the hub's tab and taps its search button. */
    private static void search(SearchActivity hub, Class<? extends Fragment> tab, int id, String text) {
        // Looking the button up inside the tab's own view keeps to that tab, since every tab uses
        // the same btn_search id.
        View page = fragment(hub, tab).getView();
        type(page, id, text);
        click(page.findViewById(R.id.btn_search));
    }

    /** Taps the tab's scan button, holds the code's picture to the camera, and hands the scan screen's result back. */
    private static void scan(SearchActivity hub, Class<? extends Fragment> tab, String code) {
        click(fragment(hub, tab).getView().findViewById(R.id.btn_scan));
        ScanActivity scanner = next(hub, ScanActivity.class);
        // The image is a 300 × 300 QR code of the text. 200 ms of main-looper time lets the
        // scanner see the frame, and clearing it stops a later scan from reading the same code.
        CameraFrames.setFrame(QrCodeUtils.encode(code, 300, 300));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        CameraFrames.setFrame(null);
        returnResult(hub, scanner);
    }

    private static int customerOf(Intent intent) {
        return ((MyCustomer) intent.getSerializableExtra("customer")).getSeftOrgID();
    }

    private int orderState(String payOrderId) {
        // Reads the order's state straight from the store. A refund moves PO1002 from 4000 to
        // 4050, and a refused one leaves 4000.
        return server.store().find("payOrders", "PayOrderId", payOrderId).get("CardOrderStateId").getAsInt();
    }

    @Test
    public void searchesCustomersByNameAndOpensOne() {
        SearchActivity hub = hub();
        // A one-character name fragment matches two customers, 5001 then 5003.
        search(hub, SearchUserFragment.class, R.id.et_user, "小");
        SearchUserActivity found = next(hub, SearchUserActivity.class);
        assertEquals("用户搜索", text(found, R.id.title_text));
        ListView list = found.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(5001, (int) ((MyCustomer) list.getAdapter().getItem(0)).getSeftOrgID());
        assertEquals(5003, (int) ((MyCustomer) list.getAdapter().getItem(1)).getSeftOrgID());
        shadowOf(list).performItemClick(1);
        assertEquals(5003, customerOf(started(found, CustomerDetailActivity.class)));

        // Nothing found: no rows stay on screen to tap.
        type(found, R.id.text, "乐乐");
        click(found, R.id.btn_search);
        waitForToast("无数据");
        assertEquals(0, list.getCount());
    }

    @Test
    public void emptyInputsAreRefused() {
        SearchActivity hub = hub();
        search(hub, SearchUserFragment.class, R.id.et_user, "");
        assertEquals("请输入手机号或昵称", ShadowToast.getTextOfLatestToast());
        search(hub, SearchICFragment.class, R.id.et_ic, "");
        assertEquals("请输入IC卡号", ShadowToast.getTextOfLatestToast());
        search(hub, SearchOrderFragment.class, R.id.et_order, "");
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        // None of the three empty searches started anything.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void scanningAMemberCodeOpensTheCustomer() {
        SearchActivity hub = hub();
        // A member code opens that customer directly, with no list in between.
        scan(hub, SearchUserFragment.class, "930000005002");
        assertEquals(5002, customerOf(started(hub, CustomerDetailActivity.class)));
    }

    @Test
    public void scannedCodesOfTheWrongKindAreRefused() {
        SearchActivity hub = hub();
        // Each tab checks the scanned code's form: an order number is refused on the customer tab,
        // and a URL on the order tab.
        scan(hub, SearchUserFragment.class, "PO1002");
        assertEquals("请扫描用户二维码", ShadowToast.getTextOfLatestToast());
        scan(hub, SearchOrderFragment.class, "http://shop.example/o/PO1002");
        assertEquals("请扫描订单号", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void findsACustomerByIcCard() {
        SearchActivity hub = hub();
        search(hub, SearchICFragment.class, R.id.et_ic, "IC0001");
        assertEquals(5002, customerOf(started(hub, CustomerDetailActivity.class)));

        // An unknown card is reported only after the server answers, hence waitForToast rather
        // than reading the latest toast.
        search(hub, SearchICFragment.class, R.id.et_ic, "IC9999");
        waitForToast("未找到该IC卡");
    }

    @Test
    public void aScannedTicketOrderOpensItsDetail() {
        SearchActivity hub = hub();
        // A ticket order opens OrderScanDetailActivity, while a card purchase opens
        // OrderBuyDetailActivity (next test).
        scan(hub, SearchOrderFragment.class, "PO1002");
        OrderScanDetailActivity detail = next(hub, OrderScanDetailActivity.class);
        assertEquals("订单详情", text(detail, R.id.title_text));
        assertEquals("订单号：PO1002", text(detail, R.id.orderId));
        assertEquals("验票项目：过山车", text(detail, R.id.pduName));
        assertEquals("验票数量：2", text(detail, R.id.order_number));
        assertEquals("100.0", text(detail, R.id.orderAmount));
    }

    @Test
    public void aCardPurchaseOrderShowsItsBuyer() {
        SearchActivity hub = hub();
        // Lower-case input still finds the order, so the match ignores case.
        search(hub, SearchOrderFragment.class, R.id.et_order, "po0903");
        OrderBuyDetailActivity detail = next(hub, OrderBuyDetailActivity.class);
        assertEquals("充值项目：100元畅玩卡", text(detail, R.id.pduName));
        // The buyer's name acts as a link: tapping it opens that customer.
        assertEquals("李女士   详情>>", text(detail, R.id.nickname));
        click(detail, R.id.nickname);
        assertEquals(5004, customerOf(started(detail, CustomerDetailActivity.class)));
    }

    /** Taps the tab's search and leaves the hub before the answer arrives (the server answers once the lock is let go). */
    private void leaveWhileSearching(Class<? extends Fragment> tab, int id, String text) {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        View page = fragment(controller.get(), tab).getView();
        type(page, id, text);
        // Inside the lock the click sends the request and the activity is torn down before the
        // server can answer. The answer then reaches a destroyed activity, which must start
        // nothing.
        synchronized (server.store()) {
            page.findViewById(R.id.btn_search).performClick();
            controller.pause().stop().destroy();
        }
        answered();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void aSearchAnsweredAfterTheHubIsLeftOpensNothing() {
        loginOwner();
        // The IC tab and the order tab both start a detail screen on success, so each is checked.
        leaveWhileSearching(SearchICFragment.class, R.id.et_ic, "IC0001");
        leaveWhileSearching(SearchOrderFragment.class, R.id.et_order, "PO1002");
    }

    private static OrderScanDetailActivity ticketOrder(String payOrderId) {
        SearchActivity hub = open(SearchActivity.class);
        search(hub, SearchOrderFragment.class, R.id.et_order, payOrderId);
        return next(hub, OrderScanDetailActivity.class);
    }

    @Test
    public void theOwnerRefundsATicketOrder() {
        loginOwner();
        OrderScanDetailActivity detail = ticketOrder("PO1002");
        // The owner may refund: the refund succeeds, the detail screen closes and the order's
        // state becomes 4050.
        click(detail, R.id.btn_refund);
        waitForToast("退款成功");
        assertTrue(detail.isFinishing());
        assertEquals(4050, orderState("PO1002"));

        // An order that was already refunded shows its button disabled and relabelled.
        Button refunded = ticketOrder("PO0905").findViewById(R.id.btn_refund);
        assertEquals("已退款", refunded.getText().toString());
        assertFalse(refunded.isEnabled());
    }

    @Test
    public void aCashierWithoutRefundRightIsRefused() {
        // The cashier's refusal happens on the device: the toast is there right after the tap, and
        // the order stays at 4000.
        login("cashier01", "123456");
        OrderScanDetailActivity detail = ticketOrder("PO1002");
        click(detail, R.id.btn_refund);
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(detail.isFinishing());
        assertEquals(4000, orderState("PO1002"));
    }

    @Test
    public void theOtherVersionScreenSearchesUsersAndOrdersAndRefunds() {
        loginOwner();
        com.synerio.palychannelbusiness.activity.SearchActivity search =
                open(com.synerio.palychannelbusiness.activity.SearchActivity.class);
        // The single-screen activity lists matches in place, and "0002" matches only customer
        // 5002.
        type(search, R.id.text, "0002");
        click(search, R.id.btn_search);
        ListView list = search.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(5002, (int) ((MyCustomer) list.getAdapter().getItem(0)).getSeftOrgID());
        type(search, R.id.text, "乐乐");
        click(search, R.id.btn_search);
        waitForToast("无数据");
        assertEquals(0, list.getCount());

        // btn_order switches the same text field to order search, as its hint shows.
        click(search, R.id.btn_order);
        assertEquals("请输入订单号", ((EditText) search.findViewById(R.id.text)).getHint().toString());
        type(search, R.id.text, "PO1002");
        click(search, R.id.btn_search);
        View order = search.findViewById(R.id.order_layout);
        // The order shows inline in order_layout and is refunded from there with btn_submit.
        waitFor(order::isShown);
        assertEquals("订单号：PO1002", text(search, R.id.orderId));
        assertEquals("支付金额：￥100.0", text(search, R.id.orderCash));
        click(search, R.id.btn_submit);
        waitForToast("退款成功");
        assertEquals(4050, orderState("PO1002"));
    }

    @Test
    public void theOtherVersionScreenShowsAFailure() {
        loginOwner();
        com.synerio.palychannelbusiness.activity.SearchActivity search =
                open(com.synerio.palychannelbusiness.activity.SearchActivity.class);
        // The server stops after the screen opens, so the search fails. The count check shows the
        // network-error toast appears exactly once.
        server.stop();
        int shown = ShadowToast.shownToastCount();
        type(search, R.id.text, "小");
        click(search, R.id.btn_search);
        String failure = RuntimeEnvironment.getApplication().getString(R.string.error_network);
        waitForToast(failure);
        settle();
        assertEquals(failure, ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void theOtherVersionScreenShowsAFailedRefundAndOrderQueryOnce() {
        loginOwner();
        com.synerio.palychannelbusiness.activity.SearchActivity search =
                open(com.synerio.palychannelbusiness.activity.SearchActivity.class);
        click(search, R.id.btn_order);
        type(search, R.id.text, "PO1002");
        click(search, R.id.btn_search);
        View order = search.findViewById(R.id.order_layout);
        waitFor(order::isShown);
        // The order is loaded first and the server stopped afterwards, so both the refund and a
        // repeated order query fail.
        server.stop();
        int shown = ShadowToast.shownToastCount();
        String failure = RuntimeEnvironment.getApplication().getString(R.string.error_network);
        click(search, R.id.btn_submit);
        waitForToast(failure);
        click(search, R.id.btn_search);
        // Each failure shows one toast and logs one line starting "onFailed:" under the app's tag,
        // two in all, and the order's state stays 4000.
        waitFor(() -> ShadowToast.shownToastCount() == shown + 2);
        settle();
        assertEquals(failure, ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 2, ShadowToast.shownToastCount());
        assertEquals(2, ShadowLog.getLogsForTag("PalyChannelBusiness").stream()
                .filter(l -> l.msg.startsWith("onFailed:")).count());
        assertEquals(4000, orderState("PO1002"));
    }
}
