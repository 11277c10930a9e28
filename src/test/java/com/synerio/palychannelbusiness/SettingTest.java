/*
 * Drives the settings, password and about screens of a logged-in venue owner under Robolectric
 * against a local server, then checks what the screens show and what the server's store holds
 * afterwards. Each test logs in, opens a screen, acts through the helpers of AppTestBase and waits
 * for the asynchronous replies before it checks toasts, started activities and store rows. The
 * password tests share fill, which asks for an SMS code and reads it back from the store so the
 * form can be finished as a user would. freshGlide has to run before anything reaches Glide, so
 * that the cache size shown counts only this test's folder.
 */
package com.synerio.palychannelbusiness;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.google.gson.JsonObject;
import com.synerio.palychannelbusiness.activity.AboutActivity;
import com.synerio.palychannelbusiness.activity.ImageActivity;
import com.synerio.palychannelbusiness.activity.LoginActivity;
import com.synerio.palychannelbusiness.activity.MainActivity;
import com.synerio.palychannelbusiness.activity.OutQueryActivity;
import com.synerio.palychannelbusiness.activity.SettingActivity;
import com.synerio.palychannelbusiness.activity.UpdateLoginPwdActivity;
import com.synerio.palychannelbusiness.activity.UpdateTradePwdActivity;
import com.synerio.palychannelbusiness.service.DownLoadService;
import com.synerio.palychannelbusiness.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import server.Store;
import server.WithdrawArea;

/** J71–J77: settings, the update, logout, the passwords, about the venue and its cash-rate setting. */
public class SettingTest extends AppTestBase {

    /**
     * The owner's mobile number is both the login name and the key under which the server records
     * the last SMS code; the password screen shows it masked as "138****0001", with its middle
     * four digits hidden.
     */
    private static final String MOBILE = "13800000001";

    /** Gets a code sent to the owner's mobile and fills the form of a password screen. */
    private String fill(Activity a, String pwd, String confirm) {
        // The code is read only once the server has stored one.
        click(a, R.id.btn_get_code);
        waitFor(() -> WithdrawArea.lastSmsCode(server.store(), MOBILE) != null);
        // The button turning disabled shows that the screen has handled the reply, so typing can't
        // race it.
        waitFor(() -> !a.findViewById(R.id.btn_get_code).isEnabled());
        type(a, R.id.et_password, pwd);
        type(a, R.id.et_confirm_pwd, confirm);
        // The code is returned rather than typed, so a caller can try a wrong one first.
        return WithdrawArea.lastSmsCode(server.store(), MOBILE);
    }

    /**
     * Glide keeps itself and its disk cache in static fields, which outlive a test here, each test having
     * its own cache folder: forget them, as a new process would, so Glide uses this test's folder.
     */
    private static void freshGlide() throws Exception {
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        // Nulling the static instance makes Glide's next use build a new one against the current
        // application's folders.
        glide.set(null, null);
        // The disk cache wrapper is held in its own static, apart from Glide, so clearing only
        // Glide would keep the previous test's cache folder.
        Field disk = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        disk.setAccessible(true);
        disk.set(null, null);
    }

    @Test
    public void settingsShowTheVersionAndClearTheImageCache() throws Exception {
        // Called before login, so nothing in this test has reached Glide yet.
        freshGlide();
        loginOwner();
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // A file of 3 × 1024 bytes in the photo cache makes the row read exactly "3 KB", and after
        // clearing it reads "0 KB".
        Files.write(new File(cache, "cached-image").toPath(), new byte[3 * 1024]);
        SettingActivity setting = open(SettingActivity.class);
        assertEquals("设置", text(setting, R.id.title_text));
        assertEquals("1.0", text(setting, R.id.version));
        assertEquals("3 KB", text(setting, R.id.clear_cache));

        click(setting, R.id.clear_cache);
        waitForToast("清理成功");
        assertEquals("0 KB", text(setting, R.id.clear_cache));

        click(setting, R.id.update_login_pwd);
        next(setting, UpdateLoginPwdActivity.class);
        click(setting, R.id.update_trade_pwd);
        next(setting, UpdateTradePwdActivity.class);
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        loginOwner();
        SettingActivity setting = open(SettingActivity.class);
        // The stored upgrade row is newer than the app by default; sameVersionIsTheLatest lowers
        // its code to 1 to take the other branch.
        click(setting, R.id.version);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到新版本", shadowOf(dialog).getTitle().toString());
        assertEquals("立即更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        // No storage permission yet: the screen asks for it, and the grant starts the download.
        ShadowActivity.PermissionsRequest asked = shadowOf(setting).getLastRequestedPermission();
        // Request code 1 is what the screen asked with, and it has to be passed back to
        // onRequestPermissionsResult below.
        assertEquals(1, asked.requestCode);
        // Until the permission is granted, no download service is started.
        assertNull(shadowOf(setting).getNextStartedService());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Drops what the screen has started so far, so no earlier intent can be taken for the
        // installer's.
        shadowOf(setting).clearNextStartedActivities();
        // Gives one grant result per requested permission; this array holds two.
        setting.onRequestPermissionsResult(1, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent download = shadowOf(setting).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        // The download URL has to be the one in the server's first upgrade row.
        String url = Store.s(server.store().table("upgrade").get(0), "url");
        assertEquals(url, download.getStringExtra("downloadUrl"));

        // Robolectric only records started services, so the service is created and given its start
        // command here by hand.
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The installer is started from the service's context, so it is looked for on the
        // application and not on the activity.
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent install = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File served = File.createTempFile("served", ".apk");
        // Only the path of the stored URL is kept, and the host and port are set to this test's
        // server, so the same file is fetched directly for comparison.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + new URL(url).getPath()).openStream()) {
            Files.copy(in, served.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        served.delete();
    }

    @Test
    public void sameVersionIsTheLatest() {
        // Code 1 counts as the latest version, so the check must end in a toast with no dialog and
        // no download.
        server.store().table("upgrade").get(0).addProperty("code", 1);
        loginOwner();
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.version);
        waitForToast("已是最新版本");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(setting).getNextStartedService());
    }

    @Test
    public void logoutClearsThePrefsAndReturnsToLogin() {
        loginOwner();
        MainActivity main = openMyTab();
        click(main, R.id.setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.logout_btn);
        confirm("确定退出登录吗？");
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        // All four session preferences have to be gone after logout.
        for (String key : new String[] {"user", "org", "role", "operation"}) {
            assertNull(key, PrefsUtil.get(setting, key, null));
        }

        // Only once the settings result reaches the main screen does it start login and finish
        // itself.
        returnResult(main, setting);
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginPasswordChangedBySmsCodeTakesEffectAtTheNextLogin() {
        loginOwner();
        UpdateLoginPwdActivity pwd = open(UpdateLoginPwdActivity.class);
        assertEquals("修改登录密码", text(pwd, R.id.title_text));
        assertEquals("138****0001", text(pwd, R.id.mobile));
        String sent = fill(pwd, "654321", "654321");
        // The server refuses a wrong code and changes nothing.
        type(pwd, R.id.et_code, sent.equals("000000") ? "111111" : "000000");
        click(pwd, R.id.btn_save);
        waitForToast("验证码错误或已过期");
        assertFalse(pwd.isFinishing());
        // The stored hash is still that of the old password "123456", so the refused save changed
        // nothing.
        assertEquals(Store.md5("123456"), Store.s(server.store().find("users", "UserID", 1), "Pwd"));

        type(pwd, R.id.et_code, sent);
        click(pwd, R.id.btn_save);
        waitFor(pwd::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A fresh login screen proves that the old password is now refused, and the following
        // login proves that the new one works.
        LoginActivity refused = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(refused, R.id.username, MOBILE);
        type(refused, R.id.password, "123456");
        click(refused, R.id.btn_login);
        waitForToast("用户名或密码错误");
        assertFalse(refused.isFinishing());
        login(MOBILE, "654321");
    }

    @Test
    public void mismatchedPasswordsAreRefusedBeforeAnyRequest() {
        loginOwner();
        UpdateLoginPwdActivity pwd = open(UpdateLoginPwdActivity.class);
        // Each row holds the password, the confirmation, the code and the toast expected. The rows
        // are ordered so that each fails at the next validation step.
        String[][] steps = {
                {"", "", "", "请输入密码"},
                {"654321", "", "", "请再次输入密码"},
                {"654321", "654322", "123456", "两次密码输入不一致"},
                {"654321", "654321", "", "请输入验证码"},
        };
        for (String[] step : steps) {
            type(pwd, R.id.et_password, step[0]);
            type(pwd, R.id.et_confirm_pwd, step[1]);
            type(pwd, R.id.et_code, step[2]);
            click(pwd, R.id.btn_save);
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // Lets any pending work finish, so the unchanged hash shows that no request was sent.
        settle();
        assertFalse(pwd.isFinishing());
        assertEquals(Store.md5("123456"), Store.s(server.store().find("users", "UserID", 1), "Pwd"));
    }

    @Test
    public void tradePasswordChangedBySmsCodeIsTheOneTheServerChecks() {
        loginOwner();
        UpdateTradePwdActivity pwd = open(UpdateTradePwdActivity.class);
        assertEquals("修改交易密码", text(pwd, R.id.title_text));
        // The code returned by fill is typed in unchanged, so the save is expected to succeed.
        type(pwd, R.id.et_code, fill(pwd, "666666", "666666"));
        click(pwd, R.id.btn_save);
        waitFor(pwd::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject owner = server.store().find("users", "UserID", 1);
        // The server's own check has to accept the new trade password and refuse another one.
        assertTrue(Store.tradePwdMatches(owner, "666666"));
        assertFalse(Store.tradePwdMatches(owner, "888888"));
    }

    @Test
    public void aboutShowsTheMachinesAndOpensTheLogoAndTheCashRate() {
        loginOwner();
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.about);
        AboutActivity about = next(setting, AboutActivity.class);
        assertEquals("关于游乐场", text(about, R.id.title_text));
        assertEquals("欢乐谷游乐场", text(about, R.id.orgName));
        // The machine figures arrive asynchronously. Once the first has shown, the others are read
        // directly.
        waitFor(() -> "2台".equals(text(about, R.id.cashMacNum)));
        assertEquals("2.1.3", text(about, R.id.cashMacVersion));
        assertEquals("开启", text(about, R.id.status));
        assertEquals("2台", text(about, R.id.checkTicketMacNum));
        assertEquals("1.3.2", text(about, R.id.checkTicketMacVersion));
        assertEquals("1台", text(about, R.id.queryMacNum));
        assertEquals("1.0.5", text(about, R.id.queryMacVersion));
        assertEquals("1台", text(about, R.id.handCashMacNum));
        assertEquals("3.0.1", text(about, R.id.handCashMacVersion));
        assertEquals("无", text(about, R.id.otherSysCard));

        // Tapping the logo hands the org's stored LogoUrl to ImageActivity.
        click(about, R.id.orgLogo);
        assertEquals(Store.s(server.store().find("orgs", "OrgId", 1001), "LogoUrl"),
                started(about, ImageActivity.class).getStringExtra("url"));
    }

    @Test
    public void cashRateRowDoesNothingWithoutTheOperation() {
        // This second account lacks the cash-rate operation, so the arrow is hidden and tapping
        // the row starts nothing.
        login("13800000002", "123456");
        AboutActivity about = open(AboutActivity.class);
        waitFor(() -> "2台".equals(text(about, R.id.cashMacNum)));
        assertEquals(View.GONE, about.findViewById(R.id.img_arrow).getVisibility());
        click(about, R.id.out_query_layout);
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    @Test
    public void cashRateSavedIsStoredAndAboutShowsIt() {
        loginOwner();
        AboutActivity about = open(AboutActivity.class);
        // Waits for the status, so the arrow's visibility is read after the org has loaded.
        waitFor(() -> "开启".equals(text(about, R.id.status)));
        assertEquals(View.VISIBLE, about.findViewById(R.id.img_arrow).getVisibility());
        click(about, R.id.out_query_layout);
        OutQueryActivity rate = next(about, OutQueryActivity.class);
        CheckBox on = rate.findViewById(R.id.is_cash_rate);
        waitFor(() -> "6".equals(text(rate, R.id.cash_rate)));
        assertTrue(on.isChecked());

        // Turning the rate off and saving has to reach the server's org row, and the about screen
        // shows "关闭" once it reloads.
        on.setChecked(false);
        click(rate, R.id.btn_save);
        waitFor(rate::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Store.b(server.store().find("orgs", "OrgId", 1001), "IsCashRate"));
        waitFor(() -> "关闭".equals(text(about, R.id.status)));

        click(about, R.id.out_query_layout);
        OutQueryActivity again = next(about, OutQueryActivity.class);
        // Waits until the form shows both the saved unchecked state and a rate time, so that
        // loading can't overwrite the edits made next.
        waitFor(() -> !((CheckBox) again.findViewById(R.id.is_cash_rate)).isChecked() && !"".equals(text(again, R.id.cash_rate_time)));
        ((CheckBox) again.findViewById(R.id.is_cash_rate)).setChecked(true);
        type(again, R.id.cash_rate, "8");
        click(again, R.id.btn_save);
        waitFor(again::isFinishing);
        // Turning the rate back on with "8" stores 8 and shows "开启" again.
        assertEquals(8, Store.i(server.store().find("orgs", "OrgId", 1001), "CashRate"));
        waitFor(() -> "开启".equals(text(about, R.id.status)));
    }
}
