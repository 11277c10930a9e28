// Replacement for the business server the app talks to: a customer's records, the cash-rate setting and promotion
// shares. /Customer/PayRecord and /Customer/PlayRecord (a customer's recharges and ticket checks at the venue, paged,
// for CustomerDetailActivity's pages; they feed the refunds /Scan/RefundByCardId and /Refund/ScanHistoryId),
// /Store/UpdateCashRate (the venue's cash-rate setting that /Store/YLCVersion shows), /Promotion/List and
// /Promotion/UserList (how many shares of promotion images the venue has, and the customers who came through them).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CustomerRecordArea implements Area {

    @Override
    public void register(Router r, Store s) {
        r.route("/Customer/PayRecord", req -> {
            JsonObject customer = CustomerArea.customer(s, req.i("SaleOrgId", 0), req.i("BuyOrgId", 0));
            if (customer == null) {
                return Reply.fail("客户不存在");
            }
            List<JsonObject> orders = s.filter("payOrders", o -> Store.i(o, "SaleOrgId") == Store.i(customer, "SaleOrgId")
                    && Store.i(o, "BuyOrgId") == Store.i(customer, "SeftOrgID")
                    && Store.i(o, "TypeId") != 1);
            Collections.sort(orders, Comparator.comparing((JsonObject o) -> Store.s(o, "PayTime")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject o : IncomeArea.page(orders, req)) {
                JsonObject row = new JsonObject();
                row.addProperty("DataId", dataId(o));
                row.addProperty("TypeText", Store.i(o, "IsUseCash") == Ledger.CHANGE_CARD ? "换卡" : "充值");
                row.addProperty("ProjectText", Store.s(o, "CardOrderText"));
                row.addProperty("TimeAdd", Store.s(o, "PayTime"));
                row.addProperty("TradePrice", Store.d(o, "PayCash"));
                row.addProperty("RefundState", Store.i(o, "CardOrderStateId") == Ledger.REFUNDED ? 2 : Store.i(o, "RefundState"));
                rows.add(row);
            }
            return Reply.rd(rowPage(orders.size(), rows));
        });

        r.route("/Customer/PlayRecord", req -> {
            JsonObject customer = CustomerArea.customer(s, req.i("SaleOrgId", 0), req.i("BuyOrgId", 0));
            if (customer == null) {
                return Reply.fail("客户不存在");
            }
            // A check whose every unit was refunded has nothing left to show or to refund.
            List<JsonObject> scans = s.filter("scans", scan -> Store.i(scan, "SaleOrgId") == Store.i(customer, "SaleOrgId")
                    && Store.i(scan, "BuyOrgId") == Store.i(customer, "SeftOrgID")
                    && ServiceArea.net(scan) > 0);
            Collections.sort(scans, Comparator.comparing((JsonObject scan) -> Store.s(scan, "AddTime")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject scan : IncomeArea.page(scans, req)) {
                int num = Store.i(scan, "Num");
                int left = ServiceArea.net(scan);
                JsonObject row = new JsonObject();
                row.addProperty("ScanHistoryId", Store.i(scan, "ScanHistoryId"));
                row.addProperty("PduName", Store.s(scan, "PduName"));
                row.addProperty("PduPrice", Store.d(scan, "PduPrice"));
                row.addProperty("Num", left);
                row.addProperty("PayPar", Store.round2(Store.d(scan, "PayPar") * left / num));
                row.addProperty("EditTime", Store.s(scan, "AddTime"));
                rows.add(row);
            }
            return Reply.rd(rowPage(scans.size(), rows));
        });

        r.route("/Store/UpdateCashRate", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            boolean on = "true".equalsIgnoreCase(req.s("IsCashRate"));
            Integer rate = req.i("CashRate");
            if (on && rate == null) {
                return Reply.fail("请输入比例");
            }
            if (rate != null && (rate < 0 || rate > 100)) {
                return Reply.fail("比例应在0到100之间");
            }
            org.addProperty("IsCashRate", on);
            if (rate != null) {
                org.addProperty("CashRate", rate);
            }
            org.addProperty("CashRateTime", Store.now());
            return Reply.rd(null, "保存成功");
        });

        r.route("/Promotion/List", req -> {
            if (s.find("orgs", "OrgId", req.i("OrgId")) == null) {
                return Reply.fail("场馆不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalCount", promotions(s, req.i("OrgId")).size());
            return Reply.rd(o);
        });

        r.route("/Promotion/UserList", req -> {
            if (s.find("orgs", "OrgId", req.i("OrgId")) == null) {
                return Reply.fail("场馆不存在");
            }
            // Each customer once, the latest share first.
            Set<Integer> buyOrgIds = new LinkedHashSet<Integer>();
            for (JsonObject p : promotions(s, req.i("OrgId"))) {
                buyOrgIds.addAll(Store.ints(p, "BuyOrgIds"));
            }
            JsonArray rows = new JsonArray();
            for (Integer id : buyOrgIds) {
                JsonObject c = s.find("customers", "SeftOrgID", id);
                if (c == null || Store.i(c, "SaleOrgId") != req.i("OrgId")) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("NickName", Store.s(c, "NickName"));
                row.addProperty("Photo", Store.s(c, "Photo"));
                rows.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("rows", rows);
            o.addProperty("totalCount", rows.size());
            return Reply.rd(o);
        });
    }

    /**
     * PayRecordList.DataId of a payOrders row: the number in its PayOrderId ("PO1003" is 1003). PayDealActivity
     * sends it back as the CardId of /Scan/RefundByCardId, so the refund finds the order with the same rule.
     */
    static int dataId(JsonObject order) {
        return Integer.parseInt(Store.s(order, "PayOrderId").replaceAll("\\D", ""));
    }

    /** PayRecord / PlayRecord: RowCount (all rows) and Rows (this page). */
    private static JsonObject rowPage(int rowCount, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.addProperty("RowCount", rowCount);
        o.add("Rows", rows);
        return o;
    }

    /** The org's promotion shares, newest first. */
    private static List<JsonObject> promotions(Store s, Integer orgId) {
        List<JsonObject> rows = s.where("promotions", "OrgId", orgId);
        Collections.sort(rows, Comparator.comparing((JsonObject p) -> Store.s(p, "AddTime")).reversed());
        return rows;
    }
}
