// Replacement for the business server the app talks to: the venue's subcontractors. A subcontractor is an orgs row
// whose ParentId is the venue (TypeId 3), its projects are the venue's products with SubOrgId set to it, and its boss
// is an active membership of it. /Subcontract/Org/List, /Subcontract/Org/IsHaveUser,
// /Pdu/List/NoSubcontract (the venue's projects no subcontractor has), /Subcontract/InsertOrgAndPduList,
// /Subcontract/Org/AddBoss (find or create the user by mobile), /Subcontract/Org/Info (its settle figures),
// /Subcontract/Org/Delete (its projects go back to the venue), /Subcontract/CheckRecord/ListWithAllPdu and
// /Subcontract/CheckRecord/ListByPduId (the ticket checks on its projects), /Subcontract/SettleDetail/Insert and
// /Subcontract/SettleDetail/List (its settlements, subSettles rows). A check is a scans row of the venue on one of
// its projects, counted net of refunded units; the subcontractor's share of it is the project's SettlePrice × units.
// SettleState 0 = started, 1 = settled, 2 = rejected: only the subcontractor's side changes it, which this app does
// not have, so tests change the subSettles row through the Store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class SubcontractArea implements Area {

    private static final int SUB_ORG_TYPE = 3;
    private static final int STARTED = 0;
    private static final int SETTLED = 1;
    private static final int DEPARTED = 1;

    @Override
    public void register(Router r, Store s) {
        r.route("/Subcontract/Org/List", req -> {
            JsonObject venue = s.find("orgs", "OrgId", req.i("OrgId"));
            if (venue == null) {
                return Reply.fail("场馆不存在");
            }
            if (Store.i(venue, "SubcontractTypeId") != 1) {
                return Reply.fail("该场馆未开通分包商管理");
            }
            List<JsonObject> subs = s.where("orgs", "ParentId", Store.i(venue, "OrgId"));
            Collections.sort(subs, Comparator.comparingInt(o -> Store.i(o, "OrgId")));
            JsonArray list = new JsonArray();
            for (JsonObject sub : subs) {
                list.add(subcontract(s, sub));
            }
            return Reply.br(list);
        });

        r.route("/Subcontract/Org/IsHaveUser", req -> {
            JsonObject sub = subOrg(s, req.i("OrgId"));
            if (sub == null) {
                return Reply.fail("分包商不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("IsHave", boss(s, sub) != null);
            return Reply.br(o);
        });

        r.route("/Pdu/List/NoSubcontract", req -> {
            JsonObject venue = s.find("orgs", "OrgId", req.i("OrgId"));
            if (venue == null) {
                return Reply.fail("场馆不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject pdu : s.where("products", "OrgId", Store.i(venue, "OrgId"))) {
                if (Store.i(pdu, "SubOrgId") == 0) {
                    list.add(product(pdu, new ArrayList<JsonObject>()));
                }
            }
            return Reply.br(list);
        });

        r.route("/Subcontract/InsertOrgAndPduList", req -> {
            JsonObject venue = s.find("orgs", "OrgId", req.i("OrgId"));
            if (venue == null) {
                return Reply.fail("场馆不存在");
            }
            int venueId = Store.i(venue, "OrgId");
            List<JsonObject> pdus = new ArrayList<JsonObject>();
            for (JsonElement e : req.arr("PduList")) {
                JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("PduId") : null;
                JsonObject pdu = id == null || id.isJsonNull() ? null : s.find("products", "PduId", id.getAsInt());
                if (pdu == null || Store.i(pdu, "OrgId") != venueId) {
                    return Reply.fail("项目不存在");
                }
                if (Store.i(pdu, "SubOrgId") != 0) {
                    return Reply.fail(Store.s(pdu, "PduName") + "已有分包商");
                }
                if (!pdus.contains(pdu)) {
                    pdus.add(pdu);
                }
            }
            if (pdus.isEmpty()) {
                return Reply.fail("请选择项目");
            }
            String name = req.s("OrgName") == null || req.s("OrgName").trim().isEmpty()
                    ? Store.s(pdus.get(0), "PduName") + "分包商" : req.s("OrgName").trim();
            int id = s.nextId("orgs", "OrgId");
            JsonObject sub = new JsonObject();
            sub.addProperty("OrgId", id);
            sub.addProperty("OrgGuid", Store.guid());
            sub.addProperty("OrgName", name);
            sub.addProperty("LogoUrl", s.url("/img/logo" + id + ".png"));
            sub.addProperty("TypeId", SUB_ORG_TYPE);
            sub.addProperty("ParentId", venueId);
            s.insert("orgs", sub);
            for (JsonObject pdu : pdus) {
                pdu.addProperty("SubOrgId", id);
            }
            return Reply.br(id, "添加成功");
        });

        r.route("/Subcontract/Org/AddBoss", req -> {
            JsonObject sub = subOrg(s, req.i("OrgId"));
            if (sub == null) {
                return Reply.fail("分包商不存在");
            }
            String mobile = req.s("Mobile") == null ? "" : req.s("Mobile").trim();
            String name = req.s("DisplayName") == null ? "" : req.s("DisplayName").trim();
            if (mobile.isEmpty()) {
                return Reply.fail("请输入手机号");
            }
            if (!mobile.matches("1\\d{10}")) {
                return Reply.fail("请输入正确的手机号");
            }
            if (name.isEmpty()) {
                return Reply.fail("请输入分包商姓名");
            }
            int subId = Store.i(sub, "OrgId");
            JsonObject user = s.find("users", "Mobile", mobile);
            if (user == null) {
                int userId = s.nextId("users", "UserID");
                user = new JsonObject();
                user.addProperty("UserID", userId);
                user.addProperty("UserGuid", Store.guid());
                user.addProperty("UserName", mobile);
                user.addProperty("NickName", name);
                user.addProperty("Photo", s.url("/img/user" + userId + ".png"));
                user.addProperty("Mobile", mobile);
                user.addProperty("Pwd", "");
                user.addProperty("TradePwd", "");
                user.addProperty("Unionid", "");
                user.addProperty("DefaultOrgId", subId);
                s.insert("users", user);
            }
            int userId = Store.i(user, "UserID");
            JsonObject m = null;
            for (JsonObject x : s.where("memberships", "OrgId", subId)) {
                if (Store.i(x, "UserId") == userId) {
                    m = x;
                } else if (Store.i(x, "StateId") != DEPARTED) {
                    // One boss: whoever was it before leaves.
                    x.addProperty("StateId", DEPARTED);
                }
            }
            if (m == null) {
                m = new JsonObject();
                m.addProperty("Id", s.nextId("memberships", "Id"));
                m.addProperty("OrgId", subId);
                m.addProperty("UserId", userId);
                m.addProperty("TypeId", 0);
                s.insert("memberships", m);
            }
            m.addProperty("DisplayName", name);
            m.addProperty("StateId", 0);
            return Reply.br(null, "保存成功");
        });

        r.route("/Subcontract/Org/Info", req -> {
            JsonObject sub = subOrg(s, req.i("OrgId"));
            if (sub == null) {
                return Reply.fail("分包商不存在");
            }
            return Reply.br(subcontract(s, sub));
        });

        r.route("/Subcontract/Org/Delete", req -> {
            JsonObject sub = subOrg(s, req.i("OrgId"));
            if (sub == null) {
                return Reply.fail("分包商不存在");
            }
            for (JsonObject pdu : projects(s, sub)) {
                pdu.addProperty("SubOrgId", 0);
            }
            for (JsonObject m : s.where("memberships", "OrgId", Store.i(sub, "OrgId"))) {
                m.addProperty("StateId", DEPARTED);
            }
            s.remove("orgs", sub);
            return Reply.br(null, "解除成功");
        });

        r.route("/Subcontract/CheckRecord/ListWithAllPdu", req -> {
            JsonObject sub = subOrg(s, req.i("OrgId"));
            if (sub == null) {
                return Reply.fail("分包商不存在");
            }
            String from = req.date("StartDate");
            String to = req.date("EndDate");
            if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
                return Reply.fail("请选择查询日期");
            }
            JsonArray list = new JsonArray();
            for (JsonObject pdu : projects(s, sub)) {
                list.add(product(pdu, checks(s, sub, Store.i(pdu, "PduId"), from, to)));
            }
            return Reply.br(list);
        });

        r.route("/Subcontract/CheckRecord/ListByPduId", req -> {
            JsonObject sub = subOrg(s, req.i("OrgId"));
            if (sub == null) {
                return Reply.fail("分包商不存在");
            }
            JsonObject pdu = s.find("products", "PduId", req.i("PduId"));
            if (pdu == null || Store.i(pdu, "SubOrgId") != Store.i(sub, "OrgId")) {
                return Reply.fail("该项目不属于此分包商");
            }
            String from = req.date("StartDate");
            String to = req.date("EndDate");
            if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
                return Reply.fail("请选择查询日期");
            }
            List<JsonObject> checks = checks(s, sub, Store.i(pdu, "PduId"), from, to);
            Collections.sort(checks, Comparator.comparing((JsonObject x) -> Store.s(x, "AddTime"))
                    .thenComparingInt(x -> Store.i(x, "ScanHistoryId")).reversed());
            int count = 0;
            double amount = 0;
            for (JsonObject scan : checks) {
                count += ServiceArea.net(scan);
                amount += share(s, scan);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject scan : IncomeArea.page(checks, req)) {
                JsonObject customer = CustomerArea.customer(s, Store.i(scan, "SaleOrgId"), Store.i(scan, "BuyOrgId"));
                JsonObject o = new JsonObject();
                o.addProperty("NickName", customer == null ? "" : Store.s(customer, "NickName"));
                o.addProperty("Num", ServiceArea.net(scan));
                o.addProperty("SettleAmount", share(s, scan));
                o.addProperty("CreateTime", Store.s(scan, "AddTime"));
                rows.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("TotalCount", checks.size());
            o.addProperty("TotalCheckCount", count);
            o.addProperty("TotalSettleAmount", Store.round2(amount));
            o.add("List", rows);
            return Reply.br(o);
        });

        r.route("/Subcontract/SettleDetail/Insert", req -> {
            JsonObject sub = subOrg(s, req.i("SubOrgId"));
            if (sub == null || Store.i(sub, "ParentId") != req.i("OrgId", 0)) {
                return Reply.fail("分包商不存在");
            }
            if (pending(s, sub)) {
                return Reply.fail("存在未结算的记录，故不能发起结算");
            }
            String from = req.date("StartDate");
            String to = req.date("EndDate");
            String next = nextSettleDay(s, sub);
            if (from == null || !from.equals(next)) {
                return Reply.fail("结算开始日期应为" + next);
            }
            if (to == null || to.compareTo(from) < 0) {
                return Reply.fail("结束日期不能小于开始日期");
            }
            if (to.compareTo(Store.day(-1)) > 0) {
                return Reply.fail("只能结算到" + Store.day(-1));
            }
            double amount = 0;
            for (JsonObject scan : checks(s, sub, null, from, to)) {
                amount += share(s, scan);
            }
            amount = Store.round2(amount);
            if (amount <= 0) {
                return Reply.fail("结算金额必须大于0元");
            }
            if (Math.abs(req.d("SettleAmount", 0) - amount) > 0.01) {
                return Reply.fail("结算金额与验票记录不符");
            }
            int days = (int) ChronoUnit.DAYS.between(LocalDate.parse(from), LocalDate.parse(to)) + 1;
            if (req.i("SettleDay", 0) != days) {
                return Reply.fail("结算天数不正确");
            }
            JsonObject settle = new JsonObject();
            settle.addProperty("Id", s.nextId("subSettles", "Id"));
            settle.addProperty("SubOrgId", Store.i(sub, "OrgId"));
            settle.addProperty("SettleAmount", amount);
            settle.addProperty("CreateTime", Store.now());
            settle.addProperty("StartDate", from);
            settle.addProperty("EndDate", to);
            settle.addProperty("SettleDay", days);
            settle.addProperty("SettleState", STARTED);
            s.insert("subSettles", settle);
            return Reply.br(null, "结算成功");
        });

        r.route("/Subcontract/SettleDetail/List", req -> {
            JsonObject sub = subOrg(s, req.i("OrgId"));
            if (sub == null) {
                return Reply.fail("分包商不存在");
            }
            List<JsonObject> settles = s.where("subSettles", "SubOrgId", Store.i(sub, "OrgId"));
            Collections.sort(settles, Comparator.comparing((JsonObject x) -> Store.s(x, "CreateTime"))
                    .thenComparingInt(x -> Store.i(x, "Id")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject x : IncomeArea.page(settles, req)) {
                JsonObject o = new JsonObject();
                o.addProperty("SettleAmount", Store.d(x, "SettleAmount"));
                o.addProperty("CreateTime", Store.s(x, "CreateTime"));
                o.addProperty("StartDate", Store.s(x, "StartDate"));
                o.addProperty("EndDate", Store.s(x, "EndDate"));
                o.addProperty("SettleDay", Store.i(x, "SettleDay"));
                o.addProperty("SettleState", Store.i(x, "SettleState"));
                list.add(o);
            }
            return Reply.br(list);
        });
    }

    /** The subcontractor (an org with a parent venue) of the id, or null. */
    private static JsonObject subOrg(Store s, Integer id) {
        JsonObject org = id == null ? null : s.find("orgs", "OrgId", id);
        return org == null || Store.i(org, "ParentId") == 0 ? null : org;
    }

    /** Its projects, by PduId. */
    private static List<JsonObject> projects(Store s, JsonObject sub) {
        List<JsonObject> rows = s.where("products", "SubOrgId", Store.i(sub, "OrgId"));
        Collections.sort(rows, Comparator.comparingInt(p -> Store.i(p, "PduId")));
        return rows;
    }

    private static String pduNames(Store s, JsonObject sub) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject pdu : projects(s, sub)) {
            sb.append(sb.length() == 0 ? "" : ",").append(Store.s(pdu, "PduName"));
        }
        return sb.toString();
    }

    /** Its boss: an active membership of it, or null. */
    private static JsonObject boss(Store s, JsonObject sub) {
        for (JsonObject m : s.where("memberships", "OrgId", Store.i(sub, "OrgId"))) {
            if (Store.i(m, "StateId") != DEPARTED) {
                return m;
            }
        }
        return null;
    }

    /** The venue's checks on its projects (one project when pduId is given) with units left, in [from, to] when given. */
    private static List<JsonObject> checks(Store s, JsonObject sub, Integer pduId, String from, String to) {
        List<Integer> ids = new ArrayList<Integer>();
        for (JsonObject pdu : projects(s, sub)) {
            ids.add(Store.i(pdu, "PduId"));
        }
        return s.filter("scans", x -> Store.i(x, "SaleOrgId") == Store.i(sub, "ParentId")
                && ids.contains(Store.i(x, "PduId")) && (pduId == null || Store.i(x, "PduId") == pduId)
                && ServiceArea.net(x) > 0 && (from == null || Store.inRange(Store.s(x, "AddTime"), from, to)));
    }

    /** The subcontractor's share of a check: its project's SettlePrice × the units not refunded. */
    private static double share(Store s, JsonObject scan) {
        JsonObject pdu = s.find("products", "PduId", Store.i(scan, "PduId"));
        return Store.round2((pdu == null ? 0 : Store.d(pdu, "SettlePrice")) * ServiceArea.net(scan));
    }

    private static boolean pending(Store s, JsonObject sub) {
        for (JsonObject x : s.where("subSettles", "SubOrgId", Store.i(sub, "OrgId"))) {
            if (Store.i(x, "SettleState") == STARTED) {
                return true;
            }
        }
        return false;
    }

    /** The EndDate of its last settled (state 1) settlement, or "" when none. */
    private static String lastSettled(Store s, JsonObject sub) {
        String last = "";
        for (JsonObject x : s.where("subSettles", "SubOrgId", Store.i(sub, "OrgId"))) {
            if (Store.i(x, "SettleState") == SETTLED && Store.dayOf(Store.s(x, "EndDate")).compareTo(last) > 0) {
                last = Store.dayOf(Store.s(x, "EndDate"));
            }
        }
        return last;
    }

    /** The first day not settled yet: the day after the last settled one, else the first check's day, else yesterday. */
    private static String nextSettleDay(Store s, JsonObject sub) {
        String last = lastSettled(s, sub);
        if (!last.isEmpty()) {
            return LocalDate.parse(last).plusDays(1).toString();
        }
        String first = "";
        for (JsonObject scan : checks(s, sub, null, null, null)) {
            String day = Store.dayOf(Store.s(scan, "AddTime"));
            if (first.isEmpty() || day.compareTo(first) < 0) {
                first = day;
            }
        }
        return first.isEmpty() ? Store.day(-1) : first;
    }

    /**
     * Subcontract (the rows of /Subcontract/Org/List, and /Subcontract/Org/Info): its name and projects, and its
     * settle figures computed from checks and settlements.
     */
    private static JsonObject subcontract(Store s, JsonObject sub) {
        double total = 0;
        for (JsonObject scan : checks(s, sub, null, null, null)) {
            total += share(s, scan);
        }
        double settled = 0;
        for (JsonObject x : s.where("subSettles", "SubOrgId", Store.i(sub, "OrgId"))) {
            if (Store.i(x, "SettleState") == SETTLED) {
                settled += Store.d(x, "SettleAmount");
            }
        }
        String next = nextSettleDay(s, sub);
        String max = Store.day(-1);
        JsonObject settle = new JsonObject();
        settle.addProperty("SettleAmount", Store.round2(settled));
        settle.addProperty("TotalAmount", Store.round2(total));
        settle.addProperty("UnsettleAmount", Store.round2(total - settled));
        JsonObject o = new JsonObject();
        o.addProperty("Id", Store.i(sub, "OrgId"));
        o.addProperty("Name", Store.s(sub, "OrgName"));
        o.addProperty("IsCanSettle", !pending(s, sub) && next.compareTo(max) <= 0
                && !checks(s, sub, null, next, max).isEmpty());
        o.addProperty("MaxSettleTime", max);
        o.addProperty("NextSettleTime", next);
        o.addProperty("PduList", pduNames(s, sub));
        o.add("Settle", settle);
        return o;
    }

    /**
     * Product (/Pdu/List/NoSubcontract, /Subcontract/CheckRecord/ListWithAllPdu): the project, with its checks' units,
     * what customers paid and the subcontractor's share.
     */
    private static JsonObject product(JsonObject pdu, List<JsonObject> checks) {
        int count = 0;
        double paid = 0;
        double share = 0;
        for (JsonObject scan : checks) {
            count += ServiceArea.net(scan);
            paid += ServiceArea.netAmount(scan);
            share += Store.d(pdu, "SettlePrice") * ServiceArea.net(scan);
        }
        JsonObject o = new JsonObject();
        o.addProperty("PduId", Store.i(pdu, "PduId"));
        o.addProperty("PduName", Store.s(pdu, "PduName"));
        o.addProperty("PduPrice", Store.d(pdu, "PriceFinal"));
        o.addProperty("TotalCheckCount", count);
        o.addProperty("TotalCheckAmount", Store.round2(paid));
        o.addProperty("TotalSettleAmount", Store.round2(share));
        return o;
    }
}
