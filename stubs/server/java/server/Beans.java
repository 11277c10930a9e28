// Replacement for the business server the app talks to: stored records turned into the JSON shapes of the
// app's beans (the fields the app reads, named as the beans declare them), and the membership look-ups several
// areas share.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Beans {

    private Beans() {
    }

    /** Org, in both namings the app reads: OrgId/OrgGuid/OrgName (prefs "org") and Id/Guid/Name (the /Org/UserOrg list). */
    public static JsonObject org(Store s, JsonObject org) {
        JsonObject o = new JsonObject();
        o.addProperty("OrgId", Store.i(org, "OrgId"));
        o.addProperty("OrgGuid", Store.s(org, "OrgGuid"));
        o.addProperty("OrgName", Store.s(org, "OrgName"));
        o.addProperty("Id", Store.i(org, "OrgId"));
        o.addProperty("Guid", Store.s(org, "OrgGuid"));
        o.addProperty("Name", Store.s(org, "OrgName"));
        o.addProperty("LogoUrl", Store.s(org, "LogoUrl"));
        o.addProperty("TypeId", Store.i(org, "TypeId"));
        o.addProperty("SubcontractTypeId", Store.i(org, "SubcontractTypeId"));
        o.add("YLCVersion", about(s, org));
        return o;
    }

    /** About (/Store/YLCVersion, and Org.YLCVersion): the org's settings and its machines counted per type with their version. */
    public static JsonObject about(Store s, JsonObject org) {
        int orgId = Store.i(org, "OrgId");
        JsonObject o = new JsonObject();
        o.addProperty("PduPacketGradeId", Store.i(org, "PduPacketGradeId"));
        o.addProperty("OtherSysCard", Store.i(org, "OtherSysCard"));
        o.addProperty("IsCashRate", Store.b(org, "IsCashRate"));
        o.addProperty("CashRate", Store.i(org, "CashRate"));
        o.addProperty("CashRateTime", Store.s(org, "CashRateTime"));
        String[] kinds = {"CashMac", "CheckTicketMac", "QueryMac", "HandCashMac"};
        for (int type = 1; type <= kinds.length; type++) {
            int count = 0;
            String version = "";
            for (JsonObject mac : s.where("cashMacs", "OrgId", orgId)) {
                if (Store.i(mac, "TypeId") == type && Store.i(mac, "StateId") == 1) {
                    count++;
                    if (Store.s(mac, "Version").compareTo(version) > 0) {
                        version = Store.s(mac, "Version");
                    }
                }
            }
            o.addProperty(kinds[type - 1] + "Num", count);
            o.addProperty(kinds[type - 1] + "Version", version);
        }
        return o;
    }

    /** User (prefs "user"). */
    private static JsonObject user(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("UserID", Store.i(user, "UserID"));
        o.addProperty("UserGuid", Store.s(user, "UserGuid"));
        o.addProperty("UserName", Store.s(user, "UserName"));
        o.addProperty("NickName", Store.s(user, "NickName"));
        o.addProperty("Photo", Store.s(user, "Photo"));
        o.addProperty("Mobile", Store.s(user, "Mobile"));
        return o;
    }

    public static JsonObject role(JsonObject role) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", Store.i(role, "Id"));
        o.addProperty("Name", Store.s(role, "Name"));
        return o;
    }

    private static JsonObject operation(JsonObject op) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", Store.s(op, "Code"));
        o.addProperty("Id", Store.i(op, "Id"));
        o.addProperty("Name", Store.s(op, "Name"));
        o.addProperty("ParentId", Store.i(op, "ParentId"));
        return o;
    }

    /** Role list of the role ids (in the roles' SortId order). */
    private static JsonArray roles(Store s, List<Integer> roleIds) {
        List<JsonObject> rows = s.filter("roles", r -> roleIds.contains(Store.i(r, "Id")));
        Collections.sort(rows, Comparator.comparingInt(r -> Store.i(r, "SortId")));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            out.add(role(r));
        }
        return out;
    }

    /** The union of the operations the roles grant (roles' OperationIds), in catalogue order. */
    public static JsonArray operations(Store s, List<Integer> roleIds) {
        Set<Integer> granted = new LinkedHashSet<Integer>();
        for (Integer id : roleIds) {
            JsonObject r = s.find("roles", "Id", id);
            if (r != null) {
                granted.addAll(Store.ints(r, "OperationIds"));
            }
        }
        List<JsonObject> rows = s.filter("operations", op -> granted.contains(Store.i(op, "Id")));
        Collections.sort(rows, Comparator.comparingInt((JsonObject op) -> Store.i(op, "SortId")).thenComparingInt(op -> Store.i(op, "Id")));
        JsonArray out = new JsonArray();
        for (JsonObject op : rows) {
            out.add(operation(op));
        }
        return out;
    }

    /** The user's membership of the org if it is active (StateId not 1 = departed), else null. */
    public static JsonObject activeMembership(Store s, int userId, int orgId) {
        for (JsonObject m : s.where("memberships", "UserId", userId)) {
            if (Store.i(m, "OrgId") == orgId && Store.i(m, "StateId") != 1) {
                return m;
            }
        }
        return null;
    }

    /** UserOrg (the sign-ins and /Org/NewUpdateDefaultOrg): the user, the org (OrgInfo), the user's roles there and their operations. */
    public static JsonObject userOrg(Store s, JsonObject user, JsonObject org) {
        JsonObject m = activeMembership(s, Store.i(user, "UserID"), Store.i(org, "OrgId"));
        List<Integer> roleIds = Store.ints(m, "RoleIds");
        JsonObject o = new JsonObject();
        o.add("UserInfo", user(user));
        o.add("OrgInfo", org(s, org));
        o.add("RoleList", roles(s, roleIds));
        o.add("OperationList", operations(s, roleIds));
        return o;
    }

    /**
     * Employee (the rows of /Org/GetCashierList, /Org/UserList and /Org/RoleAndUserList, and /Org/User) from a
     * membership: its user's login name and photo, its roles and their operations.
     */
    public static JsonObject employee(Store s, JsonObject m) {
        JsonObject user = s.find("users", "UserID", Store.i(m, "UserId"));
        List<Integer> roleIds = Store.ints(m, "RoleIds");
        JsonObject o = new JsonObject();
        o.addProperty("OrgId", Store.i(m, "OrgId"));
        o.addProperty("UserId", Store.i(m, "UserId"));
        o.addProperty("UserName", user == null ? "" : Store.s(user, "UserName"));
        o.addProperty("DisplayName", Store.s(m, "DisplayName"));
        o.addProperty("AvatarUrl", user == null ? "" : Store.s(user, "Photo"));
        o.addProperty("TypeId", Store.i(m, "TypeId"));
        o.add("RoleList", roles(s, roleIds));
        o.add("OperationList", operations(s, roleIds));
        return o;
    }
}
