/*
 * Robolectric tests that drive the employee and role screens against a local server whose Store
 * holds users, per-org memberships and roles, and then check the screens' text, toasts, results
 * and the stored rows. Most tests log in as the owner, reach a screen from the main screen's "my"
 * tab and wait for its asynchronous loads to land before reading it. Some tests change the Store
 * first, or stop the server, to choose which answers the screens get. Others hold the Store's
 * monitor so that the server answers only after a screen has been destroyed. The private helpers
 * read list rows by building each adapter view anew, so items that are not on screen are included
 * too.
 */
package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synerio.palychannelbusiness.activity.ImageActivity;
import com.synerio.palychannelbusiness.activity.MainActivity;
import com.synerio.palychannelbusiness.activity.employee.EmpAddAccountFragment;
import com.synerio.palychannelbusiness.activity.employee.EmpAddNewUserFragment;
import com.synerio.palychannelbusiness.activity.employee.EmpResetPwdActivity;
import com.synerio.palychannelbusiness.activity.employee.EmployeeActivity;
import com.synerio.palychannelbusiness.activity.employee.EmployeeAllFragment;
import com.synerio.palychannelbusiness.activity.employee.EmployeeAddActivity;
import com.synerio.palychannelbusiness.activity.employee.EmployeeDetailActivity;
import com.synerio.palychannelbusiness.activity.employee.EmployeeEditActivity;
import com.synerio.palychannelbusiness.activity.role.RoleActivity;
import com.synerio.palychannelbusiness.activity.role.RoleDetailActivity;
import com.synerio.palychannelbusiness.bean.Employee;
import com.synerio.palychannelbusiness.bean.Role;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

/** J31–J39: employees (list, add, new cashier, detail, edit, departure, password reset) and roles. */
public class EmployeeTest extends AppTestBase {

    /** Logs in as the owner and taps an entry of the main screen's "my" tab. */
    private Activity fromMyTab(int entry) {
        // The owner logs in first, and the returned MainActivity is the screen that next() looks
        // on for the activity the tap starts.
        loginOwner();
        MainActivity main = openMyTab();
        click(main, entry);
        return main;
    }

    private EmployeeActivity openEmployees() {
        EmployeeActivity list = next(fromMyTab(R.id.employee), EmployeeActivity.class);
        // Both tabs must be loaded, the all tab's rows and the role-group adapter, or a test could
        // read a screen that is only half filled.
        waitFor(() -> rows(list).size() > 0 && groups(list).getAdapter() != null);
        return list;
    }

    /** The display names in the all tab, in order. */
    private static List<String> rows(Activity list) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The adapter check in the loop condition makes this return an empty list, not throw,
        // until the first answer sets an adapter, so waitFor can poll it.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            // row(rv, i) brings position i into view and returns its view, so rows past the
            // visible ones are read as well.
            names.add(text(row(rv, i), R.id.tv_name));
        }
        return names;
    }

    private static ExpandableListView groups(Activity list) {
        return list.findViewById(R.id.expandableListView);
    }

    /** The rows a ListView's adapter shows, as the text of its views. */
    private static List<String> listTexts(ListView lv, int textId) {
        List<String> texts = new ArrayList<>();
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Passing a null convertView builds a fresh view for each position from the adapter's
            // data, so rows the ListView has not laid out are read too.
            texts.add(text(a.getView(i, null, lv), textId));
        }
        return texts;
    }

    /** Checks the role row labelled name in a screen's role list, as a tap on its box does. */
    private static void checkRole(ListView lv, String name) {
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Matching uses the checkbox's own label, so the name must match exactly; the first
            // match is clicked and the search ends.
            CheckBox box = a.getView(i, null, lv).findViewById(R.id.checkbox);
            if (name.equals(box.getText().toString())) {
                click(box);
                return;
            }
        }
        // A missing label fails the test here, so a test never saves without a role it believes it
        // checked.
        throw new AssertionError("no role " + name);
    }

    /** Scrolls the all tab back to its top and pulls it down. */
    private static void pullFromTheTop(RecyclerView rv) {
        // Bringing row 0 into view puts the list at its top, which is where a pull starts a
        // refresh.
        row(rv, 0);
        pullToRefresh(rv);
    }

    /** Taps the all-tab row of the given display name and opens the detail screen it starts. */
    private EmployeeDetailActivity openDetail(EmployeeActivity list, String name) {
        click(row(list.findViewById(R.id.recyclerview), rows(list).indexOf(name)));
        EmployeeDetailActivity detail = next(list, EmployeeDetailActivity.class);
        // The detail screen fills tv_name from its own server answer, so a matching name shows
        // that the load has finished.
        waitFor(() -> name.equals(text(detail, R.id.tv_name)));
        return detail;
    }

    private EmployeeEditActivity openEdit(EmployeeDetailActivity detail) {
        click(detail, R.id.userinfo_layout);
        EmployeeEditActivity edit = next(detail, EmployeeEditActivity.class);
        // The role list's adapter appears only once the roles have loaded, which is when their
        // boxes can be checked.
        waitFor(() -> ((ListView) edit.findViewById(R.id.listView)).getAdapter() != null);
        return edit;
    }

    private static JsonObject membership(Store s, int userId) {
        // A user can hold memberships in several orgs; only the one with OrgId 1001 counts here,
        // and the result is null when the user has none there.
        for (JsonObject m : s.where("memberships", "UserId", userId)) {
            if (Store.i(m, "OrgId") == 1001) return m;
        }
        return null;
    }

    @Test
    public void j31ListsAllEmployeesAndTheRoleGroups() {
        EmployeeActivity list = openEmployees();
        answered();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Once every answer is handled, no loading dialog may still be showing.
            assertFalse(shown.isShowing());
        }
        assertEquals("员工列表", text(list, R.id.title_text));
        // /Org/UserList answers over 1 KB gzipped: the tab reads the GZip header and decodes it.
        assertEquals("全部员工(5)", text(list, R.id.rb_all));
        // Rows keep the server's order: owner, manager, two cashiers, ticket checker.
        assertEquals(Arrays.asList("张老板", "李店长", "刘收银", "王收银", "赵验票"), rows(list));

        ExpandableListView groups = groups(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < groups.getExpandableListAdapter().getGroupCount(); i++) {
            names.add((String) groups.getExpandableListAdapter().getGroup(i));
        }
        // Each group label counts its role's members in full-width brackets: 1+1+2+1 makes the 5
        // of the all tab.
        assertEquals(Arrays.asList("老板（1）", "店长（1）", "收银员（2）", "验票员（1）"), names);
        assertTrue(groups.isGroupExpanded(0));
        // Child 1 of group 2 is the second member of 收银员, which is 王收银.
        assertEquals("王收银", ((Employee) groups.getExpandableListAdapter().getChild(2, 1)).getDisplayName());

        // A tap on a group's employee opens the detail screen.
        groups.expandGroup(2);
        // performItemClick takes a flat position, and a child has one only while its group is
        // expanded, so the expand comes first.
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 1)), 0);
        EmployeeDetailActivity detail = next(list, EmployeeDetailActivity.class);
        // Username cashier03 shows that the tapped child opened 王收银's detail.
        waitFor(() -> "cashier03".equals(text(detail, R.id.tv_username)));
    }

    @Test
    public void j31AllTabPagesTenAtATime() {
        // Seven more ticket checkers, copies of 赵验票.
        Store s = server.store();
        for (int k = 0; k < 7; k++) {
            // Each copy of user 4 gets a new id and a unique username, and its membership copy
            // keeps org 1001 and the role but points at the new user, so there are 5+7=12
            // employees.
            JsonObject u = s.find("users", "UserID", 4).deepCopy();
            u.addProperty("UserID", s.nextId("users", "UserID"));
            u.addProperty("UserName", "staff" + k);
            s.insert("users", u);
            JsonObject m = membership(s, 4).deepCopy();
            m.addProperty("Id", s.nextId("memberships", "Id"));
            m.addProperty("UserId", Store.i(u, "UserID"));
            m.addProperty("DisplayName", "员工" + k);
            s.insert("memberships", m);
        }
        EmployeeActivity list = openEmployees();
        assertEquals("全部员工(12)", text(list, R.id.rb_all));
        // The first page holds 10 of the 12.
        assertEquals(10, rows(list).size());

        RecyclerView rv = list.findViewById(R.id.recyclerview);
        scrollToEnd(rv);
        // Scrolling to the end loads the second page with the last 2; the copies were inserted
        // with k from 0 to 6, so 员工6 comes last.
        waitFor(() -> rows(list).size() == 12);
        assertEquals("员工6", rows(list).get(11));

        // At the end of the list, the add screen's OK reloads it from its first page, and it pages again.
        scrollToTheLastPage(rv);
        click(list, R.id.title_right_btn);
        Intent add = started(list, EmployeeAddActivity.class);
        // pagesAgain sends the OK result and expects the list to fall back to its first 10 and
        // then page up to 12 again, which shows that the paging position was reset.
        pagesAgain(rv, () -> shadowOf(list).receiveResult(add, Activity.RESULT_OK, null), 10, 12);
    }

    @Test
    public void j31ARefreshWithNoEmployeesLeftEmptiesTheList() {
        EmployeeActivity list = openEmployees();
        answered();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        for (JsonObject m : server.store().where("memberships", "OrgId", 1001)) {
            // StateId 1 marks a departed member (j36 shows departure setting it), so the refresh
            // gets no employees.
            m.addProperty("StateId", 1);
        }
        pullFromTheTop(rv);
        answered();
        assertTrue(rows(list).isEmpty());
        assertEquals("全部员工(0)", text(list, R.id.rb_all));

        // The refresh has ended: the next pull asks again.
        membership(server.store(), 2).addProperty("StateId", 0);
        pullToRefresh(rv);
        answered();
        // Only member 2 was brought back, so the list holds that one row.
        assertEquals(Arrays.asList("李店长"), rows(list));
    }

    @Test
    public void j31AFailedRefreshIsShownAndTheListCanBePulledAgain() {
        EmployeeActivity list = openEmployees();
        answered();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // With the server stopped every request fails, so each pull ends in the network-error
        // toast.
        server.stop();
        pullFromTheTop(rv);
        waitForToast(list.getString(R.string.error_network));
        // The toasts are cleared so that the second wait has to see a new toast from the second
        // pull, not the first one.
        ShadowToast.reset();
        pullFromTheTop(rv);
        waitForToast(list.getString(R.string.error_network));
        // Failed refreshes keep the rows loaded before them.
        assertEquals(Arrays.asList("张老板", "李店长", "刘收银", "王收银", "赵验票"), rows(list));
    }

    @Test
    public void j31AnAnswerAfterTheListIsClosedIsDropped() {
        loginOwner();
        // The server answers only once the lock is let go: the list is closed before its answer comes.
        synchronized (server.store()) {
            // setup() runs create, start and resume, so the list's request is sent while the lock
            // holds back its answer.
            ActivityController<EmployeeActivity> list = Robolectric.buildActivity(EmployeeActivity.class).setup();
            fragment(list.get(), EmployeeAllFragment.class);
            list.pause().stop().destroy();
        }
        // The answer is handled after destroy; the test passes as long as handling it throws
        // nothing.
        answered();
    }

    @Test
    public void j32AddsARegisteredUserByMobileWithRoles() {
        EmployeeActivity list = openEmployees();
        click(list, R.id.title_right_btn);
        EmployeeAddActivity add = next(list, EmployeeAddActivity.class);
        assertEquals("新增员工", text(add, R.id.title_text));
        ListView roles = add.findViewById(R.id.listView);
        // Roles come from the server, so the list must be filled before a role can be checked.
        waitFor(() -> roles.getAdapter() != null);
        View page = fragment(add, EmpAddAccountFragment.class).getView();

        // 13800000005 left the venue before: adding the mobile again brings them back.
        type(page, R.id.et_mobile, "13800000005");
        type(page, R.id.et_name, "钱回来");
        checkRole(roles, "验票员");
        click(page.findViewById(R.id.btn_save));
        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject m = membership(server.store(), 5);
        assertEquals(0, Store.i(m, "StateId"));
        // The returning member's StateId is back to 0 and RoleIds holds only 4, the id j35 shows
        // for 验票员.
        assertEquals(Arrays.asList(4), Store.ints(m, "RoleIds"));

        // Handing the add screen's result to the list makes it reload, which brings in the new row
        // and a count of 6.
        returnResult(list, add);
        waitFor(() -> rows(list).contains("钱回来"));
        assertEquals("全部员工(6)", text(list, R.id.rb_all));
    }

    @Test
    public void j32RefusesMissingOrWrongInput() {
        loginOwner();
        EmployeeAddActivity add = open(EmployeeAddActivity.class);
        ListView roles = add.findViewById(R.id.listView);
        waitFor(() -> roles.getAdapter() != null);
        View page = fragment(add, EmpAddAccountFragment.class).getView();
        View save = page.findViewById(R.id.btn_save);

        click(save);
        // Checks run one at a time in this order: empty mobile, then mobile format, then name,
        // then role.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_mobile, "1391234");
        click(save);
        // The 7-digit number is refused and the 11-digit one below passes.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_mobile, "13912345678");
        click(save);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_name, "新员工");
        click(save);
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void j32SaveWithoutTheRoleListAsksForARole() {
        loginOwner();
        // With the server stopped before the screen opens, the role list never loads, so no role
        // can be checked.
        server.stop();
        EmployeeAddActivity add = open(EmployeeAddActivity.class);
        View page = fragment(add, EmpAddAccountFragment.class).getView();
        answered();
        type(page, R.id.et_mobile, "13912345678");
        type(page, R.id.et_name, "新员工");
        // Valid mobile and name still end in the role prompt, and the screen stays open.
        click(page.findViewById(R.id.btn_save));
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /** The new-user page of the add screen (the second tab; both pages have an et_name). */
    private static View newUserPage(EmployeeAddActivity add) {
        // Both pages have an et_name, so the new-user tab is selected and its own fragment view is
        // used to scope the lookups.
        click(add, R.id.rb_new_user);
        return fragment(add, EmpAddNewUserFragment.class).getView();
    }

    @Test
    public void j33CreatesACashierWhoCanThenLogIn() {
        loginOwner();
        EmployeeAddActivity add = open(EmployeeAddActivity.class);
        View page = newUserPage(add);
        type(page, R.id.et_username, "cashier09");
        type(page, R.id.et_password, "abc123");
        type(page, R.id.et_confirm_pwd, "abc123");
        type(page, R.id.et_name, "孙收银");
        click(page.findViewById(R.id.btn_save));
        waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Logging in with the new credentials and finding that user stored in PrefsUtil proves the
        // account was created.
        login("cashier09", "abc123");
        assertEquals("cashier09", ((User) PrefsUtil.get(add, "user", null)).getUserName());
    }

    @Test
    public void j33RefusesABadAccountAndMismatchedPasswords() {
        loginOwner();
        EmployeeAddActivity add = open(EmployeeAddActivity.class);
        View page = newUserPage(add);
        View save = page.findViewById(R.id.btn_save);
        type(page, R.id.et_username, "收银09");
        click(save);
        // A username with non-ASCII characters is refused before the passwords are compared.
        assertEquals("账号只能有字母和数字", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_username, "cashier09");
        type(page, R.id.et_password, "abc123");
        type(page, R.id.et_confirm_pwd, "abc124");
        click(save);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // No user was created by either refused save.
        assertNull(server.store().find("users", "UserName", "cashier09"));
    }

    @Test
    public void j33AnAnswerAfterTheAddScreenIsClosedIsDropped() {
        loginOwner();
        ActivityController<EmployeeAddActivity> add = Robolectric.buildActivity(EmployeeAddActivity.class).setup();
        ListView roles = add.get().findViewById(R.id.listView);
        waitFor(() -> roles.getAdapter() != null);
        View account = fragment(add.get(), EmpAddAccountFragment.class).getView();
        type(account, R.id.et_mobile, "13800000005");
        type(account, R.id.et_name, "钱回来");
        checkRole(roles, "验票员");
        View newUser = newUserPage(add.get());
        type(newUser, R.id.et_username, "cashier09");
        type(newUser, R.id.et_password, "abc123");
        type(newUser, R.id.et_confirm_pwd, "abc123");
        type(newUser, R.id.et_name, "孙收银");
        // Both pages save; the screen is closed before the answers come.
        synchronized (server.store()) {
            // Both saves are sent while the lock holds back the answers, and the screen is
            // destroyed before either answer arrives.
            click(account.findViewById(R.id.btn_save));
            click(newUser.findViewById(R.id.btn_save));
            add.pause().stop().destroy();
        }
        answered();
        // The server still applied both saves: member 5 is back, and the new cashier has its
        // membership with the given display name.
        assertEquals(0, Store.i(membership(server.store(), 5), "StateId"));
        JsonObject cashier = server.store().find("users", "UserName", "cashier09");
        assertEquals("孙收银", Store.s(membership(server.store(), Store.i(cashier, "UserID")), "DisplayName"));
    }

    @Test
    public void j34ShowsTheEmployeeTheirRolesAndOperations() {
        EmployeeActivity list = openEmployees();
        EmployeeDetailActivity detail = openDetail(list, "李店长");
        assertEquals("员工详情", text(detail, R.id.title_text));
        assertEquals("13800000002", text(detail, R.id.tv_username));
        assertEquals("店长", text(detail, R.id.tv_role));
        // ▾ marks an operation with children and · marks a leaf; these are the operations of the
        // manager's role.
        assertEquals(Arrays.asList("▾ 场馆管理", "· 营销推广", "· 员工管理", "· 退款", "· 收入统计", "· 客户管理"),
                listTexts(detail.findViewById(R.id.listView), R.id.tv_text));

        click(detail, R.id.headImg);
        // Tapping the head image opens ImageActivity with the employee's image URL.
        assertTrue(started(detail, ImageActivity.class).getStringExtra("url").endsWith("/img/user2.png"));
    }

    @Test
    public void j34AnEmployeeWithNoRoleShowsNone() {
        // An empty RoleIds array gives an empty role text, not a placeholder.
        membership(server.store(), 4).add("RoleIds", new JsonArray());
        EmployeeActivity list = openEmployees();
        EmployeeDetailActivity detail = openDetail(list, "赵验票");
        assertEquals("", text(detail, R.id.tv_role));
    }

    @Test
    public void j34TapsWithoutTheDetailOpenNothing() {
        EmployeeActivity list = openEmployees();
        click(row(list.findViewById(R.id.recyclerview), 1));
        // The server stops after the row tap, so the detail screen's own load fails and it has no
        // employee.
        server.stop();
        EmployeeDetailActivity detail = next(list, EmployeeDetailActivity.class);
        answered();
        click(detail, R.id.headImg);
        click(detail, R.id.userinfo_layout);
        // Without a loaded employee, neither the head image nor the info row starts an activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void j35EditsNameAndRolesAndBothScreensShowIt() {
        EmployeeActivity list = openEmployees();
        EmployeeDetailActivity detail = openDetail(list, "李店长");
        EmployeeEditActivity edit = openEdit(detail);
        assertEquals("编辑员工", text(edit, R.id.title_text));
        ListView roles = edit.findViewById(R.id.listView);
        List<Boolean> checked = new ArrayList<>();
        for (int i = 0; i < roles.getAdapter().getCount(); i++) {
            checked.add(((Role) roles.getAdapter().getItem(i)).isChecked());
        }
        // The boxes follow the membership's roles: only the second role, 店长, is checked.
        assertEquals(Arrays.asList(false, true, false, false), checked);

        type(edit, R.id.et_name, "");
        click(edit, R.id.btn_save_role);
        // An empty name is refused before the roles are looked at.
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name, "李经理");
        // checkRole toggles, so tapping the already checked 店长 leaves no role checked.
        checkRole(roles, "店长");
        click(edit, R.id.btn_save_role);
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());

        // 店长 is checked again and 验票员 is added, giving role ids 2 and 4.
        checkRole(roles, "店长");
        checkRole(roles, "验票员");
        click(edit, R.id.btn_save_role);
        waitFor(edit::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // After the save the detail screen reloads and shows both roles joined by a comma; the
        // list shows the new name.
        waitFor(() -> "店长,验票员".equals(text(detail, R.id.tv_role)));
        assertEquals("李经理", text(detail, R.id.tv_name));
        waitFor(() -> rows(list).contains("李经理"));
        assertEquals(Arrays.asList(2, 4), Store.ints(membership(server.store(), 2), "RoleIds"));
    }

    @Test
    public void j35SaveWithoutTheRoleListAsksForARole() {
        EmployeeActivity list = openEmployees();
        EmployeeDetailActivity detail = openDetail(list, "李店长");
        // The server stops once the detail has loaded, so the edit screen's role list never fills.
        server.stop();
        click(detail, R.id.userinfo_layout);
        EmployeeEditActivity edit = next(detail, EmployeeEditActivity.class);
        answered();
        click(edit, R.id.btn_save_role);
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void j36MarksAnEmployeeDepartedAndTheListsDropThem() {
        EmployeeActivity list = openEmployees();
        EmployeeDetailActivity detail = openDetail(list, "赵验票");
        EmployeeEditActivity edit = openEdit(detail);
        click(edit, R.id.btn_dimission);
        // Departure asks for confirmation before anything is sent.
        confirm("确定已离职？");
        waitFor(edit::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Departure sets the membership's StateId to 1 and does not delete it.
        assertEquals(1, Store.i(membership(server.store(), 4), "StateId"));

        returnResult(detail, edit);
        // The results are passed back in order, edit to detail and then detail to list, and this
        // makes the list reload.
        returnResult(list, detail);
        waitFor(() -> "全部员工(4)".equals(text(list, R.id.rb_all)));
        assertFalse(rows(list).contains("赵验票"));
        // The ticket-checker group stays in the list with a count of 0 rather than being removed.
        waitFor(() -> "验票员（0）".equals(groups(list).getExpandableListAdapter().getGroup(3)));
    }

    @Test
    public void j37ResetsACashiersPasswordWhoThenLogsInWithIt() {
        EmployeeActivity list = openEmployees();
        EmployeeEditActivity edit = openEdit(openDetail(list, "刘收银"));
        // The password-reset entry is visible when editing a cashier.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_reset_pwd).getVisibility());
        click(edit, R.id.reset_pwd_layout);
        EmpResetPwdActivity reset = next(edit, EmpResetPwdActivity.class);
        assertEquals("重置员工密码", text(reset, R.id.title_text));

        click(reset, R.id.btn_save);
        // Checks run in this order: empty password, empty confirmation, mismatch.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_password, "newpass1");
        click(reset, R.id.btn_save);
        assertEquals("请确认密码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_confirm_pwd, "newpass2");
        click(reset, R.id.btn_save);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_confirm_pwd, "newpass1");
        click(reset, R.id.btn_save);
        waitFor(reset::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // Logging in with the new password proves that the reset was stored.
        login("cashier01", "newpass1");
        assertEquals("cashier01", ((User) PrefsUtil.get(list, "user", null)).getUserName());
    }

    @Test
    public void j38ListsRolesAndATapOpensTheRole() {
        RoleActivity roles = next(fromMyTab(R.id.role), RoleActivity.class);
        assertEquals("角色权限", text(roles, R.id.title_text));
        RecyclerView rv = list(roles);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(text(row(rv, i), R.id.tv_text));
        }
        assertEquals(Arrays.asList("老板", "店长", "收银员", "验票员"), names);

        click(row(rv, 2));
        Intent started = started(roles, RoleDetailActivity.class);
        // The tapped role is handed to the detail screen as a serializable extra named "role".
        assertEquals("收银员", ((Role) started.getSerializableExtra("role")).getName());
    }

    @Test
    public void j39ShowsARolesOperationsAsATree() {
        RoleActivity roles = next(fromMyTab(R.id.role), RoleActivity.class);
        click(row(list(roles), 0));
        RoleDetailActivity detail = next(roles, RoleDetailActivity.class);
        assertEquals("角色详情", text(detail, R.id.title_text));
        assertEquals("老板", text(detail, R.id.roleName));
        ListView ops = detail.findViewById(R.id.listView);
        waitFor(() -> ops.getAdapter() != null);
        List<String> rows = listTexts(ops, R.id.tv_text);
        // The tree opens fully expanded: 12 rows, with 收银机管理 nested under 场馆管理 and 门店 as a second
        // top-level node.
        assertEquals(12, rows.size());
        assertEquals("▾ 场馆管理", rows.get(0));
        assertEquals("▾ 收银机管理", rows.get(6));
        assertEquals("· 收银费率设置", rows.get(7));
        assertEquals("▾ 门店", rows.get(10));

        // A tap on a node with children folds it.
        ops.performItemClick(null, 0, 0);
        // Folding row 0 hides its descendants in rows 1 to 9 and turns its marker to ▸, leaving 3
        // rows.
        assertEquals(Arrays.asList("▸ 场馆管理", "▾ 门店", "· 门店信息"), listTexts(ops, R.id.tv_text));
    }
}
