// Replacement for the business server the app talks to: signing in and the venue context. /User/Login
// (UserName, Pwd as MD5 hex) and /User/WxLogin (params.UserData, by unionid) answer RD<UserOrg> for the user's
// default venue; /Org/UserOrg lists the user's orgs; /Org/NewUpdateDefaultOrg switches the default venue.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class LoginArea implements Area {

    @Override
    public void register(Router r, Store s) {
        r.route("/User/Login", req -> {
            String name = req.s("UserName");
            String pwd = req.s("Pwd");
            JsonObject user = name == null ? null : s.find("users", "UserName", name.trim());
            if (user == null || pwd == null || Store.s(user, "Pwd").isEmpty()
                    || !Store.s(user, "Pwd").equalsIgnoreCase(pwd)) {
                return Reply.fail("用户名或密码错误");
            }
            return signIn(s, user);
        });

        r.route("/User/WxLogin", req -> {
            String unionid = req.s("unionid");
            JsonObject user = unionid == null || unionid.isEmpty() ? null : s.find("users", "Unionid", unionid);
            if (user == null) {
                return Reply.fail("该微信未绑定账号");
            }
            return signIn(s, user);
        });

        r.route("/Org/UserOrg", req -> {
            JsonObject user = s.find("users", "UserID", req.i("UserId"));
            if (user == null) {
                return Reply.fail("用户不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject org : orgsOf(s, Store.i(user, "UserID"))) {
                list.add(Beans.org(s, org));
            }
            return Reply.rd(list);
        });

        r.route("/Org/NewUpdateDefaultOrg", req -> {
            JsonObject user = s.find("users", "UserID", req.i("UserId"));
            JsonObject org = s.find("orgs", "OrgId", req.i("OrgId"));
            if (user == null) {
                return Reply.fail("用户不存在");
            }
            if (org == null) {
                return Reply.fail("场馆不存在");
            }
            if (Beans.activeMembership(s, Store.i(user, "UserID"), Store.i(org, "OrgId")) == null) {
                return Reply.fail("您不是该场馆的在职员工");
            }
            user.addProperty("DefaultOrgId", Store.i(org, "OrgId"));
            return Reply.rd(Beans.userOrg(s, user, org), "切换成功");
        });
    }

    /** The orgs where the user is an active member, by OrgId. */
    private static List<JsonObject> orgsOf(Store s, int userId) {
        List<JsonObject> orgs = s.filter("orgs", o -> Beans.activeMembership(s, userId, Store.i(o, "OrgId")) != null);
        Collections.sort(orgs, Comparator.comparingInt(o -> Store.i(o, "OrgId")));
        return orgs;
    }

    /** UserOrg for the user's default venue, or the first venue (TypeId 1) they are still active in. */
    private static Reply signIn(Store s, JsonObject user) {
        JsonObject venue = null;
        for (JsonObject org : orgsOf(s, Store.i(user, "UserID"))) {
            if (Store.i(org, "TypeId") == 1
                    && (venue == null || Store.i(org, "OrgId") == Store.i(user, "DefaultOrgId"))) {
                venue = org;
            }
        }
        if (venue == null) {
            return Reply.fail("该账号没有可进入的场馆");
        }
        return Reply.rd(Beans.userOrg(s, user, venue), "登录成功");
    }
}
