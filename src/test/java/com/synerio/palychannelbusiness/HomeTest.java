/*
 * Robolectric tests drive the home tab of MainActivity, the banner, the venue switcher and the
 * head-image viewer against the test server's seed data, logging in first. Most tests go through
 * openHome, which opens MainActivity and waits on answered() before any figure is read. Tile taps
 * go through tap, and opens adds a check of the started screen. Tests that change data edit the
 * server store before the request that should see it. Figures that arrive after an action are read
 * with waitFor, not once.
 */
package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.synerio.palychannelbusiness.activity.ChangeCardDetailActivity;
import com.synerio.palychannelbusiness.activity.ImageActivity;
import com.synerio.palychannelbusiness.activity.MainActivity;
import com.synerio.palychannelbusiness.activity.SwitchActivity;
import com.synerio.palychannelbusiness.activity.WebViewActivity;
import com.synerio.palychannelbusiness.activity.YesterdayIncomeActivity;
import com.synerio.palychannelbusiness.activity.customer.MyCustomerActivity;
import com.synerio.palychannelbusiness.activity.income.IncomeOfflineActivity;
import com.synerio.palychannelbusiness.activity.income.IncomeOnlineActivity;
import com.synerio.palychannelbusiness.activity.income.IncomeTotalActivity;
import com.synerio.palychannelbusiness.activity.promotion.PromotionActivity;
import com.synerio.palychannelbusiness.activity.servicerecord.ServiceRecordActivity;
import com.synerio.palychannelbusiness.activity.terminal.TerminalActivity;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.Role;
import com.synerio.palychannelbusiness.bean.RoleOperation;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Ledger;
import server.Store;

/** J03 the home tab, J04 a banner link, J05 switching venue, J06 the image viewer. */
@SuppressWarnings("unchecked")
public class HomeTest extends AppTestBase {

    /** The main screen as login leaves it, once the home tab has its figures. */
    private MainActivity openHome() {
        MainActivity main = open(MainActivity.class);
        // Reading figures straight after open would race the home request, so the wait comes
        // first.
        answered();
        return main;
    }

    /** Taps a home tile, past the fast-click guard. */
    private static void tap(Activity main, int id) {
        // The 600 ms sleep keeps the next tap in a test from landing inside the fast-click guard.
        // Without it, a quick second tap opens nothing and the next started() finds no intent.
        SystemClock.sleep(600);
        click(main, id);
    }

    /** Taps a home tile and returns the intent of the screen it opens. */
    private static Intent opens(Activity main, int id, Class<? extends Activity> cls) {
        tap(main, id);
        // The returned intent lets callers read its extras, as the change-card checks do with
        // type.
        return started(main, cls);
    }

    /**
     * The seed sums are 80+100+25 = 205 online and 100+200+20 = 320 at the registers, so today
     * shows 205+320 = 525. Every tile is tapped in this one test, so each tap after the first
     * relies on tap's sleep.
     */
    @Test
    public void homeShowsTheVenuesFiguresAndEachTileOpensItsScreen() {
        loginOwner();
        MainActivity main = openHome();
        // Venue 1001 in the seed: today online 80+100+25, at the registers 100+200+20; yesterday 390 without
        // the refunded order; 7 plays and 2 new customers today; change cards: par 300 today, 150 yesterday.
        assertEquals("欢乐谷游乐场", text(main, R.id.tv_switch));
        assertEquals("￥525.00", text(main, R.id.tv_today));
        assertEquals("￥390.00", text(main, R.id.tv_yesterday));
        assertEquals("￥205.00", text(main, R.id.tv_income_online));
        assertEquals("￥320.00", text(main, R.id.tv_income_offline));
        assertEquals("7", text(main, R.id.tv_service_record));
        assertEquals("2", text(main, R.id.tv_new_user));
        assertEquals(View.VISIBLE, main.findViewById(R.id.change_card_layout).getVisibility());
        assertEquals("今日：￥300.00", text(main, R.id.change_card_today));
        assertEquals("昨日：￥150.00", text(main, R.id.change_card_yesterday));

        opens(main, R.id.income_today_layout, IncomeTotalActivity.class);
        opens(main, R.id.income_yesterday_layout, YesterdayIncomeActivity.class);
        // Both change-card rows open the same screen: type 1 for today's row and 2 for
        // yesterday's.
        assertEquals(1, opens(main, R.id.change_card_today, ChangeCardDetailActivity.class).getIntExtra("type", 0));
        assertEquals(2, opens(main, R.id.change_card_yesterday, ChangeCardDetailActivity.class).getIntExtra("type", 0));
        opens(main, R.id.income_online_layout, IncomeOnlineActivity.class);
        opens(main, R.id.income_offline_layout, IncomeOfflineActivity.class);
        opens(main, R.id.service_record_layout, ServiceRecordActivity.class);
        opens(main, R.id.my_customer_layout, MyCustomerActivity.class);
        opens(main, R.id.promotion, PromotionActivity.class);
        opens(main, R.id.termina_manager, TerminalActivity.class);
    }

    @Test
    public void pullToRefreshReloadsTheFigures() {
        loginOwner();
        MainActivity main = openHome();
        // PO1006 is a 25 online order of today. Marking it refunded on the server drops online to
        // 205−25 = 180 and today to 525−25 = 500. Only a request sent after the pull can show
        // this.
        server.store().find("payOrders", "PayOrderId", "PO1006").addProperty("CardOrderStateId", Ledger.REFUNDED);
        SwipeRefreshLayout layout = main.findViewById(R.id.swipeRefreshLayout);
        pullToRefresh(layout);
        // Waiting for the new total proves a second request went out. isRefreshing must then be
        // false, or the spinner stays up.
        waitFor(() -> "￥500.00".equals(text(main, R.id.tv_today)));
        assertEquals("￥180.00", text(main, R.id.tv_income_online));
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void gatedTilesRefuseAUserWithoutTheirOperations() {
        login("cashier01", "123456");
        // cashier01 lacks the operations behind the promotion and terminal tiles. Each tap shows
        // the toast and starts nothing.
        MainActivity main = openHome();
        tap(main, R.id.promotion);
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());
        // Resetting the toast shadow makes the next assertion prove that the terminal tap raised
        // its own toast.
        ShadowToast.reset();
        tap(main, R.id.termina_manager);
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());
        // Null here covers both taps, since neither queued an intent.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeDataFailureShowsTheNetworkMessage() {
        loginOwner();
        // The server stops before MainActivity opens, so its first home request fails. The toast
        // is awaited, not read at once.
        server.stop();
        open(MainActivity.class);
        waitForToast("网络连接失败，请检查网络");
    }

    @Test
    public void bannerTapOpensItsLink() {
        loginOwner();
        MainActivity main = openHome();
        // The banner's first child is the ViewPager that holds its pages.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        // settle lets the pager lay out its pages, so visiblePage can match one to scrollX.
        settle();
        click(visiblePage(pager));
        WebViewActivity web = next(main, WebViewActivity.class);
        // The WebView must have loaded the first banner's link as the store resolves it.
        assertEquals(server.store().url("/page/banner1.html"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // The third banner has no link: its tap opens nothing.
        pager.setCurrentItem(2, false);
        // With smoothScroll false the pager jumps straight to page 2, and settle lays it out
        // before the tap.
        settle();
        click(visiblePage(pager));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void switchingVenueRewritesThePrefsAndTheHomeTab() {
        loginOwner();
        MainActivity main = openHome();
        tap(main, R.id.tv_switch);
        SwitchActivity pick = next(main, SwitchActivity.class);
        assertEquals("切换游乐场", text(pick, R.id.title_text));
        // The list fills after a request, so its count is awaited before rows are read.
        RecyclerView list = list(pick);
        // The owner works at 1001, 1002 and the trading company 1003 (TypeId 2), which is left out.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("欢乐谷游乐场", text(row(list, 0), R.id.tv_text));
        assertEquals("童趣乐园", text(row(list, 1), R.id.tv_text));

        click(row(list, 1));
        // The switch is written only after this dialog is accepted. Waiting on isFinishing then
        // covers the switch request.
        confirm("确定切换到童趣乐园?");
        waitFor(pick::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // User 1 must now have DefaultOrgId 1002 on the server. The prefs must hold venue 1002
        // with its one role, id 5, and its seven operations.
        assertEquals(1002, Store.i(server.store().find("users", "UserID", 1), "DefaultOrgId"));
        assertEquals(Integer.valueOf(1002), ((Org) PrefsUtil.get(pick, "org", null)).getOrgId());
        List<Role> roles = (List<Role>) PrefsUtil.get(pick, "role", null);
        assertEquals(1, roles.size());
        assertEquals(Integer.valueOf(5), roles.get(0).getId());
        List<RoleOperation> operations = (List<RoleOperation>) PrefsUtil.get(pick, "operation", null);
        assertEquals(7, operations.size());

        // returnResult hands the switcher's RESULT_OK back to MainActivity. The label and title
        // change at once, while the figures come from a new request.
        returnResult(main, pick);
        assertEquals("童趣乐园", text(main, R.id.tv_switch));
        assertEquals("童趣乐园", text(main, R.id.title_text));
        // Venue 1002: 150 at the register today, 30 online yesterday, no change-card row.
        waitFor(() -> "￥150.00".equals(text(main, R.id.tv_today)));
        assertEquals("￥30.00", text(main, R.id.tv_yesterday));
        assertEquals(View.GONE, main.findViewById(R.id.change_card_layout).getVisibility());
    }

    @Test
    public void pickingTheCurrentVenueJustCloses() {
        loginOwner();
        SwitchActivity pick = open(SwitchActivity.class);
        RecyclerView list = list(pick);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0));
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pick).getResultCode());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void imageViewerLoadsTheHeadImageAndATapCloses() {
        loginOwner();
        // openMyTab lands on the tab that holds the head image, which opens ImageActivity.
        MainActivity main = openMyTab();
        click(main, R.id.headImg);
        ImageActivity viewer = next(main, ImageActivity.class);
        ImageView image = viewer.findViewById(R.id.imageView);
        // The image loads asynchronously, so the drawable is awaited before its size is compared.
        waitFor(() -> image.getDrawable() != null);
        // The square placeholder is shown whole (fitted), not cropped to the screen's shape.
        assertEquals(image.getDrawable().getIntrinsicWidth(), image.getDrawable().getIntrinsicHeight());
        click(image);
        assertTrue(viewer.isFinishing());
        // A tap finishes the viewer with the image_out exit animation.
        assertEquals(R.anim.image_out, shadowOf(viewer).getPendingTransitionExitAnimationResourceId());
    }

    /** The banner page on screen. */
    private static View visiblePage(ViewPager pager) {
        // With equal-width pages and no margin, page i has left i × width, and scrollX equals the
        // current page's left. For example, with width 1080, page 2 sits at 2160 when scrollX is
        // 2160.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // This is reached only when no laid-out child matches scrollX, for instance before the
        // pager has settled.
        throw new AssertionError("no page on screen");
    }
}
