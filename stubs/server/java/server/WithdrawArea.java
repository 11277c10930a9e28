// Replacement for the business server the app talks to: bank cards, Alipay, SMS codes and withdrawals.
// /BankCard/GetAliPay, /BankCard/GetBacnkCardList, /BankCard/AddBankCard, /BankCard/DelBankCard,
// /Account/SendSmsCode, /BankCard/GetBacnkList, /BankCard/AddAlipay, /BankCard/DelAlipay,
// /Account/CashOutData, /Account/CashOut, /Account/TotalIncome, /Account/GetCashOutTotalCash,
// /Account/GetCashOutRecord, /Account/GetCashOutRecordInfo. Balances are computed from the Ledger's sales
// (project orders, TypeId 1, for income type 1000; card sales for 2000) less the withdrawals (cashOuts). An SMS
// code is 6 random digits, valid 10 minutes for one use, and printed to the log ("SMS code for <mobile>: <code>").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

public final class WithdrawArea implements Area {

    static final int PROJECT = 1000;
    static final int CARD = 2000;
    static final int APPLIED = 1000;
    static final int DONE = 2000;
    /** smsType of the codes for binding a card and changing passwords (absent, i.e. 0, for a withdrawal). */
    static final int SMS_TYPE = 7;
    private static final String FIRST_DAY = "0000-01-01";
    private static final String LAST_DAY = "9999-12-31";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Router r, Store s) {
        r.route("/BankCard/GetAliPay", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            return Reply.rd(aliAccount(s.find("aliAccounts", "OrgId", Store.i(org, "OrgId"))));
        });

        r.route("/BankCard/GetBacnkCardList", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject card : cards(s, Store.i(org, "OrgId"))) {
                rows.add(card.deepCopy());
            }
            JsonObject o = new JsonObject();
            o.addProperty("RowCount", rows.size());
            o.add("Rows", rows);
            return Reply.rd(o);
        });

        r.route("/BankCard/AddBankCard", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            JsonObject bank = s.find("banks", "BankId", req.i("BankId"));
            String number = req.s("BankCardNumber");
            String name = req.s("TRealName");
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            if (bank == null || Store.i(bank, "DelFlag") != 0) {
                return Reply.fail("请选择银行");
            }
            if (number == null || number.trim().isEmpty() || name == null || name.trim().isEmpty()) {
                return Reply.fail("请输入持卡人姓名和银行卡号");
            }
            if (!ownsMobile(s.find("users", "UserID", req.i("Create_UserId")), req.s("Phone"))) {
                return Reply.fail("手机号与账号不符");
            }
            JsonObject sms = validSms(s, req.s("Phone"), SMS_TYPE, req.s("smsCode"));
            if (sms == null) {
                return Reply.fail("验证码错误或已过期");
            }
            for (JsonObject card : cards(s, Store.i(org, "OrgId"))) {
                if (Store.s(card, "BankCardNumber").equals(number.trim())) {
                    return Reply.fail("该银行卡已绑定");
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("BankCardId", s.nextId("bankCards", "BankCardId"));
            card.addProperty("BankCardGuid", Store.guid());
            card.addProperty("BankId", Store.i(bank, "BankId"));
            card.addProperty("BankText", Store.s(bank, "BankText"));
            card.addProperty("BankCardNumber", number.trim());
            card.addProperty("TRealName", name.trim());
            card.addProperty("OrgId", Store.i(org, "OrgId"));
            card.addProperty("Create_Time", Store.now());
            card.addProperty("DelFlag", 0);
            s.insert("bankCards", card);
            sms.addProperty("Used", true);
            return Reply.rd(null, "绑定成功");
        });

        r.route("/BankCard/DelBankCard", req -> {
            JsonObject card = null;
            for (JsonObject c : cards(s, req.i("OrgId", 0))) {
                if (Store.i(c, "BankCardId") == req.i("BankCardId", 0)) {
                    card = c;
                }
            }
            if (card == null) {
                return Reply.fail("银行卡不存在");
            }
            if (!Store.tradePwdMatches(s.find("users", "UserID", req.i("Modify_UserId")), req.s("TradePwd"))) {
                return Reply.fail("交易密码错误");
            }
            card.addProperty("DelFlag", 1);
            return Reply.rd(null, "解绑成功");
        });

        r.route("/Account/SendSmsCode", req -> {
            String mobile = req.s("Mobile");
            if (mobile == null || !mobile.trim().matches("1\\d{10}")) {
                return Reply.fail("手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JsonObject sms = new JsonObject();
            sms.addProperty("Mobile", mobile.trim());
            sms.addProperty("smsType", req.i("smsType", 0));
            sms.addProperty("Code", code);
            sms.addProperty("ExpireTime", LocalDateTime.now().plusMinutes(10).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            sms.addProperty("Used", false);
            s.insert("smsCodes", sms);
            System.out.println("SMS code for " + mobile.trim() + ": " + code);
            return Reply.rd(null, "验证码已发送，10分钟内有效");
        });

        r.route("/BankCard/GetBacnkList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject bank : s.where("banks", "DelFlag", 0)) {
                list.add(bank.deepCopy());
            }
            return Reply.rd(list);
        });

        r.route("/BankCard/AddAlipay", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            String account = req.s("AlipayAccount");
            String name = req.s("AlipayName");
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            if (account == null || account.trim().isEmpty() || name == null || name.trim().isEmpty()) {
                return Reply.fail("请输入支付宝账号和真实姓名");
            }
            s.table("aliAccounts").removeIf(a -> Store.i(a, "OrgId") == Store.i(org, "OrgId"));
            JsonObject a = new JsonObject();
            a.addProperty("OtherPayAccountId", s.nextId("aliAccounts", "OtherPayAccountId"));
            a.addProperty("OtherPayAccountGuid", Store.guid());
            a.addProperty("OrgId", Store.i(org, "OrgId"));
            a.addProperty("AlipayAccount", account.trim());
            a.addProperty("AlipayName", name.trim());
            s.insert("aliAccounts", a);
            return Reply.rd(null, "绑定成功");
        });

        r.route("/BankCard/DelAlipay", req -> {
            JsonObject a = s.find("aliAccounts", "OtherPayAccountId", req.i("OtherPayAccountId"));
            if (a == null || Store.i(a, "OrgId") != req.i("OrgId", 0)) {
                return Reply.fail("支付宝账号不存在");
            }
            if (!Store.tradePwdMatches(s.find("users", "UserID", req.i("Modify_UserId")), req.s("TradePwd"))) {
                return Reply.fail("交易密码错误");
            }
            s.remove("aliAccounts", a);
            return Reply.rd(null, "解绑成功");
        });

        r.route("/Account/CashOutData", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            JsonArray accounts = new JsonArray();
            for (JsonObject card : cards(s, Store.i(org, "OrgId"))) {
                String number = Store.s(card, "BankCardNumber");
                JsonObject o = new JsonObject();
                o.addProperty("BankCardNumber", number);
                o.addProperty("BankText", Store.s(card, "BankText"));
                o.addProperty("CardRemark", "（尾号" + number.substring(Math.max(0, number.length() - 4)) + "）");
                o.addProperty("TRealName", Store.s(card, "TRealName"));
                o.addProperty("BankId", Store.i(card, "BankId"));
                accounts.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("cashOutAccount", accounts);
            return Reply.rd(o);
        });

        r.route("/Account/CashOut", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            JsonObject user = s.find("users", "UserID", req.i("UserId"));
            int type = req.i("InComeType", 0);
            double cash = Store.round2(req.d("Cash", 0));
            if (org == null || user == null) {
                return Reply.fail("场馆或用户不存在");
            }
            if (type != PROJECT && type != CARD) {
                return Reply.fail("收入类型错误");
            }
            if (!ownsMobile(user, req.s("Mobile"))) {
                return Reply.fail("手机号与账号不符");
            }
            JsonObject sms = validSms(s, req.s("Mobile"), 0, req.s("SmsCode"));
            if (sms == null) {
                return Reply.fail("验证码错误或已过期");
            }
            if (!Store.tradePwdMatches(user, req.s("TradePwd"))) {
                return Reply.fail("交易密码错误");
            }
            JsonObject card = null;
            for (JsonObject c : cards(s, Store.i(org, "OrgId"))) {
                if (Store.s(c, "BankCardNumber").equals(req.s("CardNumber"))) {
                    card = c;
                }
            }
            if (card == null) {
                return Reply.fail("提现账户不存在");
            }
            if (cash < 10) {
                return Reply.fail("单次提现金额不能少于10元");
            }
            if (cash > Store.d(balance(s, org, type), "CashOut")) {
                return Reply.fail("提现金额超过可提现金额");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("CashOutRecordId", s.nextId("cashOuts", "CashOutRecordId"));
            rec.addProperty("OrgId", Store.i(org, "OrgId"));
            rec.addProperty("OrgInComeTypeId", type);
            rec.addProperty("RoleTypeId", req.i("RoleTypeId", 5000));
            rec.addProperty("RoleTypeText", "场馆");
            rec.addProperty("CashOut", cash);
            rec.addProperty("BankText", Store.s(card, "BankText"));
            rec.addProperty("CashOutAccount", Store.s(card, "BankCardNumber"));
            rec.addProperty("CashOutStateId", APPLIED);
            rec.addProperty("CashOutStateText", "申请提现");
            rec.addProperty("AddTime", Store.now());
            s.insert("cashOuts", rec);
            sms.addProperty("Used", true);
            return Reply.rd(null, "提现申请已提交，请等待审核");
        });

        r.route("/Account/TotalIncome", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            int type = req.i("TypeId", 0);
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            if (type != PROJECT && type != CARD) {
                return Reply.fail("收入类型错误");
            }
            return Reply.rd(balance(s, org, type));
        });

        r.route("/Account/GetCashOutTotalCash", req -> {
            double sum = 0;
            for (JsonObject rec : records(s, req)) {
                sum += Store.d(rec, "CashOut");
            }
            return Reply.rdText(String.format("%.2f", Store.round2(sum)), Reply.OK);
        });

        r.route("/Account/GetCashOutRecord", req -> {
            List<JsonObject> all = records(s, req);
            all.sort(Comparator.comparing((JsonObject rec) -> Store.s(rec, "AddTime"))
                    .thenComparingInt(rec -> Store.i(rec, "CashOutRecordId")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject rec : IncomeArea.page(all, req)) {
                rows.add(rec.deepCopy());
            }
            JsonObject o = new JsonObject();
            o.addProperty("RowCount", all.size());
            o.add("Rows", rows);
            return Reply.rd(o);
        });

        r.route("/Account/GetCashOutRecordInfo", req -> {
            JsonObject rec = s.find("cashOuts", "CashOutRecordId", req.i("RecourdId"));
            if (rec == null || Store.i(rec, "OrgId") != req.i("OrgId", 0)) {
                return Reply.fail("提现记录不存在");
            }
            return Reply.rd(rec.deepCopy());
        });
    }

    /** The code last sent to the mobile (any smsType), or null: how a test reads the "delivered" SMS. */
    public static String lastSmsCode(Store s, String mobile) {
        List<JsonObject> sent = s.where("smsCodes", "Mobile", mobile);
        return sent.isEmpty() ? null : Store.s(sent.get(sent.size() - 1), "Code");
    }

    /**
     * The latest code sent to the mobile for the smsType if it equals code and is unused and unexpired,
     * else null. The caller marks it Used once its action succeeds.
     */
    static JsonObject validSms(Store s, String mobile, int type, String code) {
        JsonObject last = null;
        for (JsonObject sms : s.where("smsCodes", "Mobile", mobile == null ? "" : mobile.trim())) {
            if (Store.i(sms, "smsType") == type) {
                last = sms;
            }
        }
        boolean ok = last != null && code != null && Store.s(last, "Code").equals(code.trim())
                && !Store.b(last, "Used") && Store.now().compareTo(Store.s(last, "ExpireTime")) <= 0;
        return ok ? last : null;
    }

    /** Whether the mobile is the user's (the login name or the Mobile field), i.e. a code sent to it proves the user. */
    static boolean ownsMobile(JsonObject user, String mobile) {
        return user != null && mobile != null && !mobile.trim().isEmpty()
                && (mobile.trim().equals(Store.s(user, "UserName")) || mobile.trim().equals(Store.s(user, "Mobile")));
    }

    /** The org's bank cards in use (DelFlag 0). */
    private static List<JsonObject> cards(Store s, int orgId) {
        return s.filter("bankCards", c -> Store.i(c, "OrgId") == orgId && Store.i(c, "DelFlag") == 0);
    }

    /** AliAccount of the stored account; every field empty when none is bound (/BankCard/GetAliPay needs an object). */
    private static JsonObject aliAccount(JsonObject a) {
        JsonObject row = a == null ? new JsonObject() : a;
        JsonObject o = new JsonObject();
        for (String f : new String[] {"AlipayAccount", "AlipayName", "OtherPayAccountGuid"}) {
            o.addProperty(f, Store.s(row, f));
        }
        o.addProperty("OtherPayAccountId", Store.i(row, "OtherPayAccountId"));
        return o;
    }

    /**
     * WithdrawCash (/Account/TotalIncome) of the org for an income type. BlanceCash: the org's sales of that kind
     * (project orders for 1000, card sales for 2000). BlanceCashTrade: the part served, all of it for 1000, and for
     * 2000 the value of the plays paid from cards (ticket checks with no PayOrderId). BlanceCashOut: withdrawals
     * applied for or done.
     */
    private static JsonObject balance(Store s, JsonObject org, int type) {
        int orgId = Store.i(org, "OrgId");
        double income = 0;
        for (JsonObject sale : Ledger.sales(s, orgId, 0, FIRST_DAY, LAST_DAY)) {
            if ((Store.i(sale, "TypeId") == 1) == (type == PROJECT)) {
                income += Store.d(sale, "PayCash");
            }
        }
        double served = income;
        if (type == CARD) {
            double played = 0;
            for (JsonObject scan : s.where("scans", "SaleOrgId", orgId)) {
                if (Store.s(scan, "PayOrderId").isEmpty()) {
                    played += Store.d(scan, "PduPrice") * ServiceArea.net(scan);
                }
            }
            served = Math.min(income, played);
        }
        double out = 0;
        for (JsonObject rec : s.where("cashOuts", "OrgId", orgId)) {
            int state = Store.i(rec, "CashOutStateId");
            if (Store.i(rec, "OrgInComeTypeId") == type && (state == APPLIED || state == DONE)) {
                out += Store.d(rec, "CashOut");
            }
        }
        double credit = Store.d(org, "CashOutCreditMax");
        JsonObject o = new JsonObject();
        o.addProperty("BlanceCash", Store.round2(income));
        o.addProperty("BlanceCashTrade", Store.round2(served));
        o.addProperty("BlanceCashNotTrade", Store.round2(income - served));
        o.addProperty("BlanceCashOut", Store.round2(out));
        o.addProperty("CashOutMayBalance", Store.round2(served - out));
        o.addProperty("CashOutCreditMax", Store.round2(credit));
        o.addProperty("CashOut", Store.round2(Math.max(0, Math.min(income - out, served - out + credit))));
        return o;
    }

    /**
     * /Account/GetCashOutTotalCash and /Account/GetCashOutRecord: the org's withdrawals of the role type and income
     * type (0 = any) whose AddTime lies in the dates.
     */
    private static List<JsonObject> records(Store s, Req req) {
        int orgId = req.i("OrgId", 0);
        int role = req.i("RoleTypeId", 0);
        int type = req.i("OrgInComeTypeId", 0);
        String from = req.date("DateBegin") == null ? FIRST_DAY : req.date("DateBegin");
        String to = req.date("DateEnd") == null ? LAST_DAY : req.date("DateEnd");
        return s.filter("cashOuts", rec -> Store.i(rec, "OrgId") == orgId
                && (role == 0 || Store.i(rec, "RoleTypeId") == role)
                && (type == 0 || Store.i(rec, "OrgInComeTypeId") == type)
                && Store.inRange(Store.s(rec, "AddTime"), from, to));
    }
}
