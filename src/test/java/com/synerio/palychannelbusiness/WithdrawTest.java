package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.synerio.palychannelbusiness.activity.withdrawcash.WithdrawCashRecordActivity;
import com.synerio.palychannelbusiness.bean.BankCard;
import com.synerio.palychannelbusiness.bean.WithdrawCashAccount;
import com.synerio.palychannelbusiness.util.DateUtil;
import com.synerio.palychannelbusiness.view.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

import server.Store;
import server.WithdrawArea;

/** J60–J70: balances, withdrawals and their records, bank cards and Alipay. */
public class WithdrawTest extends AppTestBase {

    private static final String MOBILE = "13800000001";

    @Test
    public void balancesOfBothTabsFromTheMyTabAndRefresh() {
        loginOwner();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_my);
        click(main, R.id.withdraw_cash);
        CashActivity cash = next(main, CashActivity.class);
        assertEquals("提现", text(cash, R.id.title_text));
        await(cash, R.id.pdu_amount, "￥165.00");
        View pduPage = page(cash, R.id.pdu_amount);
        assertEquals("￥315.00", text(pduPage, R.id.total_amount));
        assertEquals("￥150.00", text(pduPage, R.id.use_amount));

        click(cash, R.id.rb_card);
        View cardPage = page(cash, R.id.card_amount);
        await(cardPage, R.id.card_amount, "￥745.00");
        assertEquals("提现授信：￥500.00", text(cardPage, R.id.limit));

        // A withdrawal made elsewhere shows after a pull on the project tab.
        addWithdrawal(4, 15);
        click(cash, R.id.rb_pdu);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) pduPage.findViewById(R.id.swipeRefreshLayout);
        swipeDown(swipe);
        await(pduPage, R.id.pdu_amount, "￥150.00");
        assertFalse(swipe.isRefreshing());

        click(pduPage.findViewById(R.id.btn_withdraw_cash_record));
        Intent records = shadowOf(cash).getNextStartedActivity();
        assertEquals(WithdrawCashRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(1000, records.getIntExtra("typeId", 0));
    }

    @Test
    public void withdrawalIsRecordedAndTheBalanceDrops() {
        loginOwner();
        CashActivity cash = open(CashActivity.class);
        View pduPage = page(cash, R.id.pdu_amount);
        await(pduPage, R.id.pdu_amount, "￥165.00");
        click(pduPage.findViewById(R.id.btn_withdraw_cash));
        ShadowActivity.IntentForResult started = shadowOf(cash).getNextStartedActivityForResult();
        WithdrawCashActivity w = Robolectric.buildActivity(WithdrawCashActivity.class, started.intent).setup().get();
        assertEquals("可提现：￥165.00", text(w, R.id.amount));
        assertEquals("138****0001", text(w, R.id.phone));

        click(w, R.id.all_click);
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
        JsonObject rec = server.store().find("cashOuts", "CashOutRecordId", 4);
        assertEquals(100, Store.d(rec, "CashOut"), 0.001);
        assertEquals(1000, Store.i(rec, "OrgInComeTypeId"));
        assertEquals("6222020200112233445", Store.s(rec, "CashOutAccount"));

        shadowOf(cash).receiveResult(started.intent, Activity.RESULT_OK, null);
        await(pduPage, R.id.pdu_amount, "￥65.00");
    }

    @Test
    public void withdrawalChecksRunInOrderBeforeAnyRequest() {
        loginOwner();
        WithdrawCashActivity w = openWithdraw(165);
        String[][] steps = {
                {"", "请输入提现金额"},
                {"5", "单次提现金额不能少于10元"},
                {"165.01", "最大提现金额为：165.00"},
                {"165", "请输入验证码"},
        };
        for (String[] step : steps) {
            type(w, R.id.et_amount, step[0]);
            click(w, R.id.btn_submit);
            assertEquals(step[1], ShadowToast.getTextOfLatestToast());
        }
        type(w, R.id.code, "123456");
        click(w, R.id.btn_submit);
        assertEquals("请输入交易密码", ShadowToast.getTextOfLatestToast());
        type(w, R.id.password, "888888");
        click(w, R.id.btn_submit);
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(w.isFinishing());
        assertEquals(3, server.store().table("cashOuts").size());
    }

    @Test
    public void wrongTradePasswordIsRefusedByTheServer() {
        loginOwner();
        WithdrawCashActivity w = readyToWithdraw();
        type(w, R.id.code, WithdrawArea.lastSmsCode(server.store(), MOBILE));
        type(w, R.id.password, "123123");
        click(w, R.id.btn_submit);
        waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(w.isFinishing());
        assertEquals(3, server.store().table("cashOuts").size());
    }

    @Test
    public void wrongSmsCodeIsRefusedByTheServer() {
        loginOwner();
        WithdrawCashActivity w = readyToWithdraw();
        String sent = WithdrawArea.lastSmsCode(server.store(), MOBILE);
        type(w, R.id.code, sent.equals("000000") ? "111111" : "000000");
        type(w, R.id.password, "888888");
        click(w, R.id.btn_submit);
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(w.isFinishing());
        assertEquals(3, server.store().table("cashOuts").size());
    }

    @Test
    public void accountPickerAddsACardThroughTheBindScreen() {
        loginOwner();
        WithdrawCashAccountActivity accounts = open(WithdrawCashAccountActivity.class);
        assertEquals("提现账户", text(accounts, R.id.title_text));
        RecyclerView list = (RecyclerView) accounts.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());

        click(accounts, R.id.title_right_btn);
        ShadowActivity.IntentForResult add = shadowOf(accounts).getNextStartedActivityForResult();
        assertEquals(2010, add.requestCode);
        AddAccountActivity bind = Robolectric.buildActivity(AddAccountActivity.class, add.intent).setup().get();
        bindCard(bind, 1, "李四", "6217000010002000300");
        shadowOf(accounts).receiveResult(add.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        click(row(list, 1));
        assertTrue(accounts.isFinishing());
        WithdrawCashAccount picked = (WithdrawCashAccount) shadowOf(accounts).getResultIntent().getSerializableExtra("account");
        assertEquals("6217000010002000300", picked.getBankCardNumber());
        assertEquals("李四", picked.getTRealName());
    }

    @Test
    public void recordsOfARangeArePagedByFifteen() {
        loginOwner();
        for (int k = 0; k < 14; k++) {
            addWithdrawal(10 + k, 10);
        }
        WithdrawCashRecordActivity records = open(WithdrawCashRecordActivity.class, new Intent().putExtra("typeId", 1000));
        assertEquals("提现记录", text(records, R.id.title_text));
        assertEquals(DateUtil.getYearStart(), text(records, R.id.beginDate));
        assertEquals(DateUtil.format("yyyy-MM-dd"), text(records, R.id.endDate));

        click(records, R.id.beginDate);
        pickDate(LocalDate.now().minusDays(3));
        click(records, R.id.btn_query);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recyclerview);
        await(records, R.id.total_count, "￥290.00");
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);
        settle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertFalse(loading.isShowing());

        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        assertEquals("￥50.00", text(row(list, 15), R.id.amount));
        assertEquals("完成提现", text(row(list, 15), R.id.status));

        // A pull at the top reloads the first page in place of the rows shown.
        addWithdrawal(30, 12.5);
        row(list, 0);
        pullToRefresh(list);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("￥12.50", text(row(list, 0), R.id.amount));

        click(records, R.id.btn_week);
        assertEquals(DateUtil.getWeekStart(), text(records, R.id.beginDate));
        double week = 0;
        for (JsonObject rec : server.store().where("cashOuts", "OrgInComeTypeId", 1000)) {
            if (Store.dayOf(Store.s(rec, "AddTime")).compareTo(DateUtil.getWeekStart()) >= 0) {
                week += Store.d(rec, "CashOut");
            }
        }
        await(records, R.id.total_count, String.format("￥%.2f", week));
    }

    @Test
    public void recordRowOpensItsDetail() {
        loginOwner();
        WithdrawCashRecordActivity records = open(WithdrawCashRecordActivity.class, new Intent().putExtra("typeId", 2000));
        click(records, R.id.beginDate);
        pickDate(LocalDate.now().minusDays(30));
        click(records, R.id.btn_query);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        RecordDetailActivity detail = next(records, RecordDetailActivity.class);
        assertEquals("提现详情", text(detail, R.id.title_text));
        await(detail, R.id.amount, "提现金额：￥50.00");
        assertEquals("提现所属：场馆", text(detail, R.id.a));
        assertEquals("订  单  号：2", text(detail, R.id.order_id));
        assertEquals("状        态：完成提现", text(detail, R.id.status));
        assertEquals("提现账户：中国工商银行 - 6222020200112233445", text(detail, R.id.account));
        assertTrue(text(detail, R.id.date).startsWith("提现日期：" + LocalDate.now().minusDays(10)));
    }

    @Test
    public void accountsFromTheMyTabListAliAndCards() {
        loginOwner();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.rb_my);
        click(main, R.id.withdraw_cash_account);
        AccountListActivity accounts = next(main, AccountListActivity.class);
        assertEquals("提现账户", text(accounts, R.id.title_text));
        await(accounts, R.id.ali_account, "支付宝（未绑定）");
        RecyclerView list = (RecyclerView) accounts.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("中国工商银行（3445）", text(row(list, 0), R.id.text));

        click(accounts, R.id.ali_account);
        ShadowActivity.IntentForResult bind = shadowOf(accounts).getNextStartedActivityForResult();
        assertEquals(BindAliActivity.class.getName(), bind.intent.getComponent().getClassName());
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
        RecyclerView list = (RecyclerView) accounts.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null);
        click(accounts, R.id.title_right_btn);
        ShadowActivity.IntentForResult add = shadowOf(accounts).getNextStartedActivityForResult();
        assertEquals(2010, add.requestCode);
        AddAccountActivity bind = Robolectric.buildActivity(AddAccountActivity.class, add.intent).setup().get();
        assertEquals("绑定银行卡", text(bind, R.id.title_text));
        assertEquals("138****0001", text(bind, R.id.phone));

        click(bind, R.id.btn_submit);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        pickFrom(bind, R.id.tv_bank, BankListActivity.class, 4);
        assertEquals("招商银行", text(bind, R.id.tv_bank));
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
        type(bind, R.id.et_code, "000000");
        click(bind, R.id.btn_submit);
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        click(bind, R.id.btn_get_code);
        waitFor(() -> "验证码已发送，10分钟内有效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(7, Store.i(server.store().table("smsCodes").get(0), "smsType"));
        type(bind, R.id.et_code, WithdrawArea.lastSmsCode(server.store(), MOBILE));
        click(bind, R.id.btn_submit);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        shadowOf(accounts).receiveResult(add.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("招商银行（5678）", text(row(list, 1), R.id.text));
    }

    @Test
    public void unbindBankCardAsksTheTradePassword() {
        loginOwner();
        AccountListActivity accounts = open(AccountListActivity.class);
        RecyclerView list = (RecyclerView) accounts.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        ShadowActivity.IntentForResult started = shadowOf(accounts).getNextStartedActivityForResult();
        BankCardDetailActivity detail = Robolectric.buildActivity(BankCardDetailActivity.class, started.intent).setup().get();
        assertEquals("银行卡详情", text(detail, R.id.title_text));
        assertEquals("中国工商银行", text(detail, R.id.bankText));
        assertEquals("卡号：6222020200112233445", text(detail, R.id.bankCard));
        assertEquals("姓名：张三", text(detail, R.id.realname));

        click(detail, R.id.btn_submit);
        confirmPassword("111111");
        waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());

        click(detail, R.id.btn_submit);
        confirmPassword("888888");
        waitFor(detail::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Store.i(server.store().find("bankCards", "BankCardId", 1), "DelFlag"));

        shadowOf(accounts).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void bindAlipayChecksItsFieldsThenBinds() {
        loginOwner();
        AccountListActivity accounts = open(AccountListActivity.class);
        await(accounts, R.id.ali_account, "支付宝（未绑定）");
        click(accounts, R.id.ali_account);
        ShadowActivity.IntentForResult started = shadowOf(accounts).getNextStartedActivityForResult();
        BindAliActivity bind = Robolectric.buildActivity(BindAliActivity.class, started.intent).setup().get();
        assertEquals("绑定支付宝", text(bind, R.id.title_text));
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
        assertEquals("张三", Store.s(server.store().find("aliAccounts", "OrgId", 1001), "AlipayName"));

        shadowOf(accounts).receiveResult(started.intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        await(accounts, R.id.ali_account, "支付宝（zhangsan@example.com）");
    }

    @Test
    public void unbindAlipayAsksTheTradePassword() {
        loginOwner();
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
        ShadowActivity.IntentForResult started = shadowOf(accounts).getNextStartedActivityForResult();
        AliDetailActivity detail = Robolectric.buildActivity(AliDetailActivity.class, started.intent).setup().get();
        assertEquals("支付宝详情", text(detail, R.id.title_text));
        assertEquals("姓名：张三", text(detail, R.id.name));
        assertEquals("支付宝账号：13900000000", text(detail, R.id.account));

        click(detail, R.id.btn_submit);
        confirmPassword("888888");
        waitFor(detail::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("aliAccounts", "OrgId", 1001));

        shadowOf(accounts).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        await(accounts, R.id.ali_account, "支付宝（未绑定）");
    }

    // ---- helpers ----

    /** A project withdrawal of the venue applied for now, as the server records one (a copy of seed record 3). */
    private void addWithdrawal(int id, double cash) {
        JsonObject rec = server.store().find("cashOuts", "CashOutRecordId", 3).deepCopy();
        rec.addProperty("CashOutRecordId", id);
        rec.addProperty("CashOut", cash);
        rec.addProperty("AddTime", Store.now());
        server.store().insert("cashOuts", rec);
    }

    /** WithdrawCashActivity as the project tab opens it, with its withdrawable amount. */
    private static WithdrawCashActivity openWithdraw(double amount) {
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
        waitFor(() -> "验证码已发送，10分钟内有效".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> sent = server.store().where("smsCodes", "Mobile", MOBILE);
        assertEquals(0, Store.i(sent.get(sent.size() - 1), "smsType"));
    }

    /** Picks the bank, gets the code and submits the card on AddAccountActivity. */
    private void bindCard(AddAccountActivity bind, int bankPosition, String name, String number) {
        pickFrom(bind, R.id.tv_bank, BankListActivity.class, bankPosition);
        type(bind, R.id.et_card_name, name);
        type(bind, R.id.et_card_number, number);
        click(bind, R.id.btn_get_code);
        waitFor(() -> "验证码已发送，10分钟内有效".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_code, WithdrawArea.lastSmsCode(server.store(), MOBILE));
        click(bind, R.id.btn_submit);
        waitFor(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    /** Types the password into ConfirmDialog's input and taps "确定". */
    private static void confirmPassword(String password) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(password);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The ViewPager page that holds the view. */
    private static View page(CashActivity cash, int id) {
        View v = cash.findViewById(id);
        while (v.getParent() != null && !(v.getParent() instanceof android.support.v4.view.ViewPager)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void await(View root, int id, String expected) {
        try {
            waitFor(() -> expected.equals(text(root, id)));
        } catch (AssertionError e) {
            assertEquals(expected, text(root, id));
        }
    }

    private static void await(Activity activity, int id, String expected) {
        await(activity.getWindow().getDecorView(), id, expected);
    }

    /** Taps the view that opens a picker, taps the picker's row and hands its result back. */
    private static <T extends Activity> void pickFrom(Activity from, int id, Class<T> cls, int position) {
        click(from, id);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        T picker = Robolectric.buildActivity(cls, started.intent).setup().get();
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null);
        click(row(list, position));
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The row at the adapter position (the list laid out and scrolled to it first). */
    private static View row(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    private static void layout(RecyclerView list) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : 320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight() > 0 ? list.getHeight() : 470, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
    }

    /** The user scrolls to the last row and lets go: the list asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * A long downward drag on the swipe layout starts its spinner; the layout calls its listener when the
     * spinner's animation ends, which Robolectric never draws, so that last call is made here.
     */
    private static void swipeDown(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 50, 600, 0));
        assertTrue(layout.isRefreshing());
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A downward drag from the top of the list, longer than the pull distance. */
    private static void pullToRefresh(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 150, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 300, 0));
    }

    /** Picks a day in the date picker the screen has opened. */
    private static void pickDate(LocalDate day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
