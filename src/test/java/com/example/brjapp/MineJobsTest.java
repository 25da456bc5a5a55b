/*
 * Tests the Mine tab and its settings screens for factory and agent logins: message centre,
 * overview counts, personal H5 pages, FAQ and feedback with a photo upload, About, the hotline and
 * the notice switches. Most public tests delegate to a private method that takes the account, the
 * role flag and the expected values. Checks of server data go through store, which returns a deep
 * copy under the server's lock. Tests that add or rename rows restore them in a finally block.
 */
package com.example.brjapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratetra.mall.common.base.PPayApp;
import com.example.brjapp.mvp.agents.view.utils.PhotoUtils;
import com.example.brjapp.mvp.factory.view.activity.setting.AboutUsActivity;
import com.example.brjapp.mvp.factory.view.activity.setting.FunctionFeedbackActivity;
import com.example.brjapp.mvp.factory.view.activity.setting.NoticeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MineJobsTest extends AppTestBase {

    /**
     * Logs in and switches to the Mine tab. The tab lives inside the main activity, so that
     * activity is what comes back for clicks and follows.
     */
    private static Activity mine(String account, boolean factory) throws ClassNotFoundException {
        Activity main = login(account, factory);
        click(main, R.id.lil_my);
        return main;
    }

    private static String url(Activity web) {
        return Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * A negative index counts from the end: with 5 rows, -1 reads index 4. The result is a deep
     * copy, so editing it leaves the store unchanged.
     */
    private static JsonObject store(String list, int index) {
        synchronized (server) {
            JsonArray a = server.store().getAsJsonArray(list);
            return a.get(index < 0 ? a.size() + index : index).getAsJsonObject().deepCopy();
        }
    }

    // Mine -> message centre, alarm rows; opening one shows it and marks it read on the server.
    @Test
    public void messagesFactory() throws Exception {
        messages("factory01", true, "11");
    }

    @Test
    public void messagesAgents() throws Exception {
        messages("agent01", false, "12");
    }

    /**
     * The id is the reader id expected in the first alarm's readBy list once its detail page has
     * opened.
     */
    private void messages(String account, boolean factory, String id) throws Exception {
        // Replies come through the main looper as on a device: MsgFragment builds its adapter after it asks.
        answersLater();
        Activity main = mine(account, factory);
        click(main, R.id.ll_fg_mine_msg);
        Activity center = follow(main);
        // The centre's first fragment holds the message list and its no-data page.
        View list = ((FragmentActivity) center).getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rv = list.findViewById(R.id.rv_msg_list);
        assertEquals(View.GONE, list.findViewById(R.id.ll_nodata_page).getVisibility());
        View row = rv.getChildAt(0);
        assertEquals("燃气-厨房", ((TextView) row.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btv_statis).getVisibility());
        row.findViewById(R.id.bll_item_info_btn).performClick();
        Activity info = follow(center);
        assertEquals("科技园消防项目", text(info, R.id.tv_prej_name));
        assertEquals("燃气浓度超标\n浓度 12%LEL", text(info, R.id.tv_reason));
        // readBy is checked as JSON text for the quoted id, for example "11", which shows the
        // server recorded the read.
        assertTrue(store("alarms", 0).getAsJsonArray("readBy").toString().contains("\"" + id + "\""));
    }

    // The Mine tab shows profile, wallet, renewal counts, project / patrol counts, unread badge, assigned alarms.
    @Test
    public void overviewFactory() throws Exception {
        overview(mine("factory01", true), "王工", "13800000001", "5000.00", "1200.00", "800", "300", "11", "12");
    }

    @Test
    public void overviewAgents() throws Exception {
        overview(mine("agent01", false), "李经理", "13800000002", "1000.00", "300.00", "500", "200", "12", "11");
    }

    /**
     * shown holds name, phone, balance, paid total, SIM count, voice count and project count in
     * the order of ids, then the device total at index 7. The fragment loop keeps the last
     * MineFragment found.
     */
    private void overview(Activity main, String... shown) {
        View tab = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            tab = f.getClass().getSimpleName().equals("MineFragment") ? f.getView() : tab;
        }
        int[] ids = {R.id.tv_user_name, R.id.tv_user_phone, R.id.tv_balance_total, R.id.tv_pay_otal, R.id.tv_sim_count,
                R.id.tv_voice_count, R.id.tv_prej_cuont};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(tab, ids[i]));
        }
        // renewal: expired, within a week, total; patrols; alarms assigned to me / by me
        int[] counts = {R.id.tv_exprie_count, R.id.tv_week_expire_count, R.id.tv_device_total, R.id.tv_patrol_count,
                R.id.tv_give_assign_my_alarm, R.id.tv_my_assign_alarm};
        // All these counts are the same for both roles except the device total, which comes from
        // shown[7].
        String[] values = {"2", "2", shown[7], "6", "2", "2"};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(values[i], text(tab, counts[i]));
        }
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_unread).getVisibility());
    }

    // The five personal rows open their H5 pages.
    @Test
    public void personalPagesFactory() throws Exception {
        pages("factory01", true);
    }

    @Test
    public void personalPagesAgents() throws Exception {
        pages("agent01", false);
    }

    private void pages(String account, boolean factory) throws Exception {
        Activity main = mine(account, factory);
        int[] rows = {R.id.ll_info, R.id.ll_mypatrol, R.id.ll_setting, R.id.ll_give_assign_my_alarm, R.id.ll_my_assign_alarm};
        String[] names = {"infoMy", "mypatrol", "set", "sou", "zhi"};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            String u = url(follow(main));
            // Each row must load an H5 page under the server's base URL, and the trailing ?
            // requires a query string.
            assertTrue(u, u.startsWith(server.baseUrl() + "h5/" + names[i] + "?"));
        }
    }

    // FAQ list -> answer; feedback with a picked photo uploaded first.
    @Test
    public void faqAndFeedbackFactory() throws Exception {
        feedback("factory01", true);
    }

    @Test
    public void faqAndFeedbackAgents() throws Exception {
        feedback("agent01", false);
    }

    private void feedback(String account, boolean factory) throws Exception {
        Activity main = mine(account, factory);
        click(main, R.id.ll_function);
        Activity fb = follow(main);
        RecyclerView rv = fb.findViewById(R.id.rv_feedback_list);
        // The second FAQ row is checked by its text, then the first is opened and its question and
        // answer appear on the answer page.
        assertEquals("如何添加项目？", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_question)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.ll_question_item).performClick();
        Activity answer = follow(fb);
        assertEquals("设备离线怎么办？", text(answer, R.id.tv_question));
        assertEquals("请检查设备供电和网络信号，仍无法恢复请联系客服。", text(answer, R.id.tv_answer));

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA);
        // FileProvider keeps the roots it first read in a static map, but each test has its own directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Attaches a FileProvider for the app's authority, so content URIs for the photo file
        // resolve within this test.
        Robolectric.buildContentProvider(FileProvider.class)
                .create(fb.getPackageManager().resolveContentProvider("com.example.brjapp.fileprovider", 0));
        // An album photo, then a camera photo that replaces it: the camera writes where the FileProvider uri points.
        for (boolean camera : new boolean[]{false, true}) {
            click(fb, R.id.iv_select_image);
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(camera ? R.id.btn_select_camera : R.id.btn_select_from).performClick();
            idle();
            ShadowActivity.IntentForResult pick = Shadows.shadowOf(fb).getNextStartedActivityForResult();
            assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, pick.intent.getAction());
            // The album case writes photo.jpg in the cache directory and returns its file URI. The
            // camera case writes PhotoUtils.tempFile, where the capture intent's output URI
            // points.
            File photo = camera ? PhotoUtils.tempFile : new File(fb.getCacheDir(), "photo.jpg");
            if (camera) {
                assertEquals(PhotoUtils.getUri(fb), pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            }
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // An 8x8 JPEG at quality 90 gives the screen a real, decodable image to upload.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Shadows.shadowOf(fb).receiveResult(pick.intent, Activity.RESULT_OK,
                    camera ? new Intent() : new Intent().setData(Uri.fromFile(photo)));
            later(1000);
        }
        type(fb, R.id.et_advise, "报警声音太小");
        type(fb, R.id.et_phone, "13912345678");
        // btn_login is this screen's submit button. A successful submit shows a toast and closes
        // the screen.
        click(fb, R.id.btn_login);
        assertEquals("意见已反馈", toast());
        assertTrue(fb.isFinishing());
        JsonObject sent = store("suggestions", -1);
        assertEquals("报警声音太小", sent.get("content").getAsString());
        assertEquals("13912345678", sent.get("phone").getAsString());
        // The saved suggestion stores the uploaded file's URL, under the server's file/files/up
        // path, in its resouce field.
        assertTrue(sent.get("resouce").getAsString().startsWith(server.baseUrl() + "file/files/up"));
    }

    // About shows the version, checks for an update, lists release notes, opens one and the agreements.
    @Test
    public void about() throws Exception {
        Activity main = mine("factory01", true);
        click(main, R.id.ll_aboutus);
        Activity about = follow(main);
        assertEquals("1.0", text(about, R.id.tv_us_version));
        click(about, R.id.tv_check_version);
        // The check shows a dialog offering an update, because the installed version 1.0 is older
        // than the server's release.
        assertEquals("发现新版本，点击确认更新",
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(about, R.id.tv_login_agreement);
        assertTrue(url(follow(about)).startsWith(server.baseUrl() + "h5/agreement?"));
        click(about, R.id.tv_login_privacy);
        assertTrue(url(follow(about)).startsWith(server.baseUrl() + "h5/privacy?"));
        click(about, R.id.tv_functions);
        Activity notes = follow(about);
        RecyclerView rv = notes.findViewById(R.id.rv_list);
        assertEquals("示例应用更新，发布号:1.1.0", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_version)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.ll_question_item).performClick();
        assertEquals("新增设备续费和区域管理。", text(follow(notes), R.id.tv_remarks));
    }

    // The hotline row asks for CALL_PHONE and, once granted, starts the call.
    @Test
    public void hotlineFactory() throws Exception {
        hotline("factory01", true, "tel:13900000000");
    }

    @Test
    public void hotlineAgents() throws Exception {
        hotline("agent01", false, "tel:00000000000");
    }

    private void hotline(String account, boolean factory, String tel) throws Exception {
        Activity main = mine(account, factory);
        click(main, R.id.ll_phone);
        // The tap first starts the system permission request. The test then grants CALL_PHONE and
        // delivers the result directly, using the recorded request code.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Shadows.shadowOf(main).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Intent call = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(tel, call.getDataString());
    }

    // The notification screen shows the receive switches as the server holds them and changes them there.
    @Test
    public void noticeFactory() throws Exception {
        login("factory01", true);
        Activity n = start(NoticeActivity.class);
        // The list reads msg, public, voice and alarmsound, in the order of ids in switches.
        assertEquals("[true, true, true, false]", switches(n));
        click(n, R.id.switch_msg);
        click(n, R.id.switch_alarmsound);
        assertEquals("[false, true, true, true]", switches(n));
        // Turning msg off and alarmsound on gives shortMessageState 0 and soundSwitch 1 in the
        // account at store index 0. That shows which stored field each switch writes.
        assertEquals("{\"voiceState\":1,\"oaState\":1,\"shortMessageState\":0,\"soundSwitch\":1}", cfg(0));
        click(n, R.id.switch_msg);
        click(n, R.id.switch_alarmsound);
        // Toggling both switches back restores shortMessageState 1 and soundSwitch 0 on the
        // server.
        assertEquals("{\"voiceState\":1,\"oaState\":1,\"shortMessageState\":1,\"soundSwitch\":0}", cfg(0));
    }

    @Test
    public void noticeAgents() throws Exception {
        login("agent02", false);
        Activity n = start(com.example.brjapp.mvp.agents.view.activity.setting.NoticeActivity.class);
        // Public goes from on to off and voice from off to on. The store entry at index 2 then
        // shows voiceState 1 and oaState 0.
        assertEquals("[false, true, false, false]", switches(n));
        click(n, R.id.switch_voice);
        click(n, R.id.switch_public);
        assertEquals("[false, false, true, false]", switches(n));
        assertEquals("{\"voiceState\":1,\"oaState\":0,\"shortMessageState\":0,\"soundSwitch\":0}", cfg(2));
    }

    /**
     * Returns the checked states in the order of ids, formatted by List.toString as, for example,
     * "[true, false, true, false]".
     */
    private static String switches(Activity n) {
        int[] ids = {R.id.switch_msg, R.id.switch_public, R.id.switch_voice, R.id.switch_alarmsound};
        List<Boolean> on = new ArrayList<>();
        for (int id : ids) {
            on.add(((CompoundButton) n.findViewById(id)).isChecked());
        }
        return on.toString();
    }

    /**
     * The cfg is compared as JSON text, so both field order and values must match.
     */
    private static String cfg(int account) {
        return store("accounts", account).get("cfg").toString();
    }

    // Rules of the message centre: no alarms shows the empty page and no badge; more than a page loads the rest on scrolling.
    @Test
    public void messageListEmptyThenPaged() throws Exception {
        answersLater();
        // agent02 starts with no alarms, so the unread badge is invisible and the centre opens on
        // its no-data page.
        Activity main = mine("agent02", false);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_unread).getVisibility());
        click(main, R.id.ll_fg_mine_msg);
        Fragment msg = ((FragmentActivity) follow(main)).getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, msg.getView().findViewById(R.id.ll_nodata_page).getVisibility());
        synchronized (server) {
            // Twelve copies of the first alarm get ids 90 to 911, deviceId 414 and policeTime
            // seconds 10 to 21. store returns a fresh copy on each pass, so every added row is a
            // separate object.
            for (int i = 0; i < 12; i++) {
                JsonObject a = store("alarms", 0);
                a.addProperty("id", "9" + i);
                a.addProperty("deviceId", "414");
                a.addProperty("policeTime", "2024-01-01 00:00:" + (10 + i));
                server.store().getAsJsonArray("alarms").add(a);
            }
        }
        try {
            ((SwipeRefreshLayout.OnRefreshListener) msg).onRefresh();
            later(1000);
            RecyclerView rv = msg.getView().findViewById(R.id.rv_msg_list);
            assertEquals(View.GONE, msg.getView().findViewById(R.id.ll_nodata_page).getVisibility());
            // The first page holds 10 alarms plus one extra item; scrolling to position 10 loads
            // the other two, giving 12 + 1.
            assertEquals(10 + 1, rv.getAdapter().getItemCount());
            rv.scrollToPosition(10);
            later(3000);
            assertEquals(12 + 1, rv.getAdapter().getItemCount());
        } finally {
            synchronized (server) {
                JsonArray all = server.store().getAsJsonArray("alarms");
                for (int i = 0; i < 12; i++) {
                    // The added rows were appended last, so removing the last twelve by position
                    // restores the seeded list.
                    all.remove(all.size() - 1);
                }
            }
        }
    }

    // Rules of the feedback: empty text is refused in both roles; the photo is optional; a question gone from the server shows nothing.
    @Test
    public void feedbackRules() throws Exception {
        login("factory01", true);
        int sent = suggestions();
        // Both roles' feedback screens must refuse an empty suggestion with a toast and send
        // nothing, so the stored count stays unchanged.
        for (Class<? extends Activity> screen : Arrays.asList(FunctionFeedbackActivity.class,
                com.example.brjapp.mvp.agents.view.activity.setting.FunctionFeedbackActivity.class)) {
            Activity fb = start(screen);
            type(fb, R.id.et_phone, "13912345678");
            click(fb, R.id.btn_login);
            assertEquals("请填写反馈建议", toast());
            assertEquals(sent, suggestions());
        }
        Activity fb = start(FunctionFeedbackActivity.class);
        type(fb, R.id.et_advise, "没有图片");
        click(fb, R.id.btn_login);
        // Without a photo, the suggestion is saved with an empty resouce.
        assertEquals("", store("suggestions", -1).get("resouce").getAsString());
        synchronized (server) {
            // liveFirst returns the live row, so renaming the first FAQ's id makes its lookup find
            // nothing until the finally block sets the id back to 1.
            liveFirst("faqs").addProperty("id", "gone");
        }
        try {
            ((RecyclerView) fb.findViewById(R.id.rv_feedback_list)).getChildAt(0).findViewById(R.id.ll_question_item).performClick();
            Activity answer = follow(fb);
            // Joining both texts checks in one assertion that the question and the answer are both
            // empty.
            assertEquals("", text(answer, R.id.tv_question) + text(answer, R.id.tv_answer));
        } finally {
            synchronized (server) {
                liveFirst("faqs").addProperty("id", "1");
            }
        }
    }

    private static JsonObject liveFirst(String list) {
        return server.store().getAsJsonArray(list).get(0).getAsJsonObject();
    }

    // Rule of About: with the newest release installed the check says so.
    @Test
    public void updateCheckWhenLatest() throws Exception {
        login("agent01", false);
        Activity about = start(AboutUsActivity.class);
        // With versionsCode set to 100 after About has started, the check must report that the
        // newest version is installed.
        PPayApp.versionsCode = "100";
        click(about, R.id.tv_check_version);
        assertEquals("当前已是最新版本", toast());
    }

    // Rule of the hotline: a refused permission places no call.
    @Test
    public void hotlineDenied() throws Exception {
        Activity main = mine("factory01", true);
        click(main, R.id.ll_phone);
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
        // The permission request activity is taken off the queue, so the final null check sees
        // only what was started after the denial.
        Shadows.shadowOf(main).getNextStartedActivity();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    private static int suggestions() {
        synchronized (server) {
            // Reads the number of stored suggestions under the server's lock, before and after a
            // submit.
            return server.store().getAsJsonArray("suggestions").size();
        }
    }
}
