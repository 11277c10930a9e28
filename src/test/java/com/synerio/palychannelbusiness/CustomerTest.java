package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.synerio.palychannelbusiness.activity.ImageActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** J18–J23: service records, my customers, customer detail and the two refunds. */
public class CustomerTest extends AppTestBase {

    @Test
    public void serviceRecordsTotalTodaySortByAmountAndOpenAProject() {
        loginOwner();
        ServiceRecordActivity records = open(ServiceRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor(() -> "7".equals(text(records, R.id.total_count)));
        assertEquals("￥225.0", text(records, R.id.total_amount));
        assertEquals("旋转木马", text(row(list, 0), R.id.pdu));
        assertEquals("2", text(row(list, 0), R.id.count));
        assertEquals("摩天轮", text(row(list, 3), R.id.pdu));

        click(records, R.id.sort_amount);
        waitFor(() -> "过山车".equals(text(row(list, 0), R.id.pdu)));
        assertEquals("￥100.00", text(row(list, 0), R.id.money));

        click(records, R.id.btn_yesterday);
        waitFor(() -> "6".equals(text(records, R.id.total_count)));
        assertEquals("碰碰车", text(row(list, 0), R.id.pdu));

        click(row(list, 0));
        ServiceRecordPduActivity detail = next(records, ServiceRecordPduActivity.class);
        assertEquals("碰碰车", text(detail, R.id.title_text));
        assertEquals(DateUtil.getYesterday(), text(detail, R.id.beginDate));
    }

    @Test
    public void serviceDetailListsOneProjectsChecksAndShowsTheEmptyView() {
        loginOwner();
        ServiceRecordActivity records = open(ServiceRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitFor(() -> "碰碰车".equals(text(row(list, 1), R.id.pdu)));
        click(row(list, 1));
        ServiceRecordPduActivity detail = next(records, ServiceRecordPduActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recyclerview);
        waitFor(() -> "王先生".equals(text(row(rows, 0), R.id.username)));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("2", text(detail, R.id.total_count));
        assertEquals("￥60.00", text(detail, R.id.total_amount));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // 碰碰车 was checked yesterday, 旋转木马 was not: its detail for yesterday is empty.
        click(row(list, 0));
        ServiceRecordPduActivity carousel = next(records, ServiceRecordPduActivity.class);
        RecyclerView carouselRows = carousel.findViewById(R.id.recyclerview);
        waitFor(() -> "2".equals(text(carousel, R.id.total_count)));
        click(carousel, R.id.btn_yesterday);
        waitFor(() -> "0".equals(text(carousel, R.id.total_count)));
        assertEquals(0, carouselRows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, carousel.findViewById(R.id.text_empty).getVisibility());
    }

    @Test
    public void myCustomersFilterSortAndOpenDetailOrPhoto() {
        loginOwner();
        MyCustomerActivity customers = open(MyCustomerActivity.class);
        RecyclerView list = customers.findViewById(R.id.recyclerview);
        waitFor(() -> "8".equals(text(customers, R.id.count)));
        assertEquals("2", text(customers, R.id.day_count));
        assertEquals("5", text(customers, R.id.play_count));
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        assertEquals("新朋友", text(row(list, 0), R.id.nickname));

        click(customers, R.id.order_recharge);
        waitFor(() -> "李女士".equals(text(row(list, 0), R.id.nickname)));
        assertEquals("￥300.00", text(row(list, 0), R.id.pay));

        click(customers, R.id.offline);
        waitFor(() -> "4".equals(text(customers, R.id.count)));
        assertEquals("1", text(customers, R.id.day_count));
        assertEquals("2", text(customers, R.id.play_count));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("王先生", text(row(list, 1), R.id.nickname));

        click(row(list, 1).findViewById(R.id.headImg));
        Intent photo = shadowOf(customers).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.getStringExtra("url").endsWith("/img/customer5002.png"));

        click(row(list, 1));
        CustomerDetailActivity detail = next(customers, CustomerDetailActivity.class);
        waitFor(() -> "王先生".equals(text(detail, R.id.nickname)));
    }

    @Test
    public void customerDetailShowsFiguresProductsPlaysAndPays() {
        loginOwner();
        CustomerDetailActivity detail = openCustomer(5002);
        waitFor(() -> "王先生".equals(text(detail, R.id.nickname)));
        assertEquals("手机号：139****0002", text(detail, R.id.phone));
        assertEquals("线下用户", text(detail, R.id.user_type));
        assertEquals("￥200.00", text(detail, R.id.total_pay));
        assertEquals("￥160.00", text(detail, R.id.total_price));
        assertEquals("￥160.00", text(detail, R.id.balance));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rb_pdu).getVisibility());

        RecyclerView products = list(fragment(detail, ProductListFragment.class));
        assertEquals("旋转木马", text(row(products, 0), R.id.pdu));
        assertEquals("数量：2", text(row(products, 0), R.id.num));
        assertEquals("数量：8", text(row(products, 1), R.id.num));
        assertEquals("数量：0", text(row(products, 2), R.id.num));

        RecyclerView plays = list(fragment(detail, CustomerInfoFragment.class));
        waitFor(() -> plays.getAdapter() != null && plays.getAdapter().getItemCount() == 3);
        assertEquals("碰碰车x2", text(row(plays, 0), R.id.name));

        RecyclerView pays = list(fragment(detail, CustomerRecordFragment.class));
        waitFor(() -> pays.getAdapter() != null && pays.getAdapter().getItemCount() == 2);
        assertEquals("充值_100元畅玩卡", text(row(pays, 0), R.id.name));
        assertEquals("可退款", text(row(pays, 0), R.id.status));
        assertEquals("不可退款", text(row(pays, 1), R.id.status));

        // 新朋友 only paid for a ticket check: no products, so no products tab.
        CustomerDetailActivity other = openCustomer(5008);
        waitFor(() -> "新朋友".equals(text(other, R.id.nickname)));
        assertEquals(View.GONE, other.findViewById(R.id.rb_pdu).getVisibility());
    }

    @Test
    public void rechargeRefundReturnsOkAndTheListShowsItRefunded() {
        loginOwner();
        CustomerDetailActivity detail = openCustomer(5002);
        RecyclerView pays = list(fragment(detail, CustomerRecordFragment.class));
        waitFor(() -> "可退款".equals(text(row(pays, 0), R.id.status)));
        click(row(pays, 0));
        Intent started = shadowOf(detail).getNextStartedActivity();
        PayDealActivity deal = Robolectric.buildActivity(PayDealActivity.class, started).setup().get();
        assertEquals("￥100.0", text(deal, R.id.return_amount));

        ((EditText) deal.findViewById(R.id.reason)).setText("顾客不想玩了");
        click(deal, R.id.btn_confirm);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(deal::isFinishing);
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(deal).getResultCode());
        JsonObject order = server.store().find("payOrders", "PayOrderId", "PO1003");
        assertEquals(4050, (int) Store.i(order, "CardOrderStateId"));

        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> "已退款".equals(text(row(pays, 0), R.id.status)));
    }

    @Test
    public void playRefundKeepsTheCountWithinTheCheckAndRefundsSomeUnits() {
        loginOwner();
        CustomerDetailActivity detail = openCustomer(5002);
        RecyclerView plays = list(fragment(detail, CustomerInfoFragment.class));
        waitFor(() -> "碰碰车x2".equals(text(row(plays, 0), R.id.name)));
        click(row(plays, 0));
        Intent started = shadowOf(detail).getNextStartedActivity();
        PlayDealActivity deal = Robolectric.buildActivity(PlayDealActivity.class, started).setup().get();
        assertEquals("2", text(deal, R.id.return_num));
        click(deal, R.id.btn_jia);
        assertEquals("2", text(deal, R.id.return_num));
        click(deal, R.id.btn_jian);
        click(deal, R.id.btn_jian);
        assertEquals("1", text(deal, R.id.return_num));
        assertEquals("￥30.0", text(deal, R.id.return_amount));

        ((EditText) deal.findViewById(R.id.reason)).setText("设备故障");
        click(deal, R.id.btn_confirm);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(deal::isFinishing);
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(deal).getResultCode());
        assertEquals(1, (int) Store.i(server.store().find("scans", "ScanHistoryId", 3), "RefundedNum"));

        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, null);
        waitFor(() -> "碰碰车x1".equals(text(row(plays, 0), R.id.name)));
    }

    @Test
    public void refundWithoutAReasonIsRefusedBeforeAnyDialog() {
        loginOwner();
        PayDealActivity deal = openPayDeal();
        click(deal, R.id.btn_confirm);
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refundWithoutOrgRefundIsRefused() {
        login("cashier01", "123456");
        PayDealActivity deal = openPayDeal();
        ((EditText) deal.findViewById(R.id.reason)).setText("顾客不想玩了");
        click(deal, R.id.btn_confirm);
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void playRefundFailureIsShownOnceWithoutResending() {
        loginOwner();
        CustomerDetailActivity detail = openCustomer(5002);
        RecyclerView plays = list(fragment(detail, CustomerInfoFragment.class));
        waitFor(() -> "碰碰车x2".equals(text(row(plays, 0), R.id.name)));
        click(row(plays, 0));
        PlayDealActivity deal = Robolectric.buildActivity(PlayDealActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) deal.findViewById(R.id.reason)).setText("设备故障");
        click(deal, R.id.btn_confirm);
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(deal.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        long failures = ShadowLog.getLogsForTag("PalyChannelBusiness").stream()
                .filter(l -> l.msg.startsWith("onFailed:")).count();
        assertEquals(1, failures);
        assertFalse(deal.isFinishing());
    }

    /** CustomerDetailActivity as the IC-card and scan searches open it: a MyCustomer with only its SeftOrgID. */
    private static CustomerDetailActivity openCustomer(int seftOrgId) {
        MyCustomer customer = new MyCustomer();
        customer.setSeftOrgID(seftOrgId);
        return open(CustomerDetailActivity.class, new Intent().putExtra("customer", customer));
    }

    /** The recharge screen reached as a user reaches it: 王先生's detail, pay tab, first row. */
    private static PayDealActivity openPayDeal() {
        CustomerDetailActivity detail = openCustomer(5002);
        RecyclerView pays = list(fragment(detail, CustomerRecordFragment.class));
        waitFor(() -> "可退款".equals(text(row(pays, 0), R.id.status)));
        click(row(pays, 0));
        return next(detail, PayDealActivity.class);
    }

    /** The activity's fragment of the class once the pager has made it and its view. */
    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> cls) {
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerview);
    }

    /** Row i of the list once it has one, laid out so that it can be read and tapped. */
    private static View row(RecyclerView list, int i) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
