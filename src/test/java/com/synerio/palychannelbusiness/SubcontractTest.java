/*
 * Tests the venue's subcontractor screens under Robolectric against a local server: the list,
 * adding a subcontractor and its boss, the detail with its settle figures, creating and listing
 * settlements, and the check records per project and date range. Most tests log in as the owner,
 * open a screen or follow one from another, and wait for the server's reply before checking the
 * view text and the server's store. openDetail and openSettle return screens whose figures have
 * already loaded, so a test can read them right away. Some tests hold the store's lock to catch
 * the loading dialog, or stop the server to reach the network-failure branch.
 */
package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.synerio.palychannelbusiness.activity.subcontract.SubcontractActivity;
import com.synerio.palychannelbusiness.activity.subcontract.SubcontractAddActivity;
import com.synerio.palychannelbusiness.activity.subcontract.SubcontractAddCheckActivity;
import com.synerio.palychannelbusiness.activity.subcontract.SubcontractDetailActivity;
import com.synerio.palychannelbusiness.activity.subcontract.SubcontractRecordActivity;
import com.synerio.palychannelbusiness.activity.subcontract.SubcontractRecordPduActivity;
import com.synerio.palychannelbusiness.activity.subcontract.SubcontractSettleCreateActivity;
import com.synerio.palychannelbusiness.activity.subcontract.SubcontractSettleDetailActivity;
import com.synerio.palychannelbusiness.bean.Product;
import com.synerio.palychannelbusiness.bean.Subcontract;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import server.Store;

/**
 * J52–J59 the venue's subcontractors: 碰碰车分包商 (1004, boss 孙分包; projects 碰碰车 at 18 and 摩天轮 at 15 a unit,
 * settled up to 15 days ago) and 小火车分包商 (1005, no boss yet).
 */
public class SubcontractTest extends AppTestBase {

    /** A dialog shown after the one given (null: any), once it shows. */
    private static AlertDialog dialogAfter(AlertDialog previous) {
        // Robolectric keeps the last dialog shown, so comparing with previous is what lets a
        // second tap wait for its own dialog rather than return the first one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != previous
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Only the id, name and project list are set, which is what the list would pass on.
     */
    private static Subcontract subcontract(int id, String name, String pdus) {
        Subcontract s = new Subcontract();
        s.setId(id);
        s.setName(name);
        s.setPduList(pdus);
        return s;
    }

    /** J55 as SubcontractActivity opens it for 碰碰车分包商, its figures loaded. */
    private SubcontractDetailActivity openDetail() {
        loginOwner();
        // The detail reads the bean under "subContract", but it passes it on as "subcontract", as
        // the settle test below shows.
        Intent intent = new Intent().putExtra("subContract", subcontract(1004, "碰碰车分包商", "碰碰车,摩天轮"));
        SubcontractDetailActivity detail = open(SubcontractDetailActivity.class, intent);
        // The total reads "0" until the figures arrive.
        waitFor(() -> !"0".equals(text(detail, R.id.total_amount)));
        return detail;
    }

    /** What a screen shows when the server can't be reached. */
    private static String networkFailure() {
        return RuntimeEnvironment.getApplication().getString(R.string.error_network);
    }

    /** J56 as the detail starts it, its amount loaded. */
    private static SubcontractSettleCreateActivity openSettle(SubcontractDetailActivity detail) {
        click(detail, R.id.btn_settle_create);
        SubcontractSettleCreateActivity create = next(detail, SubcontractSettleCreateActivity.class);
        // The amount is empty or "0" until the server's sum arrives.
        waitFor(() -> !text(create, R.id.settle_amount).isEmpty() && !"0".equals(text(create, R.id.settle_amount)));
        return create;
    }

    @Test
    public void theListOpensTheDetailOrAsksForTheBossFirst() {
        loginOwner();
        SubcontractActivity subs = open(SubcontractActivity.class);
        RecyclerView list = list(subs);
        // Two subcontractors: 1004 with a boss and 1005 without one.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("碰碰车分包商", text(row(list, 0), R.id.name));
        assertEquals("碰碰车,摩天轮", text(row(list, 0), R.id.pdu));
        assertEquals("小火车分包商", text(row(list, 1), R.id.name));

        click(row(list, 0));
        assertEquals("碰碰车分包商", text(next(subs, SubcontractDetailActivity.class), R.id.name));

        click(row(list, 1));
        // 1005 has no boss yet, so a tap asks first instead of opening the detail.
        AlertDialog ask = dialogAfter(null);
        assertEquals("该项目未填写分包商老板信息，点击确定前往填写！", shadowOf(ask).getMessage().toString());
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("小火车分包商", text(next(subs, SubcontractAddCheckActivity.class), R.id.suborg_name));

        click(row(list, 1));
        // Declining still opens the detail. dialogAfter(ask) is needed so the wait isn't satisfied
        // by the earlier dialog.
        click(dialogAfter(ask).getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("小火车分包商", text(next(subs, SubcontractDetailActivity.class), R.id.name));
    }

    @Test
    public void aRowTappedAfterAPullLoadsBehindTheDialog() {
        loginOwner();
        SubcontractActivity subs = open(SubcontractActivity.class);
        RecyclerView list = list(subs);
        pullToRefresh(list);
        answered();
        // Holding the store's lock keeps the reply back while the test checks that the loading
        // dialog is showing.
        synchronized (server.store()) {
            click(row(list, 0));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        assertEquals("碰碰车分包商", text(next(subs, SubcontractDetailActivity.class), R.id.name));
    }

    @Test
    public void aNewSubcontractorTakesTheProjectsPicked() {
        loginOwner();
        SubcontractActivity subs = open(SubcontractActivity.class);
        RecyclerView subList = list(subs);
        click(subs, R.id.title_right_btn);
        SubcontractAddActivity add = next(subs, SubcontractAddActivity.class);
        RecyclerView pdus = list(add);
        // Three projects are not yet assigned to any subcontractor.
        assertEquals(3, pdus.getAdapter().getItemCount());
        assertEquals("旋转木马", text(row(pdus, 0), R.id.cb_pduname));
        click(row(pdus, 1).findViewById(R.id.cb_pduname));
        click(row(pdus, 2).findViewById(R.id.cb_pduname));
        click(add, R.id.btn_submit);

        SubcontractAddCheckActivity check = next(add, SubcontractAddCheckActivity.class);
        // With 过山车 and 海盗船 picked, the new subcontractor is named after the first of them.
        assertEquals("过山车分包商", text(check, R.id.suborg_name));
        assertEquals("过山车,海盗船", text(check, R.id.sub_pdus));
        JsonObject created = server.store().find("orgs", "OrgName", "过山车分包商");
        // The new org hangs under venue 1001, and project 104 now points to it.
        assertEquals(1001, Store.i(created, "ParentId"));
        assertEquals(Store.i(created, "OrgId"), Store.i(server.store().find("products", "PduId", 104), "SubOrgId"));

        // A fresh add screen lists only the one project still unassigned.
        assertEquals(1, list(open(SubcontractAddActivity.class)).getAdapter().getItemCount());
        pullToRefresh(subList);
        // The list only grows to three after a pull.
        waitFor(() -> subList.getAdapter().getItemCount() == 3);
        assertEquals("过山车分包商", text(row(subList, 2), R.id.name));
    }

    @Test
    public void aNewSubcontractorNeedsAProject() {
        loginOwner();
        SubcontractAddActivity add = open(SubcontractAddActivity.class);
        list(add);
        click(add, R.id.btn_submit);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        // With the server down, the project list can't load, and submit still stops at the
        // selection check without starting anything.
        server.stop();
        SubcontractAddActivity failed = open(SubcontractAddActivity.class);
        answered();
        ShadowToast.reset();
        click(failed, R.id.btn_submit);
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(failed).peekNextStartedActivity());
    }

    @Test
    public void theTicksOfANewSubcontractorsProjectsStayWithTheirRows() {
        // 20 more unassigned projects, 项目0 to 项目19: the list runs past the screen.
        moreProjects(20);
        loginOwner();
        SubcontractAddActivity add = open(SubcontractAddActivity.class);
        RecyclerView pdus = list(add);
        for (int i = 0; i < 3; i++) {
            click(row(pdus, i).findViewById(R.id.cb_pduname));
        }
        // Scrolling to row 22, the last of 23, recycles the top rows. The views now on screen must
        // show no tick, while row 1 keeps its tick when scrolled back to.
        row(pdus, 22);
        for (int i = 0; i < pdus.getChildCount(); i++) {
            assertFalse(((CheckBox) pdus.getChildAt(i).findViewById(R.id.cb_pduname)).isChecked());
        }
        assertTrue(((CheckBox) row(pdus, 1).findViewById(R.id.cb_pduname)).isChecked());
        click(add, R.id.btn_submit);
        // The picked projects are listed in list order.
        assertEquals("旋转木马,过山车,海盗船", text(next(add, SubcontractAddCheckActivity.class), R.id.sub_pdus));
    }

    @Test
    public void theBossIsSavedAndTheListThenOpensTheDetail() {
        loginOwner();
        SubcontractActivity subs = open(SubcontractActivity.class);
        RecyclerView list = list(subs);
        click(row(list, 1));
        click(dialogAfter(null).getButton(AlertDialog.BUTTON_POSITIVE));
        SubcontractAddCheckActivity check = next(subs, SubcontractAddCheckActivity.class);
        type(check, R.id.et_phone, "13900000099");
        type(check, R.id.et_display_name, "钱老板");
        click(check, R.id.btn_submit);
        waitFor(check::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        JsonObject boss = server.store().find("users", "Mobile", "13900000099");
        JsonObject member = server.store().find("memberships", "UserId", Store.i(boss, "UserID"));
        assertEquals(1005, Store.i(member, "OrgId"));
        assertEquals("钱老板", Store.s(member, "DisplayName"));

        // A reload installs a new adapter, so a changed instance shows that the list has reloaded.
        RecyclerView.Adapter<?> before = list.getAdapter();
        returnResult(subs, check);
        waitFor(() -> list.getAdapter() != before);
        // 1005 now has a boss, so its row opens the detail directly.
        click(row(list, 1));
        assertEquals("小火车分包商", text(next(subs, SubcontractDetailActivity.class), R.id.name));
    }

    @Test
    public void theBossNeedsAPhoneNumberAndAName() {
        loginOwner();
        Intent intent = new Intent().putExtra("subContract", subcontract(1005, "小火车分包商", "小火车"));
        SubcontractAddCheckActivity check = open(SubcontractAddCheckActivity.class, intent);
        click(check, R.id.btn_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Seven digits are too short for a mobile number.
        type(check, R.id.et_phone, "1390000");
        click(check, R.id.btn_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(check, R.id.et_phone, "13900000099");
        click(check, R.id.btn_submit);
        assertEquals("请输入分包商姓名", ShadowToast.getTextOfLatestToast());
        settle();
        // None of the refused submits created a membership for 1005.
        assertNull(server.store().find("memberships", "OrgId", 1005));
    }

    @Test
    public void theDetailShowsTheSettleFiguresAndReleasesTheSubcontractor() {
        SubcontractDetailActivity detail = openDetail();
        // 234 in total, minus the 15 settled, leaves 219 unsettled.
        assertEquals("234.0", text(detail, R.id.total_amount));
        assertEquals("15.0", text(detail, R.id.settle_amount));
        assertEquals("219.0", text(detail, R.id.unsettle_amount));
        click(detail, R.id.btn_settle_create);
        Subcontract settling = (Subcontract) started(detail, SubcontractSettleCreateActivity.class).getSerializableExtra("subcontract");
        // The next settlement starts 14 days ago, the day after the last settled day 15 days ago.
        assertEquals(Store.day(-14), settling.getNextSettleTime());

        click(detail, R.id.btn_del);
        confirm("确定解除该分包商吗？");
        waitFor(detail::isFinishing);
        assertEquals("解除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertNull(server.store().find("orgs", "OrgId", 1004));
        // Releasing the subcontractor deletes its org and sets project 102 back to 0, meaning
        // unassigned.
        assertEquals(0, Store.i(server.store().find("products", "PduId", 102), "SubOrgId"));
    }

    @Test
    public void aSettlementSumsTheUnsettledChecksAndBlocksTheNextOne() {
        SubcontractDetailActivity detail = openDetail();
        SubcontractSettleCreateActivity create = openSettle(detail);
        // The range runs from 14 days ago to yesterday: −14 through −1, which is 14 days counted
        // inclusively.
        assertEquals(Store.day(-14), text(create, R.id.start_date));
        assertEquals(Store.day(-1), text(create, R.id.end_date));
        assertEquals("168.0", text(create, R.id.settle_amount));
        assertEquals("14", text(create, R.id.settle_day));
        click(create, R.id.btn_confirm);
        waitFor(create::isFinishing);
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The new settlement is stored with state 0 and the amount and days shown.
        JsonObject settle = server.store().find("subSettles", "SettleState", 0);
        assertEquals(168, Store.d(settle, "SettleAmount"), 0);
        assertEquals(14, Store.i(settle, "SettleDay"));

        returnResult(detail, create);
        answered();
        click(detail, R.id.btn_settle_create);
        // A settlement still in state 0 blocks the next one, and no screen is started.
        assertEquals("存在未结算的记录，故不能发起结算", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }

    @Test
    public void aSettlementWhoseAmountFailedToReloadIsNotSent() {
        SubcontractSettleCreateActivity create = openSettle(openDetail());
        server.stop();
        // Changing the end date reloads the amount; with the server down, the reload fails, and
        // confirming stops at the amount check.
        click(create, R.id.end_date);
        pickDate(LocalDate.now().minusDays(2));
        waitForToast(networkFailure());
        click(create, R.id.btn_confirm);
        assertEquals("结算金额必须大于0元", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSettlementOfNothingIsRefused() {
        SubcontractSettleCreateActivity create = openSettle(openDetail());
        click(create, R.id.end_date);
        // An end date equal to the start date gives a 1-day range with nothing to settle.
        pickDate(LocalDate.now().minusDays(14));
        waitFor(() -> "0.0".equals(text(create, R.id.settle_amount)));
        assertEquals("1", text(create, R.id.settle_day));
        click(create, R.id.btn_confirm);
        assertEquals("结算金额必须大于0元", ShadowToast.getTextOfLatestToast());
        settle();
        // Only the earlier settlement row remains, so the refusal sent nothing.
        assertEquals(1, server.store().table("subSettles").size());
    }

    @Test
    public void theSettlementHistoryReloadsOnEveryPull() {
        SubcontractDetailActivity detail = openDetail();
        click(detail, R.id.btn_settle_detail);
        SubcontractSettleDetailActivity history = next(detail, SubcontractSettleDetailActivity.class);
        RecyclerView list = list(history);
        assertEquals(1, list.getAdapter().getItemCount());
        // From 30 days ago to 15 days ago is 16 days counted inclusively.
        assertEquals(Store.day(-30) + " - " + Store.day(-15), text(row(list, 0), R.id.settle_date));
        assertEquals("(共16天)", text(row(list, 0), R.id.settle_day));
        assertEquals("结算成功", text(row(list, 0), R.id.status));

        SubcontractSettleCreateActivity create = openSettle(detail);
        click(create, R.id.btn_confirm);
        waitFor(create::isFinishing);
        // The new settlement is listed first, still in state 0, shown as "发起结算".
        pullToRefresh(list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("168.0", text(row(list, 0), R.id.settle_amount));
        assertEquals("发起结算", text(row(list, 0), R.id.status));

        // The subcontractor accepts it on their side.
        synchronized (server.store()) {
            // Setting the state to 1 in the store must show "结算成功" after the next pull.
            server.store().find("subSettles", "SettleState", 0).addProperty("SettleState", 1);
        }
        pullToRefresh(list);
        waitFor(() -> "结算成功".equals(text(row(list, 0), R.id.status)));
    }

    @Test
    public void theCheckRecordsSumPerProjectOverTheRange() {
        loginOwner();
        SubcontractRecordActivity records = open(SubcontractRecordActivity.class, new Intent().putExtra("subOrgId", 1004));
        RecyclerView list = list(records);
        assertEquals("碰碰车", text(row(list, 0), R.id.pdu));
        assertEquals("验票数：2", text(row(list, 0), R.id.count));
        // Two checks of 碰碰车 at 18 a unit give a real income of 2 × 18 = 36.
        assertEquals("总金额：￥60.00", text(row(list, 0), R.id.total_amount));
        assertEquals("实际收入：￥36.0", text(row(list, 0), R.id.real_amount));
        // The footer counts every project: 3 checks and ¥85.00 for today.
        assertEquals("3", text(records, R.id.total_count));
        assertEquals("￥85.00", text(records, R.id.total_amount));

        click(records, R.id.btn_yesterday);
        // Yesterday's range brings 5 checks for ¥140.00.
        waitFor(() -> "5".equals(text(records, R.id.total_count)));
        assertEquals("￥140.00", text(records, R.id.total_amount));
        click(row(list, 0));
        Intent pdu = started(records, SubcontractRecordPduActivity.class);
        assertEquals(102, ((Product) pdu.getSerializableExtra("pdu")).getPduId());
        assertEquals(1, pdu.getIntExtra("type", 0));
        // The chosen range is passed to the project screen, with yesterday as both its begin and
        // end.
        assertEquals(Store.day(-1), pdu.getStringExtra("beginDate"));
        assertEquals(Store.day(-1), pdu.getStringExtra("endDate"));
    }

    @Test
    public void aRangeThatFailsToLoadIsShown() {
        loginOwner();
        SubcontractRecordActivity records = open(SubcontractRecordActivity.class, new Intent().putExtra("subOrgId", 1004));
        click(row(list(records), 0));
        SubcontractRecordPduActivity checks = next(records, SubcontractRecordPduActivity.class);
        answered();
        server.stop();
        // Both screens, the records and the project's checks, report the network failure for a new
        // range.
        click(records, R.id.btn_week);
        waitForToast(networkFailure());
        ShadowToast.reset();
        click(checks, R.id.btn_month);
        waitForToast(networkFailure());
    }

    @Test
    public void theChecksOfOneProjectFollowTheRangePicked() {
        loginOwner();
        SubcontractRecordActivity records = open(SubcontractRecordActivity.class, new Intent().putExtra("subOrgId", 1004));
        click(row(list(records), 0));
        SubcontractRecordPduActivity checks = next(records, SubcontractRecordPduActivity.class);
        assertEquals("碰碰车", text(checks, R.id.title_text));
        RecyclerView list = list(checks);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("王先生", text(row(list, 0), R.id.username));
        assertEquals("2", text(row(list, 0), R.id.count));
        assertEquals("￥36.0", text(row(list, 0), R.id.price));

        click(checks, R.id.beginDate);
        pickDate(LocalDate.now().minusDays(10));
        click(checks, R.id.btn_query);
        // From ten days ago the project has 8 checks, and 8 × 18 = 144.
        waitFor(() -> "8".equals(text(checks, R.id.total_count)));
        assertEquals("￥144.0", text(checks, R.id.total_amount));
        // The query's dialog is closed again once the rows have loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, list.getAdapter().getItemCount());
        // The oldest of the 4 rows is listed last and is dated ten days ago.
        assertTrue(text(row(list, 3), R.id.date).startsWith(Store.day(-10)));
    }

    @Test
    public void aRefusedOrEmptyRefreshOfOneProjectsChecksEnds() {
        loginOwner();
        SubcontractRecordActivity records = open(SubcontractRecordActivity.class, new Intent().putExtra("subOrgId", 1004));
        click(row(list(records), 0));
        SubcontractRecordPduActivity checks = next(records, SubcontractRecordPduActivity.class);
        RecyclerView list = list(checks);
        answered();
        // Refused: 碰碰车 has gone to the other subcontractor.
        JsonObject bumperCars = server.store().find("products", "PduId", 102);
        // Moving project 102 to 1005 makes the server refuse 1004's request for its checks.
        bumperCars.addProperty("SubOrgId", 1005);
        pullToRefresh(list);
        waitForToast("该项目不属于此分包商");
        // Back again, with today's check refunded: the next pull brings no rows.
        bumperCars.addProperty("SubOrgId", 1004);
        // Refunding both units of scan 3 removes today's only check, so the pull shows no rows.
        server.store().find("scans", "ScanHistoryId", 3).addProperty("RefundedNum", 2);
        pullToRefresh(list);
        answered();
        assertEquals(0, list.getAdapter().getItemCount());
        // Yesterday's checks are a first page: they load behind the dialog.
        synchronized (server.store()) {
            click(checks, R.id.btn_yesterday);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        answered();
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theChecksOfOneProjectPageAgainForANewRange() {
        // 碰碰车 checked 12 more times three days ago: 16 checks from ten days ago, 15 from three, pages of 10.
        copyScans(10, 12);
        loginOwner();
        SubcontractRecordActivity records = open(SubcontractRecordActivity.class, new Intent().putExtra("subOrgId", 1004));
        click(row(list(records), 0));
        SubcontractRecordPduActivity checks = next(records, SubcontractRecordPduActivity.class);
        RecyclerView list = list(checks);
        click(checks, R.id.beginDate);
        pickDate(LocalDate.now().minusDays(10));
        click(checks, R.id.btn_query);
        answered();
        // All pages are loaded: 16 rows from ten days ago.
        scrollToTheLastPage(list);
        assertEquals(16, list.getAdapter().getItemCount());

        click(checks, R.id.beginDate);
        pickDate(LocalDate.now().minusDays(3));
        // A new range starts paging again from the first page of 10 and has to end with 15 rows.
        pagesAgain(list, () -> click(checks, R.id.btn_query), 10, 15);
    }
}
