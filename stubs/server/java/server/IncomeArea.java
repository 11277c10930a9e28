// Replacement for the business server the app talks to: the income screens. /InCome/TotalInCome,
// /InCome/OnLineTotal, /InCome/OnLineCard, /InCome/OnLineGoods (online sales), /Income/Offline/Summary,
// /InCome/LineCashMac, /Scan/Ic/RefundList (cash registers and their IC-card refunds), /Card/OrderList
// (change-card orders) with its pickers /Scan/GetCashMacList and /Org/GetCashierList, and
// /PalyGround/YesterdayDetail. Every figure is computed at query time from the Ledger's sales (so they agree with
// HomeData), the icRefunds and the scans, for the asked org and inclusive date range. An order of TypeId 1 is a
// goods (project) order, any other a card order; "笔数" totals count orders, row counts sum the units (Num)
// and a row's unit price is what one unit was paid on average.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

final class IncomeArea implements Area {

    /** An endpoint over the org's records in [from, to]. */
    interface Ranged {
        Reply answer(Req req, int orgId, String from, String to) throws Exception;
    }

    @Override
    public void register(Router r, Store s) {
        r.route("/InCome/TotalInCome", ranged(s, "DateBegin", "DateEnd", (req, orgId, from, to) -> {
            double online = Ledger.income(s, orgId, Ledger.ONLINE, from, to);
            double offline = Ledger.income(s, orgId, Ledger.OFFLINE, from, to);
            JsonObject o = new JsonObject();
            o.addProperty("LineAmount", offline);
            o.addProperty("OnLineAmount", online);
            o.addProperty("TotalAmount", Store.round2(online + offline));
            return Reply.rd(o);
        }));

        r.route("/InCome/OnLineTotal", ranged(s, "DateBegin", "DateEnd", (req, orgId, from, to) -> {
            List<JsonObject> sales = Ledger.sales(s, orgId, Ledger.ONLINE, from, to);
            List<JsonObject> goods = kind(sales, true);
            List<JsonObject> cards = kind(sales, false);
            JsonObject o = new JsonObject();
            o.addProperty("TotalCount", sales.size());
            o.addProperty("TotalAmount", paid(sales));
            o.addProperty("OrderCount", goods.size());
            o.addProperty("OrderAmount", paid(goods));
            o.addProperty("CardOrderCount", cards.size());
            o.addProperty("CardOrderAmount", paid(cards));
            return Reply.rd(o);
        }));

        r.route("/InCome/OnLineCard", ranged(s, "DateBegin", "DateEnd", (req, orgId, from, to) -> {
            List<JsonObject> cards = kind(Ledger.sales(s, orgId, Ledger.ONLINE, from, to), false);
            JsonArray list = new JsonArray();
            for (List<JsonObject> g : group(cards, "CardModelId").values()) {
                JsonObject o = new JsonObject();
                o.addProperty("CardModelText", Store.s(g.get(0), "CardOrderText"));
                o.addProperty("Cash", price(g));
                o.addProperty("CardCount", units(g));
                o.addProperty("Amount", paid(g));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("entity", onlineTotal(cards));
            o.add("list", list);
            return Reply.rd(o);
        }));

        r.route("/InCome/OnLineGoods", ranged(s, "DateBegin", "DateEnd", (req, orgId, from, to) -> {
            List<JsonObject> goods = kind(Ledger.sales(s, orgId, Ledger.ONLINE, from, to), true);
            JsonArray list = new JsonArray();
            for (List<JsonObject> g : group(goods, "PduId").values()) {
                JsonObject o = new JsonObject();
                o.addProperty("PduName", Store.s(g.get(0), "PduName"));
                o.addProperty("PriceFinal", price(g));
                o.addProperty("PduCount", units(g));
                o.addProperty("Amount", paid(g));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("entity", onlineTotal(goods));
            o.add("list", list);
            return Reply.rd(o);
        }));

        r.route("/Income/Offline/Summary", ranged(s, "BeginDate", "EndDate", (req, orgId, from, to) -> {
            List<JsonObject> sales = Ledger.sales(s, orgId, Ledger.OFFLINE, from, to);
            List<JsonObject> refunds = refunds(s, orgId, null, from, to);
            Set<Integer> macIds = new TreeSet<Integer>();
            for (JsonObject mac : s.where("cashMacs", "OrgId", orgId)) {
                if (Store.i(mac, "TypeId") == 1 && Store.i(mac, "StateId") == 1) {
                    macIds.add(Store.i(mac, "CashMacId"));
                }
            }
            for (JsonObject row : sales) {
                macIds.add(Store.i(row, "CashMacId"));
            }
            for (JsonObject row : refunds) {
                macIds.add(Store.i(row, "CashMacId"));
            }
            JsonArray list = new JsonArray();
            for (int id : macIds) {
                List<JsonObject> mine = atMac(sales, id);
                double income = paid(mine);
                double refunded = refunded(atMac(refunds, id));
                JsonObject mac = s.find("cashMacs", "CashMacId", id);
                JsonObject o = new JsonObject();
                o.addProperty("CashMacId", id);
                o.addProperty("CashMacText", mac == null ? "" : Store.s(mac, "CashMacText"));
                o.addProperty("SubtotalCount", String.valueOf(mine.size()));
                o.addProperty("SubtotalIncomeAmount", money(income));
                o.addProperty("SubtotalRealIncomeAmount", money(income - refunded));
                o.addProperty("SubtotalRefundAmount", money(refunded));
                list.add(o);
            }
            double income = paid(sales);
            double refunded = refunded(refunds);
            JsonObject o = new JsonObject();
            o.addProperty("TotalCount", sales.size());
            o.addProperty("TotalIncomeAmount", income);
            o.addProperty("TotalRealIncomeAmount", Store.round2(income - refunded));
            if (Store.b(s.find("orgs", "OrgId", orgId), "IsICRefound") || !refunds.isEmpty()) {
                o.addProperty("TotalRefundAmount", money(refunded));
            }
            o.add("List", list);
            return Reply.br(o);
        }));

        r.route("/InCome/LineCashMac", ranged(s, "DateBegin", "DateEnd", (req, orgId, from, to) -> {
            Integer macId = req.i("CashMacId");
            if (macId == null) {
                return Reply.fail("请选择收银机");
            }
            List<JsonObject> sales = atMac(Ledger.sales(s, orgId, Ledger.OFFLINE, from, to), macId);
            JsonArray list = new JsonArray();
            for (List<JsonObject> g : group(kind(sales, false), "CardModelId").values()) {
                list.add(lineRow(Store.s(g.get(0), "CardOrderText"), price(g), g));
            }
            for (List<JsonObject> g : group(kind(sales, true), "PduId").values()) {
                list.add(lineRow(Store.s(g.get(0), "PduName"), price(g), g));
            }
            JsonObject entity = new JsonObject();
            entity.addProperty("IncomeLineAmount", paid(sales));
            entity.addProperty("IncomeLineCount", sales.size());
            JsonObject o = new JsonObject();
            o.add("entity", entity);
            o.add("list", list);
            return Reply.rd(o);
        }));

        r.route("/Scan/Ic/RefundList", ranged(s, "BeginDate", "EndDate", (req, orgId, from, to) -> {
            Integer macId = req.i("CashMacId");
            if (macId == null) {
                return Reply.fail("请选择收银机");
            }
            List<JsonObject> refunds = refunds(s, orgId, macId, from, to);
            Collections.sort(refunds, Comparator.comparing((JsonObject f) -> Store.s(f, "CreateTime"))
                    .thenComparingInt(f -> Store.i(f, "Id")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject f : page(refunds, req)) {
                JsonObject o = new JsonObject();
                o.addProperty("Amount", Store.d(f, "Amount"));
                o.addProperty("CreateTime", Store.s(f, "CreateTime"));
                o.addProperty("CreateUser", Store.s(f, "CreateUser"));
                o.addProperty("IdTag", Store.s(f, "IdTag"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("List", list);
            o.addProperty("TotalAmount", refunded(refunds));
            o.addProperty("TotalCount", refunds.size());
            return Reply.br(o);
        }));

        r.route("/Card/OrderList", ranged(s, "BeginDate", "EndDate", (req, orgId, from, to) -> {
            Integer useCash = req.i("IsUseCash");
            int macId = req.i("CashMacId", 0);
            int cashierId = req.i("CashUserId", 0);
            List<JsonObject> orders = new ArrayList<JsonObject>();
            for (JsonObject o : Ledger.sales(s, orgId, 0, from, to)) {
                if ((useCash == null || Store.i(o, "IsUseCash") == useCash)
                        && (macId == 0 || Store.i(o, "CashMacId") == macId)
                        && (cashierId == 0 || Store.i(o, "CashUserId") == cashierId)) {
                    orders.add(o);
                }
            }
            Collections.sort(orders, Comparator.comparing((JsonObject o) -> Store.s(o, "PayTime")).reversed());
            double total = 0;
            for (JsonObject o : orders) {
                total += Store.d(o, "Cash");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject o : page(orders, req)) {
                JsonObject mac = s.find("cashMacs", "CashMacId", Store.i(o, "CashMacId"));
                JsonObject row = new JsonObject();
                row.addProperty("CardOrderText", Store.s(o, "CardOrderText"));
                row.addProperty("CashMacName", mac == null ? "" : Store.s(mac, "CashMacText"));
                row.addProperty("CashUserName", cashierName(s, orgId, Store.i(o, "CashUserId")));
                row.addProperty("TimeAdd", Store.s(o, "PayTime"));
                rows.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("rows", rows);
            o.addProperty("total", Store.round2(total));
            o.addProperty("totalCount", orders.size());
            return Reply.rd(o);
        }));

        r.route("/Scan/GetCashMacList", req -> {
            JsonObject org = org(s, req);
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            Integer type = req.i("TypeId");
            Integer state = req.i("StateId");
            List<JsonObject> macs = s.filter("cashMacs", m -> Store.i(m, "OrgId") == Store.i(org, "OrgId")
                    && (type == null || Store.i(m, "TypeId") == type)
                    && (state == null || Store.i(m, "StateId") == state));
            Collections.sort(macs, Comparator.comparingInt(m -> Store.i(m, "CashMacId")));
            JsonArray list = new JsonArray();
            for (JsonObject m : macs) {
                JsonObject o = new JsonObject();
                o.addProperty("CashMacId", Store.i(m, "CashMacId"));
                o.addProperty("CashMacText", Store.s(m, "CashMacText"));
                list.add(o);
            }
            return Reply.br(list);
        });

        r.route("/Org/GetCashierList", req -> {
            JsonObject org = org(s, req);
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject m : EmployeeArea.members(s, Store.i(org, "OrgId"))) {
                if (Store.i(m, "TypeId") == 1) {
                    list.add(Beans.employee(s, m));
                }
            }
            return Reply.rd(list);
        });

        r.route("/PalyGround/YesterdayDetail", req -> {
            JsonObject org = org(s, req);
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            int id = Store.i(org, "OrgId");
            String day = Store.day(-1);
            int online = 0;
            int offline = 0;
            for (JsonObject c : s.where("customers", "SaleOrgId", id)) {
                if (Store.inRange(Store.s(c, "FirstTime"), day, day)) {
                    if (Store.i(c, "TypeStateId") == Ledger.ONLINE) {
                        online++;
                    } else {
                        offline++;
                    }
                }
            }
            int[] plays = new int[3];
            double[] used = new double[3];
            for (JsonObject scan : ServiceArea.scans(s, id, day, day)) {
                int channel = Store.i(scan, "ChannelId") == Ledger.ONLINE ? Ledger.ONLINE : Ledger.OFFLINE;
                plays[channel] += ServiceArea.net(scan);
                used[channel] += ServiceArea.netAmount(scan);
            }
            double rechargeOnline = Ledger.income(s, id, Ledger.ONLINE, day, day);
            double rechargeOffline = Ledger.income(s, id, Ledger.OFFLINE, day, day);
            JsonObject o = new JsonObject();
            o.addProperty("TotalNewUserCount", online + offline);
            o.addProperty("OnLineNewUserCount", online);
            o.addProperty("LineNewUserCount", offline);
            o.addProperty("RechargeTotalAmount", Store.round2(rechargeOnline + rechargeOffline));
            o.addProperty("RechargeOnLineAmount", rechargeOnline);
            o.addProperty("RechargeLineAmount", rechargeOffline);
            o.addProperty("PlayTotalCount", plays[Ledger.ONLINE] + plays[Ledger.OFFLINE]);
            o.addProperty("PlayOnLineCount", plays[Ledger.ONLINE]);
            o.addProperty("PlayLineCount", plays[Ledger.OFFLINE]);
            o.addProperty("PlayTotalAmount", Store.round2(used[Ledger.ONLINE] + used[Ledger.OFFLINE]));
            o.addProperty("PlayOnLineAmount", Store.round2(used[Ledger.ONLINE]));
            o.addProperty("PlayLineAmount", Store.round2(used[Ledger.OFFLINE]));
            return Reply.rd(o);
        });
    }

    /** The org asked about: SaleOrgId where the caller sends one, else OrgId; null when unknown. */
    static JsonObject org(Store s, Req req) {
        Integer id = req.i("SaleOrgId");
        if (id == null) {
            id = req.i("OrgId");
        }
        return id == null ? null : s.find("orgs", "OrgId", id);
    }

    /** A handler that finds the org and the inclusive day range (the two date fields, cut to yyyy-MM-dd). */
    static Router.Handler ranged(Store s, String beginField, String endField, Ranged q) {
        return req -> {
            JsonObject org = org(s, req);
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            String from = req.date(beginField);
            String to = req.date(endField);
            if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
                return Reply.fail("请选择查询日期");
            }
            return q.answer(req, Store.i(org, "OrgId"), from, to);
        };
    }

    /** One page of the rows: PageIndex 1-based, PageSize (default 10); past the end an empty list. */
    static <T> List<T> page(List<T> rows, Req req) {
        int index = Math.max(1, req.i("PageIndex", 1));
        int size = req.i("PageSize", 10);
        if (size < 1) {
            size = 10;
        }
        long first = (long) (index - 1) * size;
        if (first >= rows.size()) {
            return new ArrayList<T>();
        }
        return rows.subList((int) first, (int) Math.min(rows.size(), first + size));
    }

    /** Goods (TypeId 1) or card orders of the sales. */
    private static List<JsonObject> kind(List<JsonObject> sales, boolean goods) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : sales) {
            if ((Store.i(o, "TypeId") == 1) == goods) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonObject> atMac(List<JsonObject> rows, int macId) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : rows) {
            if (Store.i(o, "CashMacId") == macId) {
                out.add(o);
            }
        }
        return out;
    }

    /** The rows grouped by the id field, in id order. */
    private static Map<Integer, List<JsonObject>> group(List<JsonObject> rows, String field) {
        Map<Integer, List<JsonObject>> out = new TreeMap<Integer, List<JsonObject>>();
        for (JsonObject o : rows) {
            Integer key = Store.i(o, field);
            if (!out.containsKey(key)) {
                out.put(key, new ArrayList<JsonObject>());
            }
            out.get(key).add(o);
        }
        return out;
    }

    /** Σ PayCash. */
    private static double paid(List<JsonObject> orders) {
        double sum = 0;
        for (JsonObject o : orders) {
            sum += Store.d(o, "PayCash");
        }
        return Store.round2(sum);
    }

    /** Σ Num. */
    private static int units(List<JsonObject> orders) {
        int n = 0;
        for (JsonObject o : orders) {
            n += Store.i(o, "Num");
        }
        return n;
    }

    /** What one unit was paid on average (so a row's price × count is its amount). */
    private static double price(List<JsonObject> orders) {
        int n = units(orders);
        return n == 0 ? 0 : Store.round2(paid(orders) / n);
    }

    private static JsonObject onlineTotal(List<JsonObject> orders) {
        JsonObject o = new JsonObject();
        o.addProperty("IncomeOnLineAmount", paid(orders));
        o.addProperty("IncomeOnLineCount", orders.size());
        return o;
    }

    /** A row of /InCome/LineCashMac: one card model (or, for goods, one product) sold at the register. */
    private static JsonObject lineRow(String text, double price, List<JsonObject> orders) {
        JsonObject o = new JsonObject();
        o.addProperty("CardModelText", text);
        o.addProperty("Price", price);
        o.addProperty("PlayCount", units(orders));
        o.addProperty("PlayAmount", paid(orders));
        return o;
    }

    /** The org's IC-card refunds in [from, to], at one register when macId is given. */
    private static List<JsonObject> refunds(Store s, int orgId, Integer macId, String from, String to) {
        return s.filter("icRefunds", f -> Store.i(f, "SaleOrgId") == orgId
                && (macId == null || Store.i(f, "CashMacId") == macId)
                && Store.inRange(Store.s(f, "CreateTime"), from, to));
    }

    /** Σ Amount. */
    private static double refunded(List<JsonObject> refunds) {
        double sum = 0;
        for (JsonObject f : refunds) {
            sum += Store.d(f, "Amount");
        }
        return Store.round2(sum);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** The cashier's name in the org (membership DisplayName, else the user's NickName). */
    private static String cashierName(Store s, int orgId, int userId) {
        for (JsonObject m : s.where("memberships", "UserId", userId)) {
            if (Store.i(m, "OrgId") == orgId) {
                return Store.s(m, "DisplayName");
            }
        }
        JsonObject user = s.find("users", "UserID", userId);
        return user == null ? "" : Store.s(user, "NickName");
    }
}
