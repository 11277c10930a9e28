// Replacement for the business server the app talks to: the venue's ticket-check terminals (cashMacs rows of TypeId 2;
// StateId 1 = in service) and binding one to a project. /Scan/TerminalBind_Begin opens a pending bind (a
// terminalBinds row) and hands out its code, which the phone shows as a QR image; the terminal scans it and reports
// itself on the device side, /Terminal/Bind {ScanCode, CashMacGuid}, which executes the bind (a terminal of another
// venue fails it); /Scan/ScanCode_Terminal_Monitor answers the bind's state and, once bound, the terminal.
// /Scan/ScanCode_Terminal_Execute (TerminalActivity) sends the venue's terminals a command, ScanCodeTypeId "1" query,
// "2" start, "3" stop, and answers RD<TerminalExecute>: IsExecute 1 when the venue has terminals to take it,
// IsSucceed 1 when afterwards all of them are in service (query, start) or out of service (stop).
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;

final class TerminalArea implements Area {

    private static final int CHECK_TICKET = 2;
    private static final int IN_SERVICE = 1;
    private static final int MAX_COUNT = 9999;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Router r, Store s) {
        r.route("/Scan/TerminalBind_Begin", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            int orgId = Store.i(org, "OrgId");
            int userId = req.i("UserId", req.i("OperationUserId", 0));
            if (Beans.activeMembership(s, userId, orgId) == null) {
                return Reply.fail("您不是该场馆的在职员工");
            }
            JsonObject pdu = s.find("products", "PduId", req.i("PduId"));
            if (pdu == null || Store.i(pdu, "OrgId") != orgId) {
                return Reply.fail("项目不存在");
            }
            Integer max = req.i("MaxCount");
            if (max == null || max < 1 || max > MAX_COUNT) {
                return Reply.fail("请输入1-9999");
            }
            String code;
            do {
                code = String.format("TB%012d", (RANDOM.nextLong() & Long.MAX_VALUE) % 1000000000000L);
            } while (s.find("terminalBinds", "ScanCode", code) != null);
            JsonObject bind = new JsonObject();
            bind.addProperty("ScanCodeTerminalId", s.nextId("terminalBinds", "ScanCodeTerminalId"));
            bind.addProperty("ScanCode", code);
            bind.addProperty("OrgId", orgId);
            bind.addProperty("PduId", Store.i(pdu, "PduId"));
            bind.addProperty("UserId", userId);
            bind.addProperty("MaxCount", max);
            bind.addProperty("IsExecute", 0);
            bind.addProperty("IsSucceed", 0);
            bind.addProperty("Message", "");
            bind.addProperty("TerminalId", 0);
            s.insert("terminalBinds", bind);
            JsonObject o = new JsonObject();
            o.addProperty("ScanCode", code);
            o.addProperty("ScanCodeTerminalId", Store.i(bind, "ScanCodeTerminalId"));
            return Reply.br(o);
        });

        r.route("/Terminal/Bind", req -> {
            JsonObject mac = s.find("cashMacs", "CashMacGuid", req.s("CashMacGuid"));
            if (mac == null || Store.i(mac, "TypeId") != CHECK_TICKET) {
                return Reply.fail("设备未登记");
            }
            JsonObject bind = s.find("terminalBinds", "ScanCode", req.s("ScanCode"));
            if (bind == null || Store.i(bind, "IsExecute") == 1) {
                return Reply.fail("二维码已失效");
            }
            bind.addProperty("IsExecute", 1);
            bind.addProperty("TerminalId", Store.i(mac, "CashMacId"));
            if (Store.i(mac, "OrgId") != Store.i(bind, "OrgId")) {
                bind.addProperty("IsSucceed", 0);
                bind.addProperty("Message", "该设备不属于本场馆");
                return Reply.fail("该设备不属于本场馆");
            }
            mac.addProperty("PduId", Store.i(bind, "PduId"));
            mac.addProperty("MaxCount", Store.i(bind, "MaxCount"));
            mac.addProperty("BindUserId", Store.i(bind, "UserId"));
            mac.addProperty("EditTime", Store.now());
            bind.addProperty("IsSucceed", 1);
            bind.addProperty("Message", "绑定成功");
            return Reply.rd(null, "绑定成功");
        });

        r.route("/Scan/ScanCode_Terminal_Monitor", req -> {
            JsonObject bind = s.find("terminalBinds", "ScanCodeTerminalId", req.i("id"));
            if (bind == null || Store.i(bind, "OrgId") != req.i("OrgId", 0)) {
                return Reply.fail("绑定记录不存在");
            }
            JsonObject result = new JsonObject();
            result.addProperty("IsExecute", Store.i(bind, "IsExecute"));
            result.addProperty("IsSucceed", Store.i(bind, "IsSucceed"));
            JsonObject o = new JsonObject();
            o.add("result", result);
            o.add("terminal", terminal(s, Store.i(bind, "IsSucceed") == 1
                    ? s.find("cashMacs", "CashMacId", Store.i(bind, "TerminalId")) : null));
            return Reply.br(o, Store.i(bind, "IsExecute") == 1 ? Store.s(bind, "Message") : "等待设备扫码");
        });

        r.route("/Scan/ScanCode_Terminal_Execute", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            int orgId = Store.i(org, "OrgId");
            if (Beans.activeMembership(s, req.i("OperationUserId", 0), orgId) == null) {
                return Reply.fail("您不是该场馆的在职员工");
            }
            String command = req.s("ScanCodeTypeId") == null ? "" : req.s("ScanCodeTypeId").trim();
            if (!command.equals("1") && !command.equals("2") && !command.equals("3")) {
                return Reply.fail("指令不正确");
            }
            List<JsonObject> terminals = s.filter("cashMacs", m -> Store.i(m, "OrgId") == orgId
                    && Store.i(m, "TypeId") == CHECK_TICKET);
            int want = command.equals("3") ? 0 : IN_SERVICE;
            boolean all = true;
            for (JsonObject m : terminals) {
                if (!command.equals("1")) {
                    m.addProperty("StateId", want);
                }
                all &= Store.i(m, "StateId") == want;
            }
            JsonObject o = new JsonObject();
            o.addProperty("IsExecute", terminals.isEmpty() ? 0 : 1);
            o.addProperty("IsSucceed", !terminals.isEmpty() && all ? 1 : 0);
            return Reply.rd(o);
        });
    }

    /**
     * Terminal (/Scan/ScanCode_Terminal_Monitor): the device, its venue, the project it checks, its state and capacity,
     * when and by whom it was bound.
     */
    private static JsonObject terminal(Store s, JsonObject mac) {
        JsonObject org = mac == null ? null : s.find("orgs", "OrgId", Store.i(mac, "OrgId"));
        JsonObject pdu = mac == null ? null : s.find("products", "PduId", Store.i(mac, "PduId"));
        JsonObject user = mac == null ? null : s.find("users", "UserID", Store.i(mac, "BindUserId"));
        JsonObject o = new JsonObject();
        o.addProperty("TerminalNum", mac == null ? "" : Store.s(mac, "CashMacText"));
        o.addProperty("OrgName", org == null ? "" : Store.s(org, "OrgName"));
        o.addProperty("PduName", pdu == null ? "" : Store.s(pdu, "PduName"));
        o.addProperty("DelFlag", mac == null ? "" : Store.i(mac, "StateId") == IN_SERVICE ? "启用" : "停用");
        o.addProperty("MaxCount", mac == null ? "" : String.valueOf(Store.i(mac, "MaxCount")));
        o.addProperty("EditTime", mac == null ? "" : Store.s(mac, "EditTime"));
        o.addProperty("UserName", user == null ? "" : Store.s(user, "NickName"));
        o.addProperty("Photo", user == null ? "" : Store.s(user, "Photo"));
        return o;
    }
}
