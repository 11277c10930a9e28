// Replacement for the business server the app talks to: a venue's employees (memberships of the org, each with
// its user and roles) and roles. /Org/CreateOrgUser adds a registered user by mobile, /Org/CreateCashier
// makes a login-name cashier account (TypeId 1, the org's 收银员 role), /Org/RoleList, /Org/UserList
// (paged {rows, totalCount}), /Org/RoleAndUserList (per role), /Org/User (with the operations of its
// roles), /Org/UpdateUser (name and roles), /Org/UpdateUserState (StateId 1 = departed: out of the lists
// and of login), /User/ResetLoginPwd (a cashier's login password) and /Org/RoleOperationList.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class EmployeeArea implements Area {

    /** Membership TypeId of a login-name (cashier) account, whose password /User/ResetLoginPwd may reset. */
    private static final int CASHIER = 1;
    private static final int DEPARTED = 1;
    private static final String CASHIER_ROLE = "收银员";

    @Override
    public void register(Router r, Store s) {
        r.route("/Org/CreateOrgUser", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            int orgId = Store.i(org, "OrgId");
            String mobile = req.s("Mobile") == null ? "" : req.s("Mobile").trim();
            String name = req.s("DisplayName") == null ? "" : req.s("DisplayName").trim();
            if (mobile.isEmpty()) {
                return Reply.fail("请输入手机号");
            }
            if (name.isEmpty()) {
                return Reply.fail("请输入姓名");
            }
            List<Integer> roleIds = roleIds(s, req, orgId);
            if (roleIds == null) {
                return Reply.fail("角色不存在");
            }
            if (roleIds.isEmpty()) {
                return Reply.fail("请选择角色");
            }
            JsonObject user = s.find("users", "Mobile", mobile);
            if (user == null) {
                return Reply.fail("该手机号尚未注册");
            }
            int userId = Store.i(user, "UserID");
            JsonObject m = null;
            for (JsonObject x : s.where("memberships", "UserId", userId)) {
                if (Store.i(x, "OrgId") == orgId) {
                    m = x;
                }
            }
            if (m != null && Store.i(m, "StateId") != DEPARTED) {
                return Reply.fail("该用户已是本场馆员工");
            }
            if (m == null) {
                m = newMembership(s, orgId, userId);
            }
            m.addProperty("TypeId", 0);
            m.addProperty("StateId", 0);
            m.addProperty("DisplayName", name);
            setRoles(m, roleIds);
            return Reply.rd(null, "保存成功");
        });

        r.route("/Org/CreateCashier", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            int orgId = Store.i(org, "OrgId");
            String account = req.s("UserName") == null ? "" : req.s("UserName").trim();
            String pwd = req.s("Pwd") == null ? "" : req.s("Pwd").trim();
            String name = req.s("DisplayName") == null ? "" : req.s("DisplayName").trim();
            if (account.isEmpty()) {
                return Reply.fail("请输入账号");
            }
            if (!account.matches("[A-Za-z0-9]+")) {
                return Reply.fail("账号只能有字母和数字");
            }
            if (pwd.isEmpty()) {
                return Reply.fail("请输入密码");
            }
            if (name.isEmpty()) {
                return Reply.fail("请输入姓名");
            }
            if (!s.filter("users", u -> Store.s(u, "UserName").equalsIgnoreCase(account)).isEmpty()) {
                return Reply.fail("该账号已存在");
            }
            JsonObject role = null;
            for (JsonObject x : s.where("roles", "OrgId", orgId)) {
                if (Store.s(x, "Name").equals(CASHIER_ROLE)) {
                    role = x;
                }
            }
            if (role == null) {
                return Reply.fail("该场馆没有收银员角色");
            }
            int userId = s.nextId("users", "UserID");
            JsonObject user = new JsonObject();
            user.addProperty("UserID", userId);
            user.addProperty("UserGuid", Store.guid());
            user.addProperty("UserName", account);
            user.addProperty("NickName", name);
            user.addProperty("Photo", s.url("/img/user" + userId + ".png"));
            user.addProperty("Mobile", "");
            user.addProperty("Pwd", pwd.toLowerCase(Locale.ROOT));
            user.addProperty("TradePwd", "");
            user.addProperty("Unionid", "");
            user.addProperty("DefaultOrgId", orgId);
            s.insert("users", user);
            JsonObject m = newMembership(s, orgId, userId);
            m.addProperty("TypeId", CASHIER);
            m.addProperty("DisplayName", name);
            setRoles(m, Collections.singletonList(Store.i(role, "Id")));
            return Reply.rd(null, "保存成功");
        });

        r.route("/Org/RoleList", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject role : roles(s, Store.i(org, "OrgId"))) {
                list.add(Beans.role(role));
            }
            return Reply.rd(list);
        });

        r.route("/Org/UserList", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            List<JsonObject> members = members(s, Store.i(org, "OrgId"));
            JsonArray rows = new JsonArray();
            for (JsonObject m : IncomeArea.page(members, req)) {
                rows.add(Beans.employee(s, m));
            }
            JsonObject o = new JsonObject();
            o.add("rows", rows);
            o.addProperty("totalCount", members.size());
            return Reply.rd(o);
        });

        r.route("/Org/RoleAndUserList", req -> {
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            int orgId = Store.i(org, "OrgId");
            List<JsonObject> roles = roles(s, orgId);
            if (roles.isEmpty()) {
                return Reply.fail("该场馆还没有角色");
            }
            List<JsonObject> members = members(s, orgId);
            JsonArray list = new JsonArray();
            for (JsonObject role : roles) {
                JsonArray users = new JsonArray();
                for (JsonObject m : members) {
                    if (Store.ints(m, "RoleIds").contains(Store.i(role, "Id"))) {
                        users.add(Beans.employee(s, m));
                    }
                }
                JsonObject g = new JsonObject();
                g.addProperty("Name", Store.s(role, "Name"));
                g.add("UserList", users);
                list.add(g);
            }
            return Reply.rd(list);
        });

        r.route("/Org/User", req -> {
            JsonObject m = Beans.activeMembership(s, req.i("UserId", 0), req.i("OrgId", 0));
            if (m == null) {
                return Reply.fail("该员工不存在或已离职");
            }
            return Reply.rd(Beans.employee(s, m));
        });

        r.route("/Org/UpdateUser", req -> {
            JsonObject m = Beans.activeMembership(s, req.i("UserId", 0), req.i("OrgId", 0));
            if (m == null) {
                return Reply.fail("该员工不存在或已离职");
            }
            String name = req.s("DisplayName") == null ? "" : req.s("DisplayName").trim();
            if (name.isEmpty()) {
                return Reply.fail("请输入员工姓名");
            }
            List<Integer> roleIds = roleIds(s, req, Store.i(m, "OrgId"));
            if (roleIds == null) {
                return Reply.fail("角色不存在");
            }
            if (roleIds.isEmpty()) {
                return Reply.fail("请选择角色");
            }
            m.addProperty("DisplayName", name);
            setRoles(m, roleIds);
            return Reply.rd(null);
        });

        r.route("/Org/UpdateUserState", req -> {
            JsonObject m = Beans.activeMembership(s, req.i("UserId", 0), req.i("OrgId", 0));
            if (m == null) {
                return Reply.fail("该员工不存在或已离职");
            }
            Integer state = req.i("StateId");
            if (state == null || state != DEPARTED) {
                return Reply.fail("员工状态不正确");
            }
            m.addProperty("StateId", state);
            return Reply.rd(null);
        });

        r.route("/User/ResetLoginPwd", req -> {
            JsonObject m = Beans.activeMembership(s, req.i("UserId", 0), req.i("OrgId", 0));
            JsonObject user = s.find("users", "UserID", req.i("UserId"));
            if (m == null || user == null) {
                return Reply.fail("该员工不存在或已离职");
            }
            if (Store.i(m, "TypeId") != CASHIER) {
                return Reply.fail("只能重置收银员账号的密码");
            }
            String pwd = req.s("Password") == null ? "" : req.s("Password").trim();
            if (pwd.isEmpty()) {
                return Reply.fail("请输入密码");
            }
            if (!pwd.equalsIgnoreCase(String.valueOf(req.s("PasswordConfirm")).trim())) {
                return Reply.fail("两次密码输入不一致");
            }
            user.addProperty("Pwd", pwd.toLowerCase(Locale.ROOT));
            return Reply.rd(null);
        });

        r.route("/Org/RoleOperationList", req -> {
            JsonObject role = s.find("roles", "Id", req.i("OrgRoleId"));
            if (role == null || Store.i(role, "OrgId") != req.i("OrgId", 0)) {
                return Reply.fail("角色不存在");
            }
            return Reply.rd(Beans.operations(s, Collections.singletonList(Store.i(role, "Id"))));
        });
    }

    /** The org's roles by SortId. */
    private static List<JsonObject> roles(Store s, int orgId) {
        List<JsonObject> rows = s.where("roles", "OrgId", orgId);
        Collections.sort(rows, Comparator.comparingInt(r -> Store.i(r, "SortId")));
        return rows;
    }

    /** The org's members still working there (StateId not 1), by membership Id. */
    static List<JsonObject> members(Store s, int orgId) {
        List<JsonObject> rows = s.filter("memberships", m -> Store.i(m, "OrgId") == orgId && Store.i(m, "StateId") != DEPARTED);
        Collections.sort(rows, Comparator.comparingInt(m -> Store.i(m, "Id")));
        return rows;
    }

    /** The request's RoleIdList (empty when none), or null when an id is not a role of the org. */
    private static List<Integer> roleIds(Store s, Req req, int orgId) {
        List<Integer> ids = new ArrayList<Integer>();
        for (JsonElement e : req.arr("RoleIdList")) {
            JsonObject role = s.find("roles", "Id", e.getAsInt());
            if (role == null || Store.i(role, "OrgId") != orgId) {
                return null;
            }
            if (!ids.contains(e.getAsInt())) {
                ids.add(e.getAsInt());
            }
        }
        return ids;
    }

    private static JsonObject newMembership(Store s, int orgId, int userId) {
        JsonObject m = new JsonObject();
        m.addProperty("Id", s.nextId("memberships", "Id"));
        m.addProperty("OrgId", orgId);
        m.addProperty("UserId", userId);
        m.addProperty("StateId", 0);
        return s.insert("memberships", m);
    }

    private static void setRoles(JsonObject m, List<Integer> roleIds) {
        JsonArray ids = new JsonArray();
        for (Integer id : roleIds) {
            ids.add(id);
        }
        m.add("RoleIds", ids);
    }
}
