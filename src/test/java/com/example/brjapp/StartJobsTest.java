/*
 * End-to-end Robolectric scenarios for both login roles, factory and agent, driven through the
 * real activities against the server that AppTestBase holds. Most tests log in with the inherited
 * login(account, factory). They then click views by id and move the clock with later. Results are
 * read from toasts, started intents, SharedPreferences files and the server's JSON store. Started
 * intents come from the application shadow's queue, and each read removes one, so next and started
 * discard the intents they pass over. Edits to the shared server store are made under its lock and
 * undone in finally blocks.
 */
package com.example.brjapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dratetra.mall.common.utils.Md5Util;
import com.dratetra.mall.common.utils.SPUtils;
import com.example.brjapp.constant.BaseApp;
import com.example.brjapp.mvp.factory.view.activity.AccountCancellationActivity;
import com.example.brjapp.mvp.factory.view.activity.ForgetPwdActivity;
import com.example.brjapp.mvp.factory.view.activity.LoginActivity;
import com.example.brjapp.mvp.factory.view.activity.MainActivity;
import com.example.brjapp.mvp.factory.view.activity.SplashActivity;
import com.example.brjapp.mvp.factory.view.activity.UserAgeetmentDialogActivity;
import com.example.brjapp.mvp.factory.view.activity.setting.AboutUsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class StartJobsTest extends AppTestBase {

    /**
     * Factory fragments in tab order; position i pairs with TAB_IDS[i], and assertShown finds each
     * one by its full class name used as the fragment tag.
     */
    private static final Class<?>[] FACTORY_TABS = {
            com.example.brjapp.mvp.factory.view.fragment.MainFragment.class,
            com.example.brjapp.mvp.factory.view.fragment.ProjectFragment.class,
            com.example.brjapp.mvp.factory.view.fragment.devices.DeviceFragment.class,
            com.example.brjapp.mvp.factory.view.fragment.AlarmFragment.class,
            com.example.brjapp.mvp.factory.view.fragment.MineFragment.class};
    /**
     * The agents package's fragments in the same order; both arrays must keep the length of
     * TAB_IDS, or assertShown indexes past one of them.
     */
    private static final Class<?>[] AGENT_TABS = {
            com.example.brjapp.mvp.agents.view.fragment.MainFragment.class,
            com.example.brjapp.mvp.agents.view.fragment.ProjectFragment.class,
            com.example.brjapp.mvp.agents.view.fragment.devices.DeviceFragment.class,
            com.example.brjapp.mvp.agents.view.fragment.AlarmFragment.class,
            com.example.brjapp.mvp.agents.view.fragment.MineFragment.class};
    /**
     * Tab container ids shared by both main screens; assertShown reads the selected state of each
     * container's first child, so the selectable view must stay first.
     */
    private static final int[] TAB_IDS = {R.id.lil_home_main, R.id.lil_prej, R.id.lil_device, R.id.lil_alarm, R.id.lil_my};

    // First run shows the agreement; its links open the H5 pages; disagree exits; agree resumes Splash to Login.
    @Test
    public void firstRunAgreement() throws Exception {
        // No SP_IS_FIRST flag is stored yet in this test, so the splash screen is expected to open
        // the agreement screen first.
        SplashActivity splash = start(SplashActivity.class);
        Activity agreement = follow(splash);
        assertTrue(agreement instanceof UserAgeetmentDialogActivity);
        // h5 follows the activity this click starts and returns the last URL its WebView loaded,
        // so each link is checked before the next click.
        click(agreement, R.id.tv_login_agreement);
        assertTrue(h5(agreement).contains("h5/agreement"));
        click(agreement, R.id.tv_login_privacy);
        assertTrue(h5(agreement).contains("h5/privacy"));
        // Disagreeing must finish the agreement screen and the splash screen behind it, leaving
        // nothing running.
        click(agreement, R.id.btn_disagree);
        assertTrue(agreement.isFinishing() && splash.isFinishing());

        // A new splash is started because the first one has already finished.
        splash = start(SplashActivity.class);
        agreement = follow(splash);
        click(agreement, R.id.btn_agree);
        assertTrue(agreement.isFinishing());
        // The default false passed to get makes a missing entry fail the check, so agreeing must
        // really store true.
        assertEquals(true, SPUtils.get(app(), "SP_IS_FIRST", false));
        // Login is expected only after the clock moves 2000 ms, since the splash screen goes on
        // after a delay.
        later(2000);
        assertNotNull(started(LoginActivity.class));
        assertTrue(splash.isFinishing());
    }

    // A later run restores the session, logs in again, uploads the crash the handler stored, opens the role's main screen.
    @Test
    public void startUpFactory() throws Exception {
        startUp("factory01", true, MainActivity.class);
    }

    @Test
    public void startUpAgent() throws Exception {
        startUp("agent01", false, com.example.brjapp.mvp.agents.view.activity.MainActivity.class);
    }

    /**
     * Prepares a returning user: a real login, agreement marked seen, the stored Authorization
     * overwritten with "stale", a crash record written, and the in-memory token cleared. Starting
     * the splash screen must then sign in again with the saved login, putting the server's token
     * in BaseApp. It must also upload the crash, which leaves an empty stored message. The role's
     * main screen opens only after 2 s.
     */
    private void startUp(String account, boolean factory, Class<?> main) throws Exception {
        login(account, factory);
        SPUtils.put(app(), "SP_IS_FIRST", true);
        prefs("APP_LOGIN_INFO").edit().putString("Authorization", "stale").commit();
        // The installed default handler is called directly instead of throwing, so the test thread
        // survives while the handler stores the crash in APP_CARSH_INFO.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash " + account));
        BaseApp.getInstance().Authorization = "";
        start(SplashActivity.class);
        assertEquals(server.token(account), BaseApp.getInstance().Authorization);
        assertEquals("", prefs("APP_CARSH_INFO").getString("message", null));
        // Every access to the server store in this class holds the server's monitor, so this read
        // does not overlap the others.
        synchronized (server) {
            String logs = server.store().getAsJsonArray("crashLogs").toString();
            assertTrue(logs, logs.contains("crash " + account));
        }
        // next(null) returns the first queued intent of any kind, so null here means nothing was
        // started before the delay.
        assertNull(next(null));
        later(2000);
        assertNotNull(started(main));
    }

    // Each role logs in; the session and the remembered login are stored; the login screen offers them again.
    @Test
    public void loginFactory() throws Exception {
        assertTrue(login("factory01", true) instanceof MainActivity);
        remembered("factory01", "5", R.id.rb_login_gc);
    }

    @Test
    public void loginAgent() throws Exception {
        assertTrue(login("agent01", false) instanceof com.example.brjapp.mvp.agents.view.activity.MainActivity);
        remembered("agent01", "6", R.id.rb_login_dls);
    }

    /**
     * Checks what a login left behind: the server's token in APP_LOGIN_INFO and in BaseApp, and
     * the platform code passed by the caller ("5" factory, "6" agent). A fresh LoginActivity must
     * refill account, password 123456 and the role radio button. Two clicks on iv_hide_pwd first
     * reveal the password and then mask it again.
     */
    private void remembered(String account, String platform, int radio) {
        SharedPreferences info = prefs("APP_LOGIN_INFO");
        assertEquals(server.token(account), info.getString("Authorization", ""));
        assertEquals(platform, info.getString("platform", ""));
        assertEquals(server.token(account), BaseApp.getInstance().Authorization);
        LoginActivity again = start(LoginActivity.class);
        assertEquals(account, text(again, R.id.edt_login_user));
        assertEquals("123456", text(again, R.id.edt_login_pwd));
        assertTrue(((android.widget.RadioButton) again.findViewById(radio)).isChecked());
        EditText pwd = again.findViewById(R.id.edt_login_pwd);
        click(again, R.id.iv_hide_pwd);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(again, R.id.iv_hide_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    // Forgot password in the factory screen (from Login): code sent, countdown, reset; the new password logs in.
    @Test
    public void forgotPasswordFactory() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        Activity forget = follow(login);
        assertTrue(forget instanceof ForgetPwdActivity);
        // The factory screen needs a role before submitting; the agents screen in
        // forgotPasswordAgent is driven without this step.
        click(forget, R.id.rb_pwd_gc);
        reset(forget, "13800000001", "abc123");
        // The finally block puts the server's password back, so tests that log in with 123456 keep
        // working even if this sign-in fails.
        try {
            assertTrue(signIn("factory01", "abc123", true) instanceof MainActivity);
        } finally {
            restorePwd("factory01");
        }
    }

    // The agents ForgetPwdActivity, which nothing starts, works when started.
    @Test
    public void forgotPasswordAgent() throws Exception {
        Activity forget = start(com.example.brjapp.mvp.agents.view.activity.ForgetPwdActivity.class);
        reset(forget, "13800000003", "xyz789");
        try {
            assertTrue(signIn("agent02", "xyz789", false) instanceof com.example.brjapp.mvp.agents.view.activity.MainActivity);
        } finally {
            restorePwd("agent02");
        }
    }

    /**
     * Runs one reset: request a code, see the 60 s countdown disable the button, wait it out, then
     * submit the code the server recorded for this phone with the new password typed twice.
     * Success shows the toast and finishes the screen.
     */
    private void reset(Activity forget, String phone, String pwd) {
        type(forget, R.id.et_user_phone, phone);
        click(forget, R.id.tv_btn_code);
        TextView code = forget.findViewById(R.id.tv_btn_code);
        assertEquals("60s", code.getText().toString());
        assertFalse(code.isEnabled());
        // One second past the 60 s countdown, so its last step has run and the button is enabled
        // again.
        later(61000);
        assertTrue(code.isEnabled());
        type(forget, R.id.et_code, smsCode(phone));
        type(forget, R.id.et_pwd, pwd);
        type(forget, R.id.et_rpwd, pwd);
        click(forget, R.id.btn_submit);
        assertEquals("修改成功", toast());
        assertTrue(forget.isFinishing());
    }

    // The five tabs switch; home shortcuts and Mine's pre-authorised projects switch tabs through events.
    @Test
    public void mainTabsFactory() throws Exception {
        tabs(login("factory01", true), FACTORY_TABS);
    }

    @Test
    public void mainTabsAgent() throws Exception {
        tabs(login("agent01", false), AGENT_TABS);
    }

    /**
     * Walks the tabs from last to first, checking after each click that only that fragment is
     * visible and only its tab is selected. The loop ends on index 0, where the two home shortcuts
     * are clicked.
     */
    private void tabs(Activity main, Class<?>[] fragments) {
        for (int i = TAB_IDS.length - 1; i >= 0; i--) {
            click(main, TAB_IDS[i]);
            assertShown(main, fragments, i);
        }
        // The home shortcuts must switch to ProjectFragment (index 1) and AlarmFragment (index 3)
        // through events rather than tab clicks.
        click(main, R.id.ll_item_manage);
        assertShown(main, fragments, 1);
        click(main, R.id.ll_police_manage);
        assertShown(main, fragments, 3);
        // Expected to land on ProjectFragment (index 1), not on Mine.
        click(main, R.id.ll_fg_mine_item);
        assertShown(main, fragments, 1);
    }

    // A reply for an unknown token sends either role back to Login with the toast, also from a factory-package screen.
    @Test
    public void sessionExpiryFactory() throws Exception {
        Activity main = login("factory01", true);
        // A token the server does not know is set only in memory; the request made when Mine opens
        // must come back as expired.
        BaseApp.getInstance().Authorization = "bad-token";
        click(main, R.id.lil_my);
        assertExpired();
    }

    @Test
    public void sessionExpiryAgentFromFactoryScreen() throws Exception {
        Activity main = login("agent01", false);
        click(main, R.id.lil_my);
        click(main, R.id.ll_aboutus);
        Activity about = follow(main);
        assertTrue(about instanceof AboutUsActivity);
        // AboutUsActivity comes from the factory package, yet an expired reply there must still
        // take the agent back to Login.
        BaseApp.getInstance().Authorization = "bad-token";
        click(about, R.id.tv_functions);
        follow(about);
        assertExpired();
    }

    /**
     * The flags must equal NEW_TASK and CLEAR_TASK exactly, so Login starts a fresh task with no
     * other flag added.
     */
    private void assertExpired() {
        assertEquals("登录信息过期，请重新登录", toast());
        Intent login = started(LoginActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    // A newer release shows the popup; on mobile data the prompt comes first; the download is installed through the FileProvider.
    @Test
    public void updateFactoryOnMobileData() throws Exception {
        // Set up before login, so the download started from the popup already runs in line.
        inlineDownload();
        Activity main = login("factory01", true);
        // Half a second lets the version check reply and show both the popup and its shade view
        // home_updata_hide.
        later(500);
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_updata_hide).getVisibility());
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // startAndUpdateRules sets versionsCode to this same "100" to get the up-to-date answer
        // instead of this popup.
        assertEquals("检测到新版本，功能有更新\n发布号：100", ((TextView) pop.getContentView().findViewById(R.id.tv_des)).getText().toString());
        pop.getContentView().findViewById(R.id.btv_update).performClick();
        // This test does not call wifi(), so a confirmation prompt is expected before any download
        // starts.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("是否要在2G/3G/4G网络状态下进行下载？", ((TextView) prompt.findViewById(com.dratetra.mall.common.R.id.txt_msg)).getText().toString());
        prompt.findViewById(com.dratetra.mall.common.R.id.btn_pos).performClick();
        assertInstalled("brjapp-1.1.0.apk");
    }

    @Test
    public void updateAgentOnWifi() throws Exception {
        inlineDownload();
        Activity main = login("agent01", false);
        // With Wi-Fi active, the update button is expected to download without a prompt and to
        // finish the main screen.
        wifi();
        later(500);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.btv_update).performClick();
        assertInstalled("brjapp-1.1.0.apk");
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateFromAbout() throws Exception {
        inlineDownload();
        Activity main = login("factory01", true);
        wifi();
        click(main, R.id.lil_my);
        click(main, R.id.ll_aboutus);
        Activity about = follow(main);
        click(about, R.id.tv_check_version);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本，点击确认更新", Shadows.shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertInstalled("brjapp-1.1.0.apk");
        assertTrue(about.isFinishing());
    }

    /**
     * Replaces the active network on the application's ConnectivityManager shadow with a connected
     * Wi-Fi entry.
     */
    private static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the download task in line; drops FileProvider's roots cached by an earlier test (another files dir). */
    private static void inlineDownload() throws Exception {
        // AsyncTask background work now runs on the calling thread; its results are still posted
        // to the main looper, which assertInstalled idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The field is private and static, so reflection is the only way to clear it;
        // getUriForFile then rebuilds the roots for this test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Idles the looper so the finished download's follow-up runs. It expects a VIEW intent whose
     * URI uses the app's FileProvider authority and whose type is the APK MIME type. The file
     * under Pictures/brj must hold exactly the body expected for that package name.
     */
    private void assertInstalled(String apk) throws Exception {
        idle();
        // Earlier intents with other actions, such as the main screen's start, are skipped and
        // consumed.
        Intent install = next(Intent.ACTION_VIEW);
        assertNotNull("no install intent", install);
        assertEquals("com.example.brjapp.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(app().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "brj/brjapp.apk");
        assertEquals("brjapp stand-in package " + apk, new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    // The first back on the main screen only warns; the second exits the app.
    @Test
    public void doubleBackExitsFactory() throws Exception {
        doubleBack(login("factory01", true));
    }

    @Test
    public void doubleBackExitsAgent() throws Exception {
        doubleBack(login("agent01", false));
    }

    private void doubleBack(Activity main) {
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_app), toast());
        assertFalse(main.isFinishing());
        // The manager is swapped so System.exit becomes a catchable SecurityException naming the
        // status. The previous one is kept for restoring.
        SecurityManager before = System.getSecurityManager();
        // checkPermission is left empty so installing this manager and every other permission
        // check pass; only checkExit throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            fail("did not exit");
        } catch (SecurityException e) {
            // Only status 0 is accepted as the app's exit.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so later tests do not run under the throwing manager.
            System.setSecurityManager(before);
        }
        // Passing here after the exception means finish was called before System.exit.
        assertTrue(main.isFinishing());
    }

    // Account cancellation clears the saved logins and returns to Login, in either role.
    @Test
    public void cancellationFactory() throws Exception {
        cancel(login("factory01", true));
    }

    @Test
    public void cancellationAgent() throws Exception {
        cancel(login("agent01", false));
    }

    /**
     * Opens cancellation from Mine, ticks the agreement image and confirms. All three saved-login
     * files must lose account and password, and the next screen is Login with an empty account
     * field.
     */
    private void cancel(Activity main) throws Exception {
        click(main, R.id.lil_my);
        click(main, R.id.ll_logout);
        Activity cancel = follow(main);
        assertTrue(cancel instanceof AccountCancellationActivity);
        click(cancel, R.id.img_user_agree);
        click(cancel, R.id.tv_setting_yes);
        for (String file : new String[]{"APP_LOGIN_INFO", "APP_LOGIN_FACTORY_INFO", "APP_LOGIN_AGENT_INFO"}) {
            assertNull(prefs(file).getString("account", null));
            assertNull(prefs(file).getString("password", null));
        }
        Activity login = follow(cancel);
        assertTrue(login instanceof LoginActivity);
        assertEquals("", text(login, R.id.edt_login_user));
    }

    // Login rules: each missing input, the agreement, a wrong password and a wrong role are refused; unticked remember stores nothing.
    @Test
    public void loginRules() throws Exception {
        // Each step supplies one more input, so the next rule in order is refused: account,
        // password, role, agreement. Then 654321 is a wrong password, and the right password with
        // the agent role is a wrong platform for a factory account.
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals("账号不能为空", toast());
        type(login, R.id.edt_login_user, "factory01");
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", toast());
        type(login, R.id.edt_login_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals("请选择登录模式", toast());
        click(login, R.id.rb_login_gc);
        click(login, R.id.btn_login);
        assertEquals("请阅读并勾选平台使用协议", toast());
        click(login, R.id.rb_login_agree);
        type(login, R.id.edt_login_pwd, "654321");
        click(login, R.id.btn_login);
        assertEquals("账号或密码错误", toast());
        click(login, R.id.rb_login_dls);
        type(login, R.id.edt_login_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals("该账号不属于所选平台", toast());
        // No refused attempt may start an activity or set a token.
        assertNull(next(null));
        assertEquals("", BaseApp.getInstance().Authorization);
        click(login, R.id.rb_login_gc);
        // The click is expected to leave remember unticked, so the successful login below must
        // store no account.
        click(login, R.id.rb_login_rember_pwd);
        click(login, R.id.btn_login);
        assertNotNull(started(MainActivity.class));
        assertEquals("", prefs("APP_LOGIN_INFO").getString("account", ""));
    }

    // Forgot-password refusals in both screens: no role, a bad phone, mismatched or malformed passwords, a wrong code.
    @Test
    public void forgotPasswordRefusals() throws Exception {
        // The factory screen checks the role first, then the phone on code request (12345 is
        // refused). On submit it checks that the passwords match, then the password format, and
        // the code last. ab_123 is six characters but holds an underscore.
        Activity forget = start(ForgetPwdActivity.class);
        click(forget, R.id.btn_submit);
        assertEquals("请选择工厂或者代理商，修改密码", toast());
        click(forget, R.id.rb_pwd_gc);
        type(forget, R.id.et_user_phone, "12345");
        click(forget, R.id.tv_btn_code);
        assertEquals("请输入手机号", toast());
        type(forget, R.id.et_user_phone, "13800000001");
        type(forget, R.id.et_code, "000000");
        type(forget, R.id.et_pwd, "abc123");
        type(forget, R.id.et_rpwd, "abc124");
        click(forget, R.id.btn_submit);
        assertEquals("两次密码输入不相同", toast());
        type(forget, R.id.et_pwd, "ab_123");
        type(forget, R.id.et_rpwd, "ab_123");
        click(forget, R.id.btn_submit);
        assertEquals("密码由字母、数字组成6~12位", toast());
        type(forget, R.id.et_pwd, "abc123");
        type(forget, R.id.et_rpwd, "abc123");
        click(forget, R.id.btn_submit);
        assertEquals("验证码错误", toast());
        assertFalse(forget.isFinishing());

        // The agents screen has no role choice, so its first refusal concerns the phone; no code
        // was requested for 13800000003, so 000000 is refused.
        Activity agent = start(com.example.brjapp.mvp.agents.view.activity.ForgetPwdActivity.class);
        click(agent, R.id.btn_submit);
        assertEquals("请输入手机号", toast());
        type(agent, R.id.et_user_phone, "13800000003");
        type(agent, R.id.et_code, "000000");
        type(agent, R.id.et_pwd, "abc123");
        type(agent, R.id.et_rpwd, "abc123");
        click(agent, R.id.btn_submit);
        assertEquals("验证码错误", toast());
        assertFalse(agent.isFinishing());
    }

    // Start-up without a saved role goes to Login; the up-to-date check in About says so; closing the popup hides it.
    @Test
    public void startAndUpdateRules() throws Exception {
        // Agreement marked as seen and firstLogin stored as false, with no login saved, so the
        // splash screen must end at Login.
        SPUtils.put(app(), "SP_IS_FIRST", true);
        prefs("APP_FIRST_LOGIN").edit().putBoolean("firstLogin", false).commit();
        start(SplashActivity.class);
        later(2000);
        assertNotNull(started(LoginActivity.class));

        Activity main = login("factory01", true);
        later(500);
        View shade = main.findViewById(R.id.home_updata_hide);
        assertEquals(View.VISIBLE, shade.getVisibility());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.btv_close).performClick();
        // btv_close must hide the shade view as well as the popup.
        assertEquals(View.GONE, shade.getVisibility());

        // versionsCode is shared static state; 100 matches the release number the update popup
        // shows, and finally restores the old value for later tests.
        String version = com.dratetra.mall.common.base.PPayApp.versionsCode;
        com.dratetra.mall.common.base.PPayApp.versionsCode = "100";
        try {
            Activity about = start(AboutUsActivity.class);
            click(about, R.id.tv_check_version);
            assertEquals("当前已是最新版本", toast());
        } finally {
            com.dratetra.mall.common.base.PPayApp.versionsCode = version;
        }
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String h5(Activity from) throws Exception {
        Activity web = follow(from);
        return Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The next started intent whose action (or, for null, any intent) matches; null if none. */
    private static Intent next(String action) {
        // Intents it passes over are removed from the queue for good, so a later call cannot see
        // them.
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (action == null || action.equals(next.getAction())) return next;
        }
        return null;
    }

    /**
     * Like next, but matches by component class name and skips intents without a component; when
     * the queue runs out it fails the test, so the null return is never reached.
     */
    private static Intent started(Class<?> cls) {
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) return next;
        }
        fail("not started: " + cls.getSimpleName());
        return null;
    }

    /**
     * Exactly the fragment at index must be visible, found by its full class name as tag, and only
     * that tab container's first child may be selected; the simple class name is the failure
     * message.
     */
    private static void assertShown(Activity main, Class<?>[] fragments, int index) {
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(fragments[i].getName());
            assertEquals(fragments[i].getSimpleName(), i == index, f != null && f.isVisible());
            assertEquals(i == index, ((ViewGroup) main.findViewById(TAB_IDS[i])).getChildAt(0).isSelected());
        }
    }

    /**
     * Reads the code the server recorded for this phone; if no code was requested, getAsJsonObject
     * returns null and the chained call throws NullPointerException.
     */
    private static String smsCode(String phone) {
        synchronized (server) {
            return server.store().getAsJsonObject("smsCodes").getAsJsonObject(phone).get("code").getAsString();
        }
    }

    /**
     * Every account entry with this name gets the MD5 of 123456 back, the password the other tests
     * log in with.
     */
    private static void restorePwd(String account) {
        synchronized (server) {
            for (com.google.gson.JsonElement a : server.store().getAsJsonArray("accounts")) {
                JsonObject o = a.getAsJsonObject();
                if (account.equals(o.get("account").getAsString())) o.addProperty("pwd", Md5Util.md5("123456"));
            }
        }
    }

    /**
     * Signs in through the form with the role radio, credentials and the agreement checkbox set
     * directly rather than clicked; returns the activity the login starts.
     */
    private static Activity signIn(String account, String pwd, boolean factory) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, factory ? R.id.rb_login_gc : R.id.rb_login_dls);
        type(login, R.id.edt_login_user, account);
        type(login, R.id.edt_login_pwd, pwd);
        ((android.widget.CheckBox) login.findViewById(R.id.rb_login_agree)).setChecked(true);
        click(login, R.id.btn_login);
        return follow(login);
    }
}
