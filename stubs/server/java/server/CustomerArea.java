// Replacement for the business server the app talks to: customers, search, orders and refunds. /Customer/Total
// and /Customer/List (the venue's customers, all / online / offline, newest or biggest recharge first),
// /Customer/Info (one customer's figures and the projects their cards still hold), /Customer/SearchList (by
// mobile or nickname, partial), /Customer/GetSeftByScan (by member code "93..."), /Scan/GetIcByIdTag (by IC
// card), /Order/QueryOrderByPayOrderId, and the refunds /Refund/PayOrderId (a whole ticket-check order),
// /Scan/RefundByCardId (a recharge record, by the DataId CustomerRecordArea lists) and
// /Refund/ScanHistoryId (some units of a ticket check). A customer's figures at a venue are computed from its
// orders that are not refunded (CardOrderStateId 4050) and its scans net of refunded units: recharge = Σ PayCash of
// card orders (TypeId not 1), use = Σ the scans' net amounts, balance = Σ card par (Cash) + Σ PayCash of
// ticket-check orders − use. Refunds need the acting user's Org.Refund in the venue.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class CustomerArea implements Area {

    @Override
    public void register(Router r, Store s) {
        r.route("/Customer/Total", req -> {
            JsonObject org = IncomeArea.org(s, req);
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            List<JsonObject> customers = customers(s, Store.i(org, "OrgId"), req.i("TypeStateId", 0));
            String today = Store.today();
            Set<Integer> played = new HashSet<Integer>();
            for (JsonObject scan : ServiceArea.scans(s, Store.i(org, "OrgId"), today, today)) {
                played.add(Store.i(scan, "BuyOrgId"));
            }
            int newCount = 0;
            int useCount = 0;
            for (JsonObject c : customers) {
                if (Store.inRange(Store.s(c, "FirstTime"), today, today)) {
                    newCount++;
                }
                if (played.contains(Store.i(c, "SeftOrgID"))) {
                    useCount++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("NewCount", newCount);
            o.addProperty("UseCount", useCount);
            o.addProperty("TotalCount", customers.size());
            return Reply.rd(o);
        });

        r.route("/Customer/List", req -> {
            JsonObject org = IncomeArea.org(s, req);
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            List<JsonObject> customers = customers(s, Store.i(org, "OrgId"), req.i("TypeStateId", 0));
            Comparator<JsonObject> newest = Comparator.comparing((JsonObject c) -> Store.s(c, "FirstTime"))
                    .thenComparingInt(c -> Store.i(c, "SeftOrgID")).reversed();
            if (req.i("SortType", 0) == 1) {
                Collections.sort(customers, Comparator.comparingDouble((JsonObject c) -> -recharge(s, c)).thenComparing(newest));
            } else {
                Collections.sort(customers, newest);
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : IncomeArea.page(customers, req)) {
                list.add(myCustomer(s, c));
            }
            JsonObject o = new JsonObject();
            o.add("List", list);
            o.addProperty("TotalCount", customers.size());
            return Reply.rd(o);
        });

        r.route("/Customer/Info", req -> {
            JsonObject c = customer(s, req.i("SaleOrgId", req.i("OrgId", 0)), req.i("BuyOrgId", 0));
            if (c == null) {
                return Reply.fail("客户不存在");
            }
            double use = use(s, c);
            JsonObject o = new JsonObject();
            o.addProperty("NickName", Store.s(c, "NickName"));
            o.addProperty("Photo", Store.s(c, "Photo"));
            o.addProperty("Mobile", Store.s(c, "Mobile"));
            o.addProperty("Flag", Store.s(c, "Flag"));
            o.addProperty("RechargeAmount", recharge(s, c));
            o.addProperty("UseAmount", use);
            o.addProperty("BlanceAmount", Store.round2(paidIn(s, c) - use));
            o.add("BuyGoodsList", buyGoods(s, c));
            return Reply.rd(o);
        });

        r.route("/Customer/SearchList", req -> {
            int orgId = req.i("saleOrgId", req.i("OrgId", 0));
            if (s.find("orgs", "OrgId", orgId) == null) {
                return Reply.fail("场馆不存在");
            }
            String text = req.s("textSearch") == null ? "" : req.s("textSearch").trim().toLowerCase(Locale.ROOT);
            if (text.isEmpty()) {
                return Reply.fail("请输入手机号或昵称");
            }
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonObject c : customers(s, orgId, 0)) {
                if (Store.s(c, "Mobile").contains(text) || Store.s(c, "NickName").toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(c);
                }
            }
            Collections.sort(found, Comparator.comparing((JsonObject c) -> Store.s(c, "FirstTime")).reversed());
            int size = Math.max(1, req.i("pageSize", 10));
            int first = (Math.max(1, req.i("pageIndex", 1)) - 1) * size;
            JsonArray rows = new JsonArray();
            for (int i = first; i < found.size() && i < first + size; i++) {
                rows.add(myCustomer(s, found.get(i)));
            }
            JsonObject o = new JsonObject();
            o.addProperty("RowCount", found.size());
            o.add("Rows", rows);
            return Reply.rd(o);
        });

        r.route("/Customer/GetSeftByScan", req -> {
            String code = req.s("scanCode") == null ? "" : req.s("scanCode").trim();
            for (JsonObject c : s.where("customers", "SaleOrgId", req.i("OrgId", 0))) {
                if (!code.isEmpty() && Store.s(c, "ScanCode").equals(code)) {
                    return Reply.rd(myCustomer(s, c));
                }
            }
            return Reply.fail("未找到该用户");
        });

        r.route("/Scan/GetIcByIdTag", req -> {
            String tag = req.s("IdTag") == null ? "" : req.s("IdTag").trim();
            for (JsonObject card : s.where("icCards", "SaleOrgId", req.i("OrgId", 0))) {
                if (!tag.isEmpty() && Store.s(card, "IdTag").equalsIgnoreCase(tag)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("BuyOrgId", Store.i(card, "BuyOrgId"));
                    return Reply.br(o);
                }
            }
            return Reply.fail("未找到该IC卡");
        });

        r.route("/Order/QueryOrderByPayOrderId", req -> {
            JsonObject order = order(s, req.i("OrgId", 0), req.s("PayOrderId"));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            JsonObject buyer = customer(s, Store.i(order, "SaleOrgId"), Store.i(order, "BuyOrgId"));
            JsonObject o = new JsonObject();
            o.addProperty("PayOrderId", Store.s(order, "PayOrderId"));
            o.addProperty("PayTypeText", Store.s(order, "PayTypeText"));
            o.addProperty("PayTime", Store.s(order, "PayTime"));
            o.addProperty("NickName", buyer == null ? "" : Store.s(buyer, "NickName"));
            o.addProperty("PayCash", Store.d(order, "PayCash"));
            o.addProperty("PduName", Store.s(order, "PduName"));
            o.addProperty("Num", Store.i(order, "Num"));
            o.addProperty("TypeId", Store.i(order, "TypeId"));
            o.addProperty("CardOrderStateId", Store.i(order, "CardOrderStateId"));
            o.addProperty("BuyOrgId", Store.i(order, "BuyOrgId"));
            o.addProperty("CardOrderText", Store.s(order, "CardOrderText"));
            return Reply.rd(o);
        });

        r.route("/Refund/PayOrderId", req -> {
            int orgId = req.i("OrgId", 0);
            int actor = req.i("OperationUserId", req.i("UserId", 0));
            if (!mayRefund(s, actor, orgId)) {
                return Reply.fail("没有权限");
            }
            JsonObject order = order(s, orgId, req.s("PayOrderId"));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            if (Store.i(order, "TypeId") != 1) {
                return Reply.fail("该订单不是验票订单，请在客户的充值记录中退款");
            }
            if (Store.i(order, "CardOrderStateId") == Ledger.REFUNDED) {
                return Reply.fail("该订单已退款");
            }
            if (Store.i(order, "RefundState") == 3) {
                return Reply.fail("该订单不可退款");
            }
            List<JsonObject> checks = s.filter("scans", x -> Store.i(x, "SaleOrgId") == orgId
                    && Store.s(x, "PayOrderId").equals(Store.s(order, "PayOrderId")));
            for (JsonObject scan : checks) {
                if (Store.i(scan, "RefundedNum") > 0) {
                    return Reply.fail("该订单已有部分验票退款，不能整单退款");
                }
            }
            for (JsonObject scan : checks) {
                scan.addProperty("RefundedNum", Store.i(scan, "Num"));
            }
            order.addProperty("CardOrderStateId", Ledger.REFUNDED);
            order.addProperty("RefundState", 2);
            return Reply.rd(null, "退款成功");
        });

        r.route("/Scan/RefundByCardId", req -> {
            int orgId = req.i("OrgId", 0);
            int actor = req.i("OperationUserId", req.i("UserId", 0));
            if (!mayRefund(s, actor, orgId)) {
                return Reply.fail("没有权限");
            }
            String remark = req.s("Remark") == null ? "" : req.s("Remark").trim();
            if (remark.isEmpty()) {
                return Reply.fail("请输入退款原因");
            }
            int cardId = req.i("CardId", 0);
            List<JsonObject> orders = s.filter("payOrders", o -> Store.i(o, "SaleOrgId") == orgId
                    && Store.i(o, "TypeId") != 1 && CustomerRecordArea.dataId(o) == cardId);
            if (orders.isEmpty()) {
                return Reply.fail("充值记录不存在");
            }
            JsonObject order = orders.get(0);
            if (Store.i(order, "CardOrderStateId") == Ledger.REFUNDED || Store.i(order, "RefundState") == 2) {
                return Reply.fail("该记录已退款");
            }
            if (Store.i(order, "RefundState") != 1) {
                return Reply.fail("该记录不可退款");
            }
            order.addProperty("CardOrderStateId", Ledger.REFUNDED);
            order.addProperty("RefundState", 2);
            return Reply.rd(null, "退款成功");
        });

        r.route("/Refund/ScanHistoryId", req -> {
            int orgId = req.i("OrgId", 0);
            int actor = req.i("OperationUserId", req.i("UserId", 0));
            if (!mayRefund(s, actor, orgId)) {
                return Reply.fail("没有权限");
            }
            String remark = req.s("Remark") == null ? "" : req.s("Remark").trim();
            if (remark.isEmpty()) {
                return Reply.fail("请输入退款原因");
            }
            JsonObject scan = null;
            for (JsonObject x : s.where("scans", "ScanHistoryId", req.i("ScanHistoryId", 0))) {
                if (Store.i(x, "SaleOrgId") == orgId) {
                    scan = x;
                }
            }
            if (scan == null) {
                return Reply.fail("验票记录不存在");
            }
            int left = ServiceArea.net(scan);
            if (left <= 0) {
                return Reply.fail("该验票记录已全部退款");
            }
            int num = req.i("Num", 0);
            if (num < 1 || num > left) {
                return Reply.fail("退款数量应在1到" + left + "之间");
            }
            scan.addProperty("RefundedNum", Store.i(scan, "RefundedNum") + num);
            return Reply.rd(null, "退款成功");
        });
    }

    /** The venue's customers on the channel (TypeStateId 1 online, 2 offline; 0 all). */
    private static List<JsonObject> customers(Store s, int orgId, int typeState) {
        return s.filter("customers", c -> Store.i(c, "SaleOrgId") == orgId
                && (typeState == 0 || Store.i(c, "TypeStateId") == typeState));
    }

    /** The customer (SeftOrgID) of the venue, or null. */
    static JsonObject customer(Store s, int orgId, int seftOrgId) {
        for (JsonObject c : s.where("customers", "SeftOrgID", seftOrgId)) {
            if (Store.i(c, "SaleOrgId") == orgId) {
                return c;
            }
        }
        return null;
    }

    /** The venue's order with the PayOrderId (ignoring case and blanks around it), or null. */
    private static JsonObject order(Store s, int orgId, String payOrderId) {
        String id = payOrderId == null ? "" : payOrderId.trim();
        for (JsonObject o : s.where("payOrders", "SaleOrgId", orgId)) {
            if (!id.isEmpty() && Store.s(o, "PayOrderId").equalsIgnoreCase(id)) {
                return o;
            }
        }
        return null;
    }

    /** The customer's orders at its venue that are not refunded. */
    private static List<JsonObject> orders(Store s, JsonObject c) {
        return s.filter("payOrders", o -> Store.i(o, "SaleOrgId") == Store.i(c, "SaleOrgId")
                && Store.i(o, "BuyOrgId") == Store.i(c, "SeftOrgID")
                && Store.i(o, "CardOrderStateId") != Ledger.REFUNDED);
    }

    /** The customer's ticket checks at its venue. */
    private static List<JsonObject> scans(Store s, JsonObject c) {
        return s.filter("scans", x -> Store.i(x, "SaleOrgId") == Store.i(c, "SaleOrgId")
                && Store.i(x, "BuyOrgId") == Store.i(c, "SeftOrgID"));
    }

    /** Σ PayCash of the customer's card orders. */
    private static double recharge(Store s, JsonObject c) {
        double sum = 0;
        for (JsonObject o : orders(s, c)) {
            if (Store.i(o, "TypeId") != 1) {
                sum += Store.d(o, "PayCash");
            }
        }
        return Store.round2(sum);
    }

    /** Σ net amount of the customer's ticket checks. */
    private static double use(Store s, JsonObject c) {
        double sum = 0;
        for (JsonObject scan : scans(s, c)) {
            sum += ServiceArea.netAmount(scan);
        }
        return Store.round2(sum);
    }

    /** What the customer's account was credited: the par (Cash) of its cards and the PayCash of its ticket-check orders. */
    private static double paidIn(Store s, JsonObject c) {
        double sum = 0;
        for (JsonObject o : orders(s, c)) {
            sum += Store.d(o, Store.i(o, "TypeId") == 1 ? "PayCash" : "Cash");
        }
        return Store.round2(sum);
    }

    /**
     * BuyGoodsList: each project in the customer's cards (card model items × cards bought), with Num bought and
     * BalanceNum = Num less the units checked on the card (scans not paid by a ticket-check order), never below 0.
     */
    private static JsonArray buyGoods(Store s, JsonObject c) {
        Map<Integer, Integer> bought = new TreeMap<Integer, Integer>();
        for (JsonObject o : orders(s, c)) {
            if (Store.i(o, "TypeId") == 1) {
                continue;
            }
            for (JsonObject item : s.where("cardModelPdus", "CardModelId", Store.i(o, "CardModelId"))) {
                int units = Store.i(item, "Num") * Math.max(1, Store.i(o, "Num"));
                Integer had = bought.get(Store.i(item, "PduId"));
                bought.put(Store.i(item, "PduId"), (had == null ? 0 : had) + units);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> e : bought.entrySet()) {
            int used = 0;
            for (JsonObject scan : scans(s, c)) {
                if (Store.i(scan, "PduId") == e.getKey() && Store.s(scan, "PayOrderId").isEmpty()) {
                    used += ServiceArea.net(scan);
                }
            }
            JsonObject pdu = s.find("products", "PduId", e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("PduName", pdu == null ? "" : Store.s(pdu, "PduName"));
            o.addProperty("Num", e.getValue());
            o.addProperty("BalanceNum", Math.max(0, e.getValue() - used));
            list.add(o);
        }
        return list;
    }

    /** MyCustomer (/Customer/List, /Customer/SearchList, /Customer/GetSeftByScan). */
    private static JsonObject myCustomer(Store s, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("SeftOrgID", Store.i(c, "SeftOrgID"));
        o.addProperty("NickName", Store.s(c, "NickName"));
        o.addProperty("Photo", Store.s(c, "Photo"));
        o.addProperty("RechargeAmount", recharge(s, c));
        o.addProperty("UseAmount", use(s, c));
        return o;
    }

    /** Whether the user is an active member of the org whose roles grant Org.Refund. */
    private static boolean mayRefund(Store s, int userId, int orgId) {
        JsonObject m = Beans.activeMembership(s, userId, orgId);
        if (m == null) {
            return false;
        }
        for (JsonElement op : Beans.operations(s, Store.ints(m, "RoleIds"))) {
            if ("Org.Refund".equals(Store.s(op.getAsJsonObject(), "Code"))) {
                return true;
            }
        }
        return false;
    }
}
