/*
 * Drives the login screen and the main tab shell through Robolectric against the test server that
 * AppTestBase supplies. typeAndLogin builds a fresh LoginActivity, fills both fields and taps
 * login. The tests then check whether the screen finishes, which toast shows, and what the login
 * stored in prefs under user, org, role and operation. WeChat sign-in reads a static profile from
 * WeChatSignIn, so any test that sets one relies on the @After hook to clear it before the next
 * test builds a login screen.
 */
package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.synerio.palychannelbusiness.activity.LoginActivity;
import com.synerio.palychannelbusiness.activity.MainActivity;
import com.synerio.palychannelbusiness.activity.search.SearchActivity;
import com.synerio.palychannelbusiness.bean.Org;
import com.synerio.palychannelbusiness.bean.User;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import wechat.WeChatSignIn;

/** J01 log in, J02 the main tab shell. */
public class LoginTest extends AppTestBase {

    /**
     * Runs after every test because the WeChat profile is static and would otherwise carry into
     * the next test's login screen.
     */
    @After
    public void signOutOfWeChat() {
        WeChatSignIn.setProfile(null);
    }

    /**
     * Each call builds a new activity, so two calls in one test each start from empty fields.
     */
    private LoginActivity typeAndLogin(String userName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, userName);
        type(login, R.id.password, password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void ownerLogsInAndLandsOnTheVenue() {
        LoginActivity login = typeAndLogin("13800000001", "123456");
        // Success shows as the login screen finishing. The asserts that follow read what the login
        // saved in prefs, each cast to the type stored under its key.
        waitFor(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        assertEquals("欢乐谷游乐场", text(main, R.id.title_text));
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        assertEquals("张老板", ((User) PrefsUtil.get(ctx, "user", null)).getNickName());
        assertEquals(Integer.valueOf(1001), ((Org) PrefsUtil.get(ctx, "org", null)).getOrgId());
        assertFalse(((List<?>) PrefsUtil.get(ctx, "role", null)).isEmpty());
        assertFalse(((List<?>) PrefsUtil.get(ctx, "operation", null)).isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = typeAndLogin("13800000001", "654321");
        // A rejected password leaves the screen open and stores no user, so the prefs lookup falls
        // back to its null default.
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertNull(PrefsUtil.get(login, "user", null));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // Blank fields are refused on the device: the toast is already the latest one right after
        // the tap, with no wait for a server answer.
        typeAndLogin("", "123456");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        typeAndLogin("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatSignInLogsInTheBoundUser() {
        // A profile whose id is bound logs in as the owner's account. The second half swaps in an
        // unbound id, which is refused with a toast and leaves the screen open.
        WeChatSignIn.setProfile(new WeChatSignIn.Profile("wx-union-owner-0001"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_wx);
        waitFor(login::isFinishing);
        assertEquals("13800000001", ((User) PrefsUtil.get(login, "user", null)).getUserName());

        WeChatSignIn.setProfile(new WeChatSignIn.Profile("not-bound"));
        LoginActivity other = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(other, R.id.login_wx);
        waitForToast("该微信未绑定账号");
        assertFalse(other.isFinishing());
    }

    @Test
    public void tabsSwitchAndTheRightButtonOpensTheSearchHub() {
        loginOwner();
        MainActivity main = open(MainActivity.class);
        answered();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        click(main, R.id.rb_my);
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(main.findViewById(R.id.nickname));
        click(main, R.id.rb_home);
        assertEquals(0, pager.getCurrentItem());

        // The title bar's right button is visible on the home tab, and tapping it starts the
        // search hub.
        View right = main.findViewById(R.id.title_right_btn);
        assertTrue(right.isShown());
        click(right);
        started(main, SearchActivity.class);
    }
}
