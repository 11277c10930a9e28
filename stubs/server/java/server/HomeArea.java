// Replacement for the business server the app talks to: the home page and the venue profile.
// /PalyGround/HomeData (today's and yesterday's figures, from the Ledger), /Banner/List and
// /Store/YLCVersion (the About of the venue's machines and settings).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class HomeArea implements Area {

    @Override
    public void register(Router r, Store s) {
        r.route("/PalyGround/HomeData", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            int id = Store.i(org, "OrgId");
            String today = Store.today();
            String yesterday = Store.day(-1);
            JsonObject o = new JsonObject();
            o.addProperty("SaleCash", Ledger.income(s, id, Ledger.ONLINE, today, today));
            o.addProperty("CashInCome", Ledger.income(s, id, Ledger.OFFLINE, today, today));
            o.addProperty("UseCount", Ledger.useCount(s, id, today, today));
            o.addProperty("ClientCount", Ledger.newCustomers(s, id, today, today));
            o.addProperty("YesterDaySaleCash", Ledger.income(s, id, 0, yesterday, yesterday));
            o.addProperty("IsShowChangeCardData", Store.b(org, "IsShowChangeCardData"));
            o.addProperty("TodayChangeCardPar", Ledger.changeCardPar(s, id, today, today));
            o.addProperty("YesterdayChangeCardPar", Ledger.changeCardPar(s, id, yesterday, yesterday));
            return Reply.rd(o);
        });

        r.route("/Banner/List", req -> {
            List<JsonObject> rows = s.table("banners");
            Collections.sort(rows, Comparator.comparingInt(b -> Store.i(b, "Sort")));
            JsonArray list = new JsonArray();
            for (JsonObject b : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("ImgUrl", Store.s(b, "ImgUrl"));
                o.addProperty("LinkUrl", Store.s(b, "LinkUrl"));
                list.add(o);
            }
            return Reply.rd(list);
        });

        r.route("/Store/YLCVersion", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            return Reply.rd(Beans.about(s, org));
        });
    }
}
