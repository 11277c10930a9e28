/*
 * Runs the withdrawal screens end to end under Robolectric against a local test server, checking
 * both what the screens show and what the server's store holds afterwards. Tests log in as the
 * owner, open or navigate to a screen, type and tap, then wait for toasts, texts or adapter
 * counts. Results from child screens are fed back with returnResult or receiveResult to check that
 * the parent reloads. The store starts with three cashOuts rows, one bank card with id 1 and no
 * Alipay row for OrgId 1001. A count of 3 therefore means no withdrawal was written, and new
 * records take higher ids.
 */
package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.synerio.palychannelbusiness.activity.MainActivity;
import com.synerio.palychannelbusiness.activity.withdrawcash.AccountListActivity;
import com.synerio.palychannelbusiness.activity.withdrawcash.AddAccountActivity;
import com.synerio.palychannelbusiness.activity.withdrawcash.AliDetailActivity;
import com.synerio.palychannelbusiness.activity.withdrawcash.BankCardDetailActivity;
import com.synerio.palychannelbusiness.activity.withdrawcash.BankListActivity;
import com.synerio.palychannelbusiness.activity.withdrawcash.BindAliActivity;
import com.synerio.palychannelbusiness.activity.withdrawcash.CashActivity;
import com.synerio.palychannelbusiness.activity.withdrawcash.RecordDetailActivity;
import com.synerio.palychannelbusiness.activity.withdrawcash.WithdrawCashAccountActivity;
import com.synerio.palychannelbusiness.activity.withdrawcash.WithdrawCashActivity;
import com.synerio.palychannelbusiness.activity.withdrawcash.WithdrawCashCardFragment;
import com.synerio.palychannelbusiness.activity.withdrawcash.WithdrawCashPduFragment;
import com.synerio.palychannelbusiness.activity.withdrawcash.WithdrawCashRecordActivity;
import com.synerio.palychannelbusiness.bean.BankCard;
import com.synerio.palychannelbusiness.bean.WithdrawCashAccount;
import com.synerio.palychannelbusiness.util.DateUtil;
import com.synerio.palychannelbusiness.view.LoadingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import server.Store;
import server.WithdrawArea;

/** J60–J70: balances, withdrawals and their records, bank cards and Alipay. */
public class WithdrawTest extends AppTestBase {

    /**
     * Verification codes are looked up in the store by this number, so no real SMS is needed.
     */
    private static final String MOBILE = "13800000001";

    @Test
    public void balancesOfBothTabsFromTheMyTabAndRefresh() {
        loginOwner();
        MainActivity main = openMyTab();
        click(main, R.id.withdraw_cash);
        CashActivity cash = next(main, CashActivity.class);
        assertEquals("提现", text(cash, R.id.title_text));
        // The withdrawable 165.00 equals the 315.00 total less the 150.00 shown in use.
        await(cash, R.id.pdu_amount, "￥165.00");
        View pduPage = fragment(cash, WithdrawCashPduFragment.class).getView();
        assertEquals("￥315.00", text(pduPage, R.id.total_amount));
        assertEquals("￥150.00", text(pduPage, R.id.use_amount));

        click(cash, R.id.rb_card);
        View cardPage = fragment(cash, WithdrawCashCardFragment.class).getView();
        await(cardPage, R.id.card_amount, "￥745.00");
        assertEquals("提现授信：￥500.00", text(cardPage, R.id.limit));

        // A withdrawal made elsewhere shows after a pull on the project tab.
        addWithdrawal(4, 15);
        click(cash, R.id.rb_pdu);
        SwipeRefreshLayout swipe = pduPage.findViewById(R.id.swipeRefreshLayout);
        pullToRefresh(swipe);
        // The inserted 15.00 withdrawal brings 165.00 down to 150.00 once the pull reloads the
        // tab.
        await(pduPage, R.id.pdu_amount, "￥150.00");
        assertFalse(swipe.isRefreshing());
        // After the pull, the reload a withdrawal asks for shows the loading dialog again.
        click(pduPage.findViewById(R.id.btn_withdraw_cash));
        Intent withdraw = started(cash, WithdrawCashActivity.class);
        // Counting before the result is delivered means the +1 below can come only from the reload
        // that RESULT_OK triggers.
        int shown = loadingShows();
        shadowOf(cash).receiveResult(withdraw, Activity.RESULT_OK, null);
        answered();
        assertEquals(shown + 1, loadingShows());

        click(pduPage.findViewById(R.id.btn_withdraw_cash_record));
        // 1000 marks the project tab's records; the card tab uses 2000, as the card tests show.
        assertEquals(1000, started(cash, WithdrawCashRecordActivity.class).getIntExtra("typeId", 0));
    }

    @Test
    public void withdrawalIsRecordedAndTheBalanceDrops() {
        loginOwner();
        CashActivity cash = open(CashActivity.class);
        View pduPage = fragment(cash, WithdrawCashPduFragment.class).getView();
        await(pduPage, R.id.pdu_amount, "￥165.00");
        click(pduPage.findViewById(R.id.btn_withdraw_cash));
        WithdrawCashActivity w = next(cash, WithdrawCashActivity.class);
        assertEquals("可提现：￥165.00", text(w, R.id.amount));
        assertEquals("138****0001", text(w, R.id.phone));

        click(w, R.id.all_click);
        // all_click fills in the whole withdrawable amount, written with two decimals.
        assertEquals("165.00", text(w, R.id.et_amount));
        type(w, R.id.et_amount, "100");
        pickFrom(w, R.id.account_layout, WithdrawCashAccountActivity.class, 0);
        assertEquals("中国工商银行（尾号3445）", text(w, R.id.account));
        sendCode(w);
        type(w, R.id.code, WithdrawArea.lastSmsCode(server.store(), MOBILE));
        type(w, R.id.password, "888888");
        click(w, R.id.btn_submit);
        waitFor(w::isFinishing);
        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(w).getResultCode());
        // The store held three records before, so the new one is record 4. It carries the typed
        // 100, the project tab's type 1000 and the picked card's number.
        JsonObject rec = server.store().find("cashOuts", "CashOutRecordId", 4);
        assertEquals(100, Store.d(rec, "CashOut"), 0.001);
        assertEquals(1000, Store.i(rec, "OrgInComeTypeId"));
        assertEquals("6222020200112233445", Store.s(rec, "CashOutAccount"));

        returnResult(cash, w);
        // 165.00 less the 100 withdrawn leaves 65.00, which shows only after the OK result makes
        // the tab reload.
        await(pduPage, R.id.pdu_amount, "￥65.00");
    }

    @Test
    public void withdrawalFromTheCardTabComesOutOfTheCardBalance() {
        loginOwner();
        CashActivity cash = open(CashActivity.class);
        click(cash, R.id.rb_card);
        View cardPage = fragment(cash, WithdrawCashCardFragment.class).getView();
        await(cardPage, R.id.card_amount, "￥745.00");
        click(cardPage.findViewById(R.id.btn_withdraw_cash));
        WithdrawCashActivity w = next(cash, WithdrawCashActivity.class);
        type(w, R.id.et_amount, "100");
        pickFrom(w, R.id.account_layout, WithdrawCashAccountActivity.class, 0);
        sendCode(w);
        type(w, R.id.code, WithdrawArea.lastSmsCode(server.store(), MOBILE));
        type(w, R.id.password, "888888");
        click(w, R.id.btn_submit);
        waitFor(w::isFinishing);
        // 2000 marks a withdrawal from the card tab, against 1000 from the project tab.
        assertEquals(2000, Store.i(server.store().find("cashOuts", "CashOutRecordId", 4), "OrgInComeTypeId"));

        returnResult(cash, w);
        // 745.00 less 100 leaves 645.00.
        await(cardPage, R.id.card_amount, "￥645.00");
    }

    @Test
    public void withdrawalChecksRunInOrderBeforeAnyRequest() {
        loginOwner();
        WithdrawCashActivity w = openWithdraw(165);
        // Each step types an amount and submits while the later fields are still empty, so the
        // order shows the amount checks run first. 5 is under the 10 minimum, 165.01 exceeds the
        // 165 passed in, and 165 passes on to the code check.
        String[][] steps = {
                {"", "请输入提现金额"},
                {".", "请输入正确的提现金额"},
                {"5", "单次提现金额不能少于10元"},
                {"165.01", "最大提现金额为：165.00"},
                {"165", "请输入验证码"},
        };
        for (String[] step : steps) {
            type(w, R.id.et_amount, step[0]);
            click(w, R.id.btn_submit);
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        // Any six digits pass this point, because the checks are all local until every field is
        // filled.
        type(w, R.id.code, "123456");
        click(w, R.id.btn_submit);
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        type(w, R.id.password, "888888");
        click(w, R.id.btn_submit);
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());
        // After any stray work finishes, the screen is still open and the count is still 3, so
        // none of the failed checks reached the server.
        settle();
        assertFalse(w.isFinishing());
        assertEquals(3, server.store().table("cashOuts").size());
    }

    @Test
    public void wrongTradePasswordIsRefusedByTheServer() {
        loginOwner();
        // The flow matches a successful one except for a password the server refuses; the
        // unchanged count of 3 shows nothing was written.
        WithdrawCashActivity w = readyToWithdraw();
        type(w, R.id.code, WithdrawArea.lastSmsCode(server.store(), MOBILE));
        type(w, R.id.password, "123123");
        click(w, R.id.btn_submit);
        waitForToast("交易密码错误");
        assertFalse(w.isFinishing());
        assertEquals(3, server.store().table("cashOuts").size());
    }

    @Test
    public void accountPickerReloadsOnceACardIsAddedAndReturnsTheOnePicked() {
        loginOwner();
        WithdrawCashAccountActivity accounts = open(WithdrawCashAccountActivity.class);
        assertEquals("提现账户", text(accounts, R.id.title_text));
        RecyclerView list = list(accounts);
        assertEquals(1, list.getAdapter().getItemCount());

        click(accounts, R.id.title_right_btn);
        // The picker opens the add screen with request code 2010 and reloads only on an OK result
        // for it.
        ShadowActivity.IntentForResult add = shadowOf(accounts).getNextStartedActivityForResult();
        assertEquals(AddAccountActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(2010, add.requestCode);
        // The add screen (see addBankCardChecksItsFieldsThenBinds) binds a card and returns OK.
        JsonObject card = server.store().find("bankCards", "BankCardId", 1).deepCopy();
        card.addProperty("BankCardId", 2);
        card.addProperty("BankCardNumber", "6217000010002000300");
        card.addProperty("TRealName", "李四");
        server.store().insert("bankCards", card);
        shadowOf(accounts).receiveResult(add.intent, Activity.RESULT_OK, null);
        // Reaching two rows shows the picker queried the server again after the result.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        click(row(list, 1));
        assertTrue(accounts.isFinishing());
        // The picked account comes back in the result intent under "account", so tapping row 1
        // returns the inserted card.
        WithdrawCashAccount picked = (WithdrawCashAccount) shadowOf(accounts).getResultIntent().getSerializableExtra("account");
        assertEquals("6217000010002000300", picked.getBankCardNumber());
        assertEquals("李四", picked.getTRealName());
    }

    @Test
    public void recordsOfARangeArePagedByFifteen() {
        loginOwner();
        // Fourteen 10.00 records dated now and the two older records from the last three days make
        // 16 rows worth 290.00 (140 plus 150). The first page therefore holds 15 and scrolling
        // loads the 16th.
        for (int k = 0; k < 14; k++) {
            addWithdrawal(10 + k, 10);
        }
        WithdrawCashRecordActivity records = open(WithdrawCashRecordActivity.class, new Intent().putExtra("typeId", 1000));
        assertEquals("提现记录", text(records, R.id.title_text));
        // The range starts as the start of this year through today.
        assertEquals(DateUtil.getYearStart(), text(records, R.id.beginDate));
        assertEquals(DateUtil.format("yyyy-MM-dd"), text(records, R.id.endDate));

        answered();
        click(records, R.id.beginDate);
        pickDate(LocalDate.now().minusDays(3));
        click(records, R.id.btn_query);
        RecyclerView list = list(records);
        await(records, R.id.total_count, "￥290.00");
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        settle();
        // The latest dialog is the loading one, and it is hidden once the total and the first page
        // have both arrived.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertFalse(loading.isShowing());

        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        // The 16th row, index 15, only arrives with the second page.
        assertEquals("￥50.00", text(row(list, 15), R.id.amount));
        assertEquals("完成提现", text(row(list, 15), R.id.status));

        // At the end of the rows, a new range is queried from its first page and pages again.
        scrollToTheLastPage(list);
        click(records, R.id.beginDate);
        pickDate(LocalDate.now().minusDays(30));
        // A new 30-day range must restart from page one: 15 rows after the query, then 16 after a
        // scroll.
        pagesAgain(list, () -> click(records, R.id.btn_query), 15, 16);

        // A pull at the top reloads the first page in place of the rows shown.
        addWithdrawal(30, 12.5);
        row(list, 0);
        pullToRefresh(list);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("￥12.50", text(row(list, 0), R.id.amount));

        click(records, R.id.btn_week);
        assertEquals(DateUtil.getWeekStart(), text(records, R.id.beginDate));
        // The expected week total is summed from the store with the same rule: type 1000 rows
        // whose AddTime day is on or after the week start, compared as date strings.
        double week = 0;
        for (JsonObject rec : server.store().where("cashOuts", "OrgInComeTypeId", 1000)) {
            if (Store.dayOf(Store.s(rec, "AddTime")).compareTo(DateUtil.getWeekStart()) >= 0) {
                week += Store.d(rec, "CashOut");
            }
        }
        await(records, R.id.total_count, String.format("￥%.2f", week));
    }

    @Test
    public void aRefreshWithoutRowsLeavesTheNextQueryItsLoadingDialog() {
        loginOwner();
        WithdrawCashRecordActivity records = open(WithdrawCashRecordActivity.class, new Intent().putExtra("typeId", 1000));
        answered();
        click(records, R.id.beginDate);
        pickDate(LocalDate.now().minusDays(3));
        click(records, R.id.btn_query);
        RecyclerView list = list(records);
        // Two rows from the last three days show the query works before the empty refresh.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        answered();

        // Today has no withdrawals: a pull over it brings no rows.
        click(records, R.id.beginDate);
        pickDate(LocalDate.now());
        row(list, 0);
        pullToRefresh(list);
        answered();
        assertEquals(0, list.getAdapter().getItemCount());

        // The empty pull must not leave loading stuck: the next query shows the loading dialog
        // exactly once more.
        int shown = loadingShows();
        click(records, R.id.beginDate);
        pickDate(LocalDate.now().minusDays(3));
        click(records, R.id.btn_query);
        answered();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(shown + 1, loadingShows());
    }

    @Test
    public void recordRowOpensItsDetail() {
        loginOwner();
        // typeId 2000 lists the card tab's records, and one falls within the last 30 days.
        WithdrawCashRecordActivity records = open(WithdrawCashRecordActivity.class, new Intent().putExtra("typeId", 2000));
        answered();
        click(records, R.id.beginDate);
        pickDate(LocalDate.now().minusDays(30));
        click(records, R.id.btn_query);
        RecyclerView list = list(records);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        RecordDetailActivity detail = next(records, RecordDetailActivity.class);
        assertEquals("提现详情", text(detail, R.id.title_text));
        await(detail, R.id.amount, "提现金额：￥50.00");
        assertEquals("提现所属：场馆", text(detail, R.id.a));
        assertEquals("订  单  号：2", text(detail, R.id.order_id));
        assertEquals("状        态：完成提现", text(detail, R.id.status));
        assertEquals("提现账户：中国工商银行 - 6222020200112233445", text(detail, R.id.account));
        // Only the day prefix of the date is checked: ten days ago for this record.
        assertTrue(text(detail, R.id.date).startsWith("提现日期：" + LocalDate.now().minusDays(10)));
    }

    @Test
    public void accountsFromTheMyTabListAliAndCards() {
        loginOwner();
        MainActivity main = openMyTab();
        click(main, R.id.withdraw_cash_account);
        AccountListActivity accounts = next(main, AccountListActivity.class);
        assertEquals("提现账户", text(accounts, R.id.title_text));
        await(accounts, R.id.ali_account, "支付宝（未绑定）");
        RecyclerView list = list(accounts);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("中国工商银行（3445）", text(row(list, 0), R.id.text));

        click(accounts, R.id.ali_account);
        ShadowActivity.IntentForResult bind = shadowOf(accounts).getNextStartedActivityForResult();
        assertEquals(BindAliActivity.class.getName(), bind.intent.getComponent().getClassName());
        // 3010 opens Alipay binding, while 2020 opens a card's detail with the card passed as the
        // "bankCard" extra.
        assertEquals(3010, bind.requestCode);
        click(row(list, 0));
        ShadowActivity.IntentForResult card = shadowOf(accounts).getNextStartedActivityForResult();
        assertEquals(2020, card.requestCode);
        assertEquals("6222020200112233445", ((BankCard) card.intent.getSerializableExtra("bankCard")).getBankCardNumber());
    }

    @Test
    public void addBankCardChecksItsFieldsThenBinds() {
        loginOwner();
        AccountListActivity accounts = open(AccountListActivity.class);
        RecyclerView list = list(accounts);
        click(accounts, R.id.title_right_btn);
        assertEquals(2010, shadowOf(accounts).getNextStartedActivityForResult().requestCode);
        AddAccountActivity bind = next(accounts, AddAccountActivity.class);
        assertEquals("绑定银行卡", text(bind, R.id.title_text));
        assertEquals("138****0001", text(bind, R.id.phone));

        // The bank is checked before name and number, so submitting with no bank picked asks for
        // it first.
        click(bind, R.id.btn_submit);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        pickFrom(bind, R.id.tv_bank, BankListActivity.class, 4);
        assertEquals("招商银行", text(bind, R.id.tv_bank));
        // Name and number are retyped at each step. A digit in the name and an 8-digit number each
        // fail their format check, and a 16-digit number passes on to the code check.
        String[][] steps = {
                {"", "", "请输入银行卡姓名"},
                {"王5", "", "请输入正确的姓名"},
                {"王五", "", "请输入银行卡号"},
                {"王五", "62170000", "请输入正确的银行卡号"},
                {"王五", "6225880012345678", "请输入短信验证码"},
        };
        for (String[] step : steps) {
            type(bind, R.id.et_card_name, step[0]);
            type(bind, R.id.et_card_number, step[1]);
            click(bind, R.id.btn_submit);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // This made-up code is sent to the server and refused, and the screen stays open.
        type(bind, R.id.et_code, "000000");
        click(bind, R.id.btn_submit);
        waitForToast("验证码错误或已过期");
        assertFalse(bind.isFinishing());

        click(bind, R.id.btn_get_code);
        waitForToast("验证码已发送，10分钟内有效");
        // Card binding sends smsType 7, not the 0 a withdrawal code uses; get(0) is safe to read
        // because this test sends no other code.
        assertEquals(7, Store.i(server.store().table("smsCodes").get(0), "smsType"));
        type(bind, R.id.et_code, WithdrawArea.lastSmsCode(server.store(), MOBILE));
        click(bind, R.id.btn_submit);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        returnResult(accounts, bind);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("招商银行（5678）", text(row(list, 1), R.id.text));
    }

    @Test
    public void unbindBankCardAsksTheTradePassword() {
        loginOwner();
        AccountListActivity accounts = open(AccountListActivity.class);
        RecyclerView list = list(accounts);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        BankCardDetailActivity detail = next(accounts, BankCardDetailActivity.class);
        assertEquals("银行卡详情", text(detail, R.id.title_text));
        assertEquals("中国工商银行", text(detail, R.id.bankText));
        assertEquals("卡号：6222020200112233445", text(detail, R.id.bankCard));
        assertEquals("姓名：张三", text(detail, R.id.realname));

        click(detail, R.id.btn_submit);
        // The server refuses a wrong trade password and the detail stays open; the retry with the
        // right one unbinds.
        confirmPassword("111111");
        waitForToast("交易密码错误");
        assertFalse(detail.isFinishing());

        click(detail, R.id.btn_submit);
        confirmPassword("888888");
        waitFor(detail::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Unbinding sets DelFlag to 1 on the card row rather than removing it, and the list then
        // leaves it out.
        assertEquals(1, Store.i(server.store().find("bankCards", "BankCardId", 1), "DelFlag"));

        returnResult(accounts, detail);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void bindAlipayChecksItsFieldsThenBinds() {
        loginOwner();
        AccountListActivity accounts = open(AccountListActivity.class);
        await(accounts, R.id.ali_account, "支付宝（未绑定）");
        click(accounts, R.id.ali_account);
        BindAliActivity bind = next(accounts, BindAliActivity.class);
        assertEquals("绑定支付宝", text(bind, R.id.title_text));
        // A one-character name fails, and "zhangsan" is refused as an account while the email
        // typed below is accepted.
        String[][] steps = {
                {"", "", "请输入您的真实姓名"},
                {"张", "", "请输入正确的姓名"},
                {"张三", "", "请输入您的支付宝账号"},
                {"张三", "zhangsan", "请输入正确的支付宝账号"},
        };
        for (String[] step : steps) {
            type(bind, R.id.realname, step[0]);
            type(bind, R.id.ali_account, step[1]);
            click(bind, R.id.btn_submit);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        type(bind, R.id.ali_account, "zhangsan@example.com");
        click(bind, R.id.btn_submit);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The new row is found by the venue's OrgId 1001.
        assertEquals("张三", Store.s(server.store().find("aliAccounts", "OrgId", 1001), "AlipayName"));

        returnResult(accounts, bind);
        await(accounts, R.id.ali_account, "支付宝（zhangsan@example.com）");
    }

    @Test
    public void unbindAlipayAsksTheTradePassword() {
        loginOwner();
        // Inserting an Alipay row for OrgId 1001 before the list opens makes the screen start in
        // the bound state.
        JsonObject ali = new JsonObject();
        ali.addProperty("OtherPayAccountId", 1);
        ali.addProperty("OtherPayAccountGuid", Store.guid());
        ali.addProperty("OrgId", 1001);
        ali.addProperty("AlipayAccount", "13900000000");
        ali.addProperty("AlipayName", "张三");
        server.store().insert("aliAccounts", ali);
        AccountListActivity accounts = open(AccountListActivity.class);
        await(accounts, R.id.ali_account, "支付宝（13900000000）");
        click(accounts, R.id.ali_account);
        AliDetailActivity detail = next(accounts, AliDetailActivity.class);
        assertEquals("支付宝详情", text(detail, R.id.title_text));
        assertEquals("姓名：张三", text(detail, R.id.name));
        assertEquals("支付宝账号：13900000000", text(detail, R.id.account));

        click(detail, R.id.btn_submit);
        confirmPassword("888888");
        waitFor(detail::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Unlike a bank card, the Alipay row is removed outright.
        assertNull(server.store().find("aliAccounts", "OrgId", 1001));

        returnResult(accounts, detail);
        await(accounts, R.id.ali_account, "支付宝（未绑定）");
    }

    // ---- helpers ----

    /** A project withdrawal of the venue applied for now, as the server records one (a copy of seed record 3). */
    private void addWithdrawal(int id, double cash) {
        // A deep copy keeps seed record 3 unchanged; the copy keeps its org, type and account, and
        // only id, amount and time change, so the caller must pass an unused id.
        JsonObject rec = server.store().find("cashOuts", "CashOutRecordId", 3).deepCopy();
        rec.addProperty("CashOutRecordId", id);
        rec.addProperty("CashOut", cash);
        // AddTime set to now puts the record inside any range that ends today.
        rec.addProperty("AddTime", Store.now());
        server.store().insert("cashOuts", rec);
    }

    /** WithdrawCashActivity as the project tab opens it, with its withdrawable amount. */
    private static WithdrawCashActivity openWithdraw(double amount) {
        // The amount extra is the limit the form checks against; 165 gives the "165.00" maximum
        // toast.
        return open(WithdrawCashActivity.class, new Intent().putExtra("amount", amount));
    }

    /** The withdrawal form with 100 typed, the seed card picked and a code sent. */
    private WithdrawCashActivity readyToWithdraw() {
        WithdrawCashActivity w = openWithdraw(165);
        type(w, R.id.et_amount, "100");
        pickFrom(w, R.id.account_layout, WithdrawCashAccountActivity.class, 0);
        sendCode(w);
        return w;
    }

    /** Taps "获取验证码" and waits for the server's answer; a withdrawal's code has smsType 0. */
    private void sendCode(WithdrawCashActivity w) {
        click(w, R.id.btn_get_code);
        waitForToast("验证码已发送，10分钟内有效");
        // The newest code for the number is the one just sent, so only that one is checked.
        List<JsonObject> sent = server.store().where("smsCodes", "Mobile", MOBILE);
        assertEquals(0, Store.i(sent.get(sent.size() - 1), "smsType"));
    }

    /** How many times a loading dialog has been shown so far. */
    private static int loadingShows() {
        int n = 0;
        // Every LoadingDialog ever shown is counted, so callers compare before and after rather
        // than an absolute number.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof LoadingDialog) n++;
        }
        return n;
    }

    /** Types the password into ConfirmDialog's input and taps "确定". */
    private static void confirmPassword(String password) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
