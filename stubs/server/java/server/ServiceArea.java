// Replacement for the business server the app talks to: the service records (ticket checks). /Service/List
// groups the org's scans in the date range by product, sorted by count (SortType 1) or amount (2);
// /Service/Detail pages one product's scans, newest first, with the totals of the whole range. A scan counts its
// units net of refunds (Num − RefundedNum, as Ledger.useCount does) and PayPar less the refunded units' PduPrice.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ServiceArea implements Area {

    @Override
    public void register(Router r, Store s) {
        r.route("/Service/List", IncomeArea.ranged(s, "DateBegin", "DateEnd", (req, orgId, from, to) -> {
            Map<Integer, List<JsonObject>> byPdu = new TreeMap<Integer, List<JsonObject>>();
            for (JsonObject scan : scans(s, orgId, from, to)) {
                Integer pduId = Store.i(scan, "PduId");
                if (!byPdu.containsKey(pduId)) {
                    byPdu.put(pduId, new ArrayList<JsonObject>());
                }
                byPdu.get(pduId).add(scan);
            }
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (List<JsonObject> g : byPdu.values()) {
                JsonObject first = g.get(0);
                JsonObject pdu = s.find("products", "PduId", Store.i(first, "PduId"));
                int count = 0;
                double amount = 0;
                for (JsonObject scan : g) {
                    count += net(scan);
                    amount += netAmount(scan);
                }
                JsonObject o = new JsonObject();
                o.addProperty("PduId", Store.i(first, "PduId"));
                o.addProperty("PduName", pdu == null ? Store.s(first, "PduName") : Store.s(pdu, "PduName"));
                o.addProperty("PriceFinal", pdu == null ? Store.d(first, "PduPrice") : Store.d(pdu, "PriceFinal"));
                o.addProperty("UseAmount", Store.round2(amount));
                o.addProperty("UseCount", count);
                rows.add(o);
            }
            String key = req.i("SortType", 1) == 2 ? "UseAmount" : "UseCount";
            Collections.sort(rows, Comparator.comparingDouble((JsonObject o) -> -Store.d(o, key)));
            JsonArray list = new JsonArray();
            for (JsonObject o : rows) {
                list.add(o);
            }
            return Reply.rd(list);
        }));

        r.route("/Service/Detail", IncomeArea.ranged(s, "DateBegin", "DateEnd", (req, orgId, from, to) -> {
            Integer pduId = req.i("PduId");
            if (pduId == null) {
                return Reply.fail("请选择项目");
            }
            List<JsonObject> scans = new ArrayList<JsonObject>();
            int count = 0;
            double amount = 0;
            for (JsonObject scan : scans(s, orgId, from, to)) {
                if (Store.i(scan, "PduId") == pduId) {
                    scans.add(scan);
                    count += net(scan);
                    amount += netAmount(scan);
                }
            }
            Collections.sort(scans, Comparator.comparing((JsonObject x) -> Store.s(x, "AddTime"))
                    .thenComparingInt(x -> Store.i(x, "ScanHistoryId")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject scan : IncomeArea.page(scans, req)) {
                JsonObject customer = s.find("customers", "SeftOrgID", Store.i(scan, "BuyOrgId"));
                JsonObject o = new JsonObject();
                o.addProperty("AddTime", Store.s(scan, "AddTime"));
                o.addProperty("NickName", customer == null ? "" : Store.s(customer, "NickName"));
                o.addProperty("Num", net(scan));
                o.addProperty("PayPar", netAmount(scan));
                rows.add(o);
            }
            JsonObject pageData = new JsonObject();
            pageData.addProperty("RowCount", scans.size());
            pageData.add("Rows", rows);
            JsonObject totalData = new JsonObject();
            totalData.addProperty("PduServiceAmount", Store.round2(amount));
            totalData.addProperty("PduServiceCount", count);
            JsonObject o = new JsonObject();
            o.add("PageData", pageData);
            o.add("TotalData", totalData);
            return Reply.rd(o);
        }));
    }

    /** The org's scans whose AddTime lies in [from, to] and that still have units not refunded. */
    static List<JsonObject> scans(Store s, int orgId, String from, String to) {
        return s.filter("scans", x -> Store.i(x, "SaleOrgId") == orgId && net(x) > 0
                && Store.inRange(Store.s(x, "AddTime"), from, to));
    }

    /** Units of the scan not refunded. */
    static int net(JsonObject scan) {
        return Store.i(scan, "Num") - Store.i(scan, "RefundedNum");
    }

    /** PayPar less the refunded units at PduPrice. */
    static double netAmount(JsonObject scan) {
        return Store.round2(Store.d(scan, "PayPar") - Store.i(scan, "RefundedNum") * Store.d(scan, "PduPrice"));
    }
}
