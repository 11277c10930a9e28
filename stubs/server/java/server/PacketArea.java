// Replacement for the business server the app talks to: gift packets and random gifts. /PduPacket/List (the
// venue's packets, all / online / offline), /PduPacket/SurplusCount (what the venue's packet grade still allows),
// /PduPacket/Add and /PduPacket/Update (a packet and its projects), /PduPacket/Delete,
// /PduPacket/GetPdu (the projects a packet may hold), /Pdu/GetPduList (the venue's projects, paged),
// /Promotion/StoreGift and /Promotion/EditStoreGift (the venue's random-gift setting) and
// /Promotion/getshareimglist (the share images). A packet is a cardModels row (DelFlag 1 = deleted) with its
// cardModelPdus items; PlatformTypeId 1 = online, 2 = offline, 0 = both, so a packet of 0 counts on both channels'
// limits. Par is Σ PriceFinal × Num of the projects (an edit that keeps them keeps it); Num is the number sold.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PacketArea implements Area {

    private static final String[] CONDITIONS = {"每次%s后", "单笔%s满%d元", "每日%s满%d次", "每日%s满%d元", "%s%s后"};

    @Override
    public void register(Router r, Store s) {
        r.route("/PduPacket/List", req -> {
            if (s.find("orgs", "OrgId", req.i("OrgId")) == null) {
                return Reply.fail("场馆不存在");
            }
            int channel = req.i("PlatformTypeId", 0);
            JsonArray list = new JsonArray();
            for (JsonObject p : packets(s, req.i("OrgId"), null)) {
                if (channel == 0 || onChannel(p, channel)) {
                    list.add(packet(s, p));
                }
            }
            return Reply.br(list);
        });

        r.route("/PduPacket/SurplusCount", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            JsonObject grade = s.find("grades", "GradeId", Store.i(org, "PduPacketGradeId"));
            if (grade == null) {
                return Reply.fail("该场馆未开通项目礼包");
            }
            List<JsonObject> packets = packets(s, req.i("OrgId"), null);
            JsonObject o = new JsonObject();
            o.addProperty("MaxCount", Store.i(grade, "MaxCount") - packets.size());
            o.addProperty("OnlineCount", Store.i(grade, "OnlineMax") - count(packets, Ledger.ONLINE));
            o.addProperty("OfflineCount", Store.i(grade, "OfflineMax") - count(packets, Ledger.OFFLINE));
            return Reply.br(o);
        });

        r.route("/PduPacket/Add", req -> save(s, req, null));

        r.route("/PduPacket/Update", req -> {
            JsonObject p = live(s, req);
            return p == null ? Reply.fail("礼包不存在") : save(s, req, p);
        });

        r.route("/PduPacket/Delete", req -> {
            JsonObject p = live(s, req);
            if (p == null) {
                return Reply.fail("礼包不存在");
            }
            if (Beans.activeMembership(s, req.i("CreateUserId", 0), Store.i(p, "OrgId")) == null) {
                return Reply.fail("无权操作该场馆");
            }
            p.addProperty("DelFlag", 1);
            return Reply.br(null, "删除成功");
        });

        r.route("/PduPacket/GetPdu", req -> {
            if (s.find("orgs", "OrgId", req.i("OrgId")) == null) {
                return Reply.fail("场馆不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject pdu : s.where("products", "OrgId", req.i("OrgId"))) {
                // A packet holds at least one of each project it lists.
                list.add(product(pdu, 1));
            }
            JsonObject o = new JsonObject();
            o.add("PduList", list);
            return Reply.br(o);
        });

        r.route("/Pdu/GetPduList", req -> {
            if (s.find("orgs", "OrgId", req.i("OrgId")) == null) {
                return Reply.fail("场馆不存在");
            }
            List<JsonObject> pdus = s.where("products", "OrgId", req.i("OrgId"));
            JsonArray rows = new JsonArray();
            for (JsonObject pdu : IncomeArea.page(pdus, req)) {
                rows.add(product(pdu, 0));
            }
            JsonObject o = new JsonObject();
            o.addProperty("RowCount", pdus.size());
            o.add("Rows", rows);
            return Reply.rd(o);
        });

        r.route("/Promotion/StoreGift", req -> {
            if (s.find("orgs", "OrgId", req.i("OrgId")) == null) {
                return Reply.fail("场馆不存在");
            }
            JsonObject g = s.find("storeGifts", "OrgId", req.i("OrgId"));
            if (g == null) {
                // Never set: off, after a recharge, no condition, nothing given.
                g = gift(req.i("OrgId"), 0, 1, 0, 0, "", "", 0, 0, 0);
            }
            JsonObject o = new JsonObject();
            o.addProperty("message", Store.s(g, "Message"));
            JsonObject b = new JsonObject();
            for (String f : new String[] {"IsOpen", "GiftCondition", "MinCash", "MaxCash", "Timespan", "ConditionTypeId", "Condition"}) {
                b.addProperty(f, Store.i(g, f));
            }
            b.addProperty("PduCondition", Store.s(g, "PduCondition"));
            b.addProperty("PduConditionText", Store.s(g, "PduConditionText"));
            o.add("stooreGiftBase", b);
            return Reply.rd(o);
        });

        r.route("/Promotion/EditStoreGift", req -> {
            int orgId = req.i("OrgId", 0);
            if (s.find("orgs", "OrgId", orgId) == null) {
                return Reply.fail("场馆不存在");
            }
            if (Beans.activeMembership(s, req.i("OperationUserId", 0), orgId) == null) {
                return Reply.fail("无权操作该场馆");
            }
            int giftCondition = req.i("GiftCondition", 0);
            int type = req.i("ConditionTypeId", -1);
            if (giftCondition != 1 && giftCondition != 2) {
                return Reply.fail("请选择赠送类型");
            }
            if (type < 0 || type > (giftCondition == 1 ? 3 : 4)) {
                return Reply.fail("请选择赠送限制");
            }
            int condition = type >= 1 && type <= 3 ? req.i("Condition", 0) : 0;
            if (type >= 1 && type <= 3 && condition <= 0) {
                return Reply.fail(type == 2 ? "请输入次数" : "请输入金额");
            }
            String ids = "";
            String names = "";
            if (type == 4) {
                List<String> idList = new ArrayList<String>();
                List<String> nameList = new ArrayList<String>();
                for (String id : (req.s("PduCondition") == null ? "" : req.s("PduCondition")).split(",")) {
                    if (id.trim().isEmpty()) {
                        continue;
                    }
                    JsonObject pdu = s.find("products", "PduId", Integer.valueOf(id.trim()));
                    if (pdu == null || Store.i(pdu, "OrgId") != orgId) {
                        return Reply.fail("项目不存在");
                    }
                    idList.add(id.trim());
                    nameList.add(Store.s(pdu, "PduName"));
                }
                if (idList.isEmpty()) {
                    return Reply.fail("请选择项目");
                }
                ids = String.join(",", idList);
                names = String.join(",", nameList);
            }
            int min = req.i("MinCash", 0);
            int max = req.i("MaxCash", 0);
            if (min < 0 || max <= 0) {
                return Reply.fail("请输入赠送金额");
            }
            if (min > max) {
                return Reply.fail("最小金额不能大于最大金额");
            }
            int minutes = req.i("Timespan", 0);
            if (minutes <= 0) {
                return Reply.fail("请输入赠送有效期");
            }
            JsonObject g = gift(orgId, req.i("IsOpen", 0) == 1 ? 1 : 0, giftCondition, type, condition, ids, names, min, max, minutes);
            s.table("storeGifts").removeAll(s.where("storeGifts", "OrgId", orgId));
            s.insert("storeGifts", g);
            return Reply.rd(null, "修改成功");
        });

        r.route("/Promotion/getshareimglist", req -> {
            // A bare array, even for an unknown venue: the screen reads nothing but the array.
            JsonArray urls = new JsonArray();
            if (s.find("orgs", "OrgId", req.i("OrgId")) != null) {
                for (JsonObject img : s.table("shareImages")) {
                    urls.add(Store.s(img, "Url"));
                }
            }
            return Reply.raw(urls);
        });
    }

    /** /PduPacket/Add (packet null) and /PduPacket/Update: checks the request, the projects and the grade's limits, then writes. */
    private static Reply save(Store s, Req req, JsonObject packet) {
        boolean adding = packet == null;
        JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
        if (org == null || !adding && Store.i(packet, "OrgId") != Store.i(org, "OrgId")) {
            return Reply.fail("场馆不存在");
        }
        int orgId = Store.i(org, "OrgId");
        if (Beans.activeMembership(s, req.i("CreateUserId", 0), orgId) == null) {
            return Reply.fail("无权操作该场馆");
        }
        String name = req.s("CardModelText");
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail("请输入礼包名称");
        }
        int platform = req.i("PlatformTypeId", -1);
        if (platform < 0 || platform > 2) {
            return Reply.fail("请选择销售环境");
        }
        // The projects, one item each (the same project twice adds up), priced from the venue's own projects.
        List<JsonObject> items = new ArrayList<JsonObject>();
        double par = 0;
        for (JsonElement e : req.arr("CardModelPduList")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject pdu = s.find("products", "PduId", Store.i(in, "PduId"));
            if (pdu == null || Store.i(pdu, "OrgId") != orgId) {
                return Reply.fail("项目不存在");
            }
            int num = Store.i(in, "Num");
            if (num <= 0) {
                return Reply.fail("项目数量必须大于0");
            }
            JsonObject item = null;
            for (JsonObject it : items) {
                if (Store.i(it, "PduId") == Store.i(pdu, "PduId")) {
                    item = it;
                }
            }
            if (item == null) {
                item = new JsonObject();
                item.addProperty("PduId", Store.i(pdu, "PduId"));
                item.addProperty("CardModelPduText", Store.s(pdu, "PduName"));
                items.add(item);
            }
            item.addProperty("Num", Store.i(item, "Num") + num);
            par += Store.d(pdu, "PriceFinal") * num;
        }
        if (items.isEmpty()) {
            return Reply.fail("请选择游玩项目");
        }
        // An edit that keeps the projects keeps the packet's price (the app sends the items without prices).
        par = !adding && sameItems(s, packet, items) ? Store.d(packet, "Par") : Store.round2(par);
        double cash = Store.round2(req.d("Cash", -1));
        if (cash < 0) {
            return Reply.fail("请输入正确的售价");
        }
        if (cash > par) {
            return Reply.fail("售价应小于原价");
        }
        int days = req.i("TimeSpan", 0);
        if (days <= 0) {
            return Reply.fail("项目有效期必须大于0");
        }
        String begin = req.date("SaleBeginDate");
        String end = req.date("SaleEndDate");
        if (Store.dayOf(begin).isEmpty() || Store.dayOf(end).isEmpty()) {
            return Reply.fail("请选择销售日期");
        }
        if (begin.compareTo(end) > 0) {
            return Reply.fail("开始日期不能大于结束日期");
        }
        // The grade's limits, counting the venue's other packets and this one as it will be.
        JsonObject grade = s.find("grades", "GradeId", Store.i(org, "PduPacketGradeId"));
        if (grade == null) {
            return Reply.fail("该场馆未开通项目礼包");
        }
        List<JsonObject> others = packets(s, orgId, packet);
        if (others.size() + 1 > Store.i(grade, "MaxCount")) {
            return Reply.fail("礼包已达到上限");
        }
        if (platform != Ledger.OFFLINE && count(others, Ledger.ONLINE) + 1 > Store.i(grade, "OnlineMax")) {
            return Reply.fail("线上礼包已达到上限");
        }
        if (platform != Ledger.ONLINE && count(others, Ledger.OFFLINE) + 1 > Store.i(grade, "OfflineMax")) {
            return Reply.fail("线下礼包已达到上限");
        }

        if (adding) {
            packet = new JsonObject();
            packet.addProperty("CardModelId", s.nextId("cardModels", "CardModelId"));
            packet.addProperty("OrgId", orgId);
            packet.addProperty("DelFlag", 0);
            s.insert("cardModels", packet);
        }
        int id = Store.i(packet, "CardModelId");
        packet.addProperty("CardModelText", name.trim());
        packet.addProperty("PlatformTypeId", platform);
        packet.addProperty("Par", par);
        packet.addProperty("Cash", cash);
        packet.addProperty("SaleBeginDate", begin);
        packet.addProperty("SaleEndDate", end);
        packet.addProperty("TimeSpan", days);
        s.table("cardModelPdus").removeAll(s.where("cardModelPdus", "CardModelId", id));
        for (JsonObject item : items) {
            item.addProperty("CardModelId", id);
            s.insert("cardModelPdus", item);
        }
        return Reply.br(null, adding ? "添加成功" : "修改成功");
    }

    /** Whether the packet now holds exactly these projects in these numbers. */
    private static boolean sameItems(Store s, JsonObject packet, List<JsonObject> items) {
        List<JsonObject> held = s.where("cardModelPdus", "CardModelId", Store.i(packet, "CardModelId"));
        if (held.size() != items.size()) {
            return false;
        }
        for (JsonObject it : items) {
            boolean found = false;
            for (JsonObject h : held) {
                found |= Store.i(h, "PduId") == Store.i(it, "PduId") && Store.i(h, "Num") == Store.i(it, "Num");
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** The venue's packets that are not deleted, but for the one left out (may be null). */
    private static List<JsonObject> packets(Store s, Integer orgId, JsonObject leftOut) {
        return s.filter("cardModels", p -> Store.i(p, "OrgId") == (orgId == null ? 0 : orgId)
                && Store.i(p, "DelFlag") == 0 && p != leftOut);
    }

    /** The request's packet (CardModelId of OrgId) if it is not deleted, else null. */
    private static JsonObject live(Store s, Req req) {
        for (JsonObject p : packets(s, req.i("OrgId"), null)) {
            if (Store.i(p, "CardModelId") == req.i("CardModelId", 0)) {
                return p;
            }
        }
        return null;
    }

    /** Whether the packet is sold on the channel (1 online, 2 offline); a packet of 0 is sold on both. */
    private static boolean onChannel(JsonObject p, int channel) {
        int t = Store.i(p, "PlatformTypeId");
        return t == 0 || t == channel;
    }

    private static int count(List<JsonObject> packets, int channel) {
        int n = 0;
        for (JsonObject p : packets) {
            if (onChannel(p, channel)) {
                n++;
            }
        }
        return n;
    }

    /** PduPacket: the stored packet, the units sold (card orders not refunded), IsFail once its sale has ended. */
    private static JsonObject packet(Store s, JsonObject p) {
        int id = Store.i(p, "CardModelId");
        int sold = 0;
        for (JsonObject o : s.where("payOrders", "CardModelId", id)) {
            if (Store.i(o, "TypeId") != 1 && Store.i(o, "CardOrderStateId") != Ledger.REFUNDED) {
                sold += Math.max(1, Store.i(o, "Num"));
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject it : s.where("cardModelPdus", "CardModelId", id)) {
            JsonObject o = new JsonObject();
            o.addProperty("PduId", Store.i(it, "PduId"));
            o.addProperty("Num", Store.i(it, "Num"));
            o.addProperty("CardModelPduText", Store.s(it, "CardModelPduText"));
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("CardModelId", id);
        o.addProperty("CardModelText", Store.s(p, "CardModelText"));
        o.addProperty("PlatformTypeId", Store.i(p, "PlatformTypeId"));
        o.addProperty("Num", sold);
        o.addProperty("Cash", Store.d(p, "Cash"));
        o.addProperty("Par", Store.d(p, "Par"));
        o.addProperty("SaleBeginDate", Store.s(p, "SaleBeginDate"));
        o.addProperty("SaleEndDate", Store.s(p, "SaleEndDate"));
        o.addProperty("IsFail", Store.s(p, "SaleEndDate").compareTo(Store.today()) < 0);
        o.add("CardModelPduList", items);
        return o;
    }

    /** Product: a venue's project with the given Num. */
    private static JsonObject product(JsonObject pdu, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("PduId", Store.i(pdu, "PduId"));
        o.addProperty("PduGuid", Store.s(pdu, "PduGuid"));
        o.addProperty("PduName", Store.s(pdu, "PduName"));
        o.addProperty("Num", num);
        o.addProperty("PriceFinal", Store.d(pdu, "PriceFinal"));
        return o;
    }

    /** A storeGifts row with its Message, the setting in words as the settings screen shows it. */
    private static JsonObject gift(int orgId, int isOpen, int giftCondition, int type, int condition, String ids,
            String names, int min, int max, int minutes) {
        JsonObject g = new JsonObject();
        g.addProperty("OrgId", orgId);
        g.addProperty("IsOpen", isOpen);
        g.addProperty("GiftCondition", giftCondition);
        g.addProperty("ConditionTypeId", type);
        g.addProperty("Condition", condition);
        g.addProperty("PduCondition", ids);
        g.addProperty("PduConditionText", names);
        g.addProperty("MinCash", min);
        g.addProperty("MaxCash", max);
        g.addProperty("Timespan", minutes);
        String act = giftCondition == 2 ? "验票" : "充值";
        String when = type == 4 ? String.format(CONDITIONS[4], act, names) : String.format(CONDITIONS[type], act, condition);
        String money = min == max ? min + "元" : min + "-" + max + "元";
        String span = minutes % 1440 == 0 ? minutes / 1440 + "天" : minutes % 60 == 0 ? minutes / 60 + "小时" : minutes + "分钟";
        g.addProperty("Message", (isOpen == 1 ? "" : "（未启动）") + when + "，随机赠送" + money + "，" + span + "内有效");
        return g;
    }
}
