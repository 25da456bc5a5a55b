/*
 * Tests the home tab against the test server for agent and factory logins, most of them repeating
 * the same steps for both roles. They cover the header, banner, alarm and patrol lists, the
 * warning bar with its looping sound, news search and articles, the shortcut pages and device
 * import by scanning. Reads and edits of the shared JSON store take the server's lock. Tests that
 * add rows remove them in a finally block, so later rounds and tests see the seeded data. Helpers
 * click a control, follow the activity it starts, then read the WebView's last URL or feed a
 * scanner result back to the host.
 */
package com.example.brjapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.brjapp.mvp.factory.view.activity.WebviewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.king.zxing.CaptureActivity;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeJobsTest extends AppTestBase {

    /**
     * Expected header names for the two roles, compared with tv_main_home_name after login.
     */
    private static final String AGENT_NAME = "示例代理商";
    private static final String FACTORY_NAME = "示例工厂有限公司";

    /**
     * Runs before every test, so any test that starts the alarm sound finds R.raw.warns
     * registered, with a 1000 ms duration and no preparation delay.
     */
    @Before
    public void playableSound() {
        // Robolectric plays a media source only when it is told the source's length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.warns), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void companyNameAndUnreadBadge() throws Exception {
        // The agent account (false) runs first, then the factory account (true), each with a fresh
        // login that passes the matching role flag.
        for (boolean factory : new boolean[]{false, true}) {
            Activity main = login(factory ? "factory01" : "agent01", factory);
            assertEquals(factory ? FACTORY_NAME : AGENT_NAME, text(main, R.id.tv_main_home_name));
            assertEquals(View.VISIBLE, main.findViewById(R.id.tv_msg_count).getVisibility());
        }
    }

    @Test
    public void bannerTurns() throws Exception {
        for (boolean factory : new boolean[]{false, true}) {
            Activity main = login(factory ? "factory01" : "agent01", factory);
            // The banner's first child must be its ViewPager. With two pages the turn wraps: item
            // 0 moves to (0+1)%2 = 1, and item 1 moves to (1+1)%2 = 0.
            ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_top)).getChildAt(0);
            assertEquals(2, pager.getAdapter().getCount());
            int first = pager.getCurrentItem();
            // After 3000 ms the pager must have moved exactly one page on from where it started.
            later(3000);
            assertEquals((first + 1) % 2, pager.getCurrentItem());
        }
    }

    @Test
    public void alarmsWarningBarAndLoopingSound() throws Exception {
        for (boolean factory : new boolean[]{false, true}) {
            // The sound switch is set in the account's cfg before login, so the home page already
            // finds it on when it loads.
            sound(factory ? "factory01" : "agent01", 1);
            Activity main = login(factory ? "factory01" : "agent01", factory);
            RecyclerView alarms = main.findViewById(R.id.list_main);
            assertEquals(5, alarms.getAdapter().getItemCount());
            assertTrue(firstRow(alarms).contains("1号楼1层厨房"));
            assertEquals("5", text(main, R.id.tv_police_count));
            assertEquals(View.VISIBLE, main.findViewById(R.id.bll_warn_msg).getVisibility());
            assertTrue(texts(main.findViewById(R.id.bll_warn_msg)).contains("5条报警消息待处理，请及时查看"));
            // Both checks read the role's static player, so they hold only after the warning bar
            // has started the sound.
            assertTrue(player(factory).isPlaying());
            assertTrue(player(factory).isLooping());
            // Closing the bar must both hide it and stop the sound; the later checks depend on
            // that.
            click(main, R.id.iv_close_warns);
            assertEquals(View.GONE, main.findViewById(R.id.bll_warn_msg).getVisibility());
            assertFalse(player(factory).isPlaying());
            // A sixth alarm arrives while the page still holds five: the bar comes back.
            JsonObject alarm;
            // A deep copy of alarm 501 gives the new row every field the client reads, without
            // sharing the object that already sits in the array.
            synchronized (server) {
                alarm = row("alarms", "id", "501").deepCopy();
                server.store().getAsJsonArray("alarms").add(alarm);
            }
            // The finally block takes the added alarm out even if an assertion fails, so the next
            // role again starts with five alarms.
            try {
                // Refreshing while the bar is closed and the count rises from 5 to 6 must bring
                // the bar back.
                refreshAll(main);
                later(800);
                assertEquals("6", text(main, R.id.tv_police_count));
                assertEquals(View.VISIBLE, main.findViewById(R.id.bll_warn_msg).getVisibility());
            } finally {
                synchronized (server) {
                    server.store().getAsJsonArray("alarms").remove(alarm);
                }
            }
            // The switch goes back to 0 at the end of each round.
            sound(factory ? "factory01" : "agent01", 0);
        }
    }

    @Test
    public void patrolAndAlarmRowsOpenTheirPages() throws Exception {
        for (boolean factory : new boolean[]{false, true}) {
            Activity main = login(factory ? "factory01" : "agent01", factory);
            // openRow taps the first row's bll_btn and returns the URL the opened WebView loaded.
            // The record query parameter must carry that row's location text.
            Uri patrol = openRow(main, R.id.list_patrol);
            assertEquals("/h5/patrolItem", patrol.getPath());
            assertTrue(patrol.getQueryParameter("record").contains("1号楼1层"));
            Uri police = openRow(main, R.id.list_main);
            assertEquals("/h5/policeItem", police.getPath());
            assertTrue(police.getQueryParameter("record").contains("1号楼1层厨房"));
        }
    }

    @Test
    public void newsSearchPagingAndArticle() throws Exception {
        for (boolean factory : new boolean[]{false, true}) {
            Activity main = login(factory ? "factory01" : "agent01", factory);
            RecyclerView news = main.findViewById(R.id.rv_consult);
            assertEquals(5, news.getAdapter().getItemCount());
            assertTrue(firstRow(news).contains("消防安全月活动启动"));
            // From here replies arrive later through the main looper, so the search page builds
            // its list only after its request has gone out.
            answersLater();
            click(main, R.id.tv_more);
            Activity search = follow(main);
            RecyclerView found = search.findViewById(R.id.list_main);
            // A full first page holds ten rows; scrolling to the end then fetches the remaining
            // two.
            assertEquals(10, rows(found));
            assertEquals(View.GONE, search.findViewById(R.id.ll_nodata_page).getVisibility());
            loadMore(found);
            assertEquals(12, rows(found));
            // The keyword 巡检 narrows the list to a single row, and the no-data page must stay
            // hidden.
            search(search, "巡检");
            assertEquals(1, rows(found));
            assertEquals(View.GONE, search.findViewById(R.id.ll_nodata_page).getVisibility());
            found.getChildAt(0).findViewById(R.id.ll_btn_conslut).performClick();
            Activity article = follow(search);
            assertEquals("新能源电站巡检要点", text(article, R.id.tv_titles));
            assertEquals("作者：技术部", text(article, R.id.tv_author));
            assertTrue(text(article, R.id.tv_content).contains("逆变器"));
        }
    }

    @Test
    public void shortcutsOpenH5Pages() throws Exception {
        for (boolean factory : new boolean[]{false, true}) {
            Activity main = login(factory ? "factory01" : "agent01", factory);
            // Some pages have two entry points: bll_patrol_btn and tv_alarm_wait both open
            // partolList, and bll_police_btn and tv_user_manage both open waitAlarm. Each control
            // is checked on its own.
            assertEquals("/h5/userMange", page(main, R.id.ll_user_namage).getPath());
            assertEquals("/h5/partolList", page(main, R.id.bll_patrol_btn).getPath());
            assertEquals("/h5/partolList", page(main, R.id.tv_alarm_wait).getPath());
            assertEquals("/h5/waitAlarm", page(main, R.id.bll_police_btn).getPath());
            assertEquals("/h5/waitAlarm", page(main, R.id.tv_user_manage).getPath());
        }
    }

    @Test
    public void agentScanImportsDevice() throws Exception {
        // The camera is granted before the tap, so the scanner opens at once instead of the
        // permission request shown in scanRefusals.
        grantCamera();
        Activity main = login("agent01", false);
        click(main, R.id.iv_sacn_code);
        scan(main, "860000000000013");
        assertEquals("设备导入成功！", toast());
        // A successful import must also change the device row on the server, where its agentId
        // becomes 2.
        synchronized (server) {
            assertEquals("2", row("devices", "serialNo", "860000000000013").get("agentId").getAsString());
        }
    }

    @Test
    public void factoryScanResultIsNotUsed() throws Exception {
        // No permission is granted here. For a factory login, a scan started from the home icon
        // must show no toast and no dialog, and the device keeps agentId 3.
        Activity main = login("factory01", true);
        click(main, R.id.iv_sacn_code);
        scan(main, "860000000000014");
        assertNull(toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        synchronized (server) {
            assertEquals("3", row("devices", "serialNo", "860000000000014").get("agentId").getAsString());
        }
    }

    @Test
    public void factoryRegistersDeviceByScan() throws Exception {
        grantCamera();
        Activity main = login("factory01", true);
        // Position 1 in the product popup is 燃气 G1 (pickProduct checks this). The registered
        // device must end up with productId 32.
        pickProduct(main, 1);
        scan(main, "860000000000077");
        assertEquals("设备导入成功！", toast());
        synchronized (server) {
            assertEquals("32", row("devices", "serialNo", "860000000000077").get("productId").getAsString());
        }
    }

    @Test
    public void emptyHomeAndNoSound() throws Exception {
        // agent02 has no unread messages, alarms or patrols, so the badges are invisible and the
        // lists and the warning bar are gone.
        Activity empty = login("agent02", false);
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.tv_msg_count).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.list_main).getVisibility());
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.tv_police_count).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.bll_warn_msg).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.list_patrol).getVisibility());
        // A new alarm and patrol report arrive; a pull-to-refresh shows both lists again.
        JsonObject alarm, patrol;
        // The copied alarm and patrol get deviceId 414 and projectId 113, so that after the
        // refresh they show up in agent02's lists, as the checks below require.
        synchronized (server) {
            alarm = row("alarms", "id", "501").deepCopy();
            patrol = row("patrols", "id", "601").deepCopy();
            alarm.addProperty("deviceId", "414");
            alarm.addProperty("projectId", "113");
            patrol.addProperty("projectId", "113");
            server.store().getAsJsonArray("alarms").add(alarm);
            server.store().getAsJsonArray("patrols").add(patrol);
        }
        try {
            ((SwipeRefreshLayout.OnRefreshListener) ((FragmentActivity) empty).getSupportFragmentManager()
                    .findFragmentByTag(com.example.brjapp.mvp.agents.view.fragment.MainFragment.class.getName())).onRefresh();
            later(800);
            assertEquals("1", text(empty, R.id.tv_police_count));
            // Both lists become visible again, each holding just the one added row.
            for (int list : new int[]{R.id.list_main, R.id.list_patrol}) {
                assertEquals(View.VISIBLE, empty.findViewById(list).getVisibility());
                assertEquals(1, rows(empty.findViewById(list)));
            }
        } finally {
            synchronized (server) {
                server.store().getAsJsonArray("alarms").remove(alarm);
                server.store().getAsJsonArray("patrols").remove(patrol);
            }
        }
        // With agent01's sound switched off, the warning bar still appears but the player must not
        // start.
        sound("agent01", 0);
        Activity quiet = login("agent01", false);
        assertEquals(View.VISIBLE, quiet.findViewById(R.id.bll_warn_msg).getVisibility());
        assertFalse(player(false).isPlaying());
    }

    @Test
    public void newsSearchWithoutResult() throws Exception {
        Activity main = login("agent01", false);
        answersLater();
        click(main, R.id.tv_more);
        Activity search = follow(main);
        // A keyword that matches nothing gives zero rows and shows the no-data page.
        search(search, "没有这条资讯");
        assertEquals(0, rows(search.findViewById(R.id.list_main)));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_nodata_page).getVisibility());
    }

    @Test
    public void scanRefusals() throws Exception {
        Activity main = login("agent01", false);
        click(main, R.id.iv_sacn_code);
        // Without the camera permission, the tap starts the system permission request for both
        // CAMERA and READ_MEDIA_IMAGES.
        Intent ask = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES"),
                Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        // Only CAMERA is granted before the request is answered, and no scanner may start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Shadows.shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent());
        idle();
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        // With both permissions granted, an unknown serial number is reported in a dialog that
        // shows the code and the error.
        grantCamera();
        click(main, R.id.iv_sacn_code);
        scan(main, "869999999999999");
        assertEquals("869999999999999,设备不存在: 869999999999999", message());
        Activity factory = login("factory01", true);
        // The factory picks product 0 and scans a serial number that already exists, so a dialog
        // rejects it.
        pickProduct(factory, 0);
        scan(factory, "860000000000001");
        assertEquals("设备编号无效或已存在: 860000000000001", message());
    }

    /** Answers reach the screen through the main looper after the caller has gone on, as on a device. */
    private static java.util.List<String> firstRow(RecyclerView list) {
        // Waiting 50 ms lets replies already posted to the main looper bind the first row before
        // its texts are read.
        later(50);
        return texts(list.getChildAt(0));
    }

    /**
     * Counts data rows without a trailing footer. If the last item's view type differs from the
     * first's, the last item is not counted: 13 items ending in a footer count as 12. A single
     * item is compared with itself and counts as 1, and an empty adapter gives 0.
     */
    private static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int n = adapter.getItemCount();
        return n > 0 && adapter.getItemViewType(n - 1) != adapter.getItemViewType(0) ? n - 1 : n;
    }

    /**
     * Writes cfg.soundSwitch (0 or 1) on the live account row under the server's lock, so the next
     * login reads the new value.
     */
    private static void sound(String account, int on) {
        synchronized (server) {
            row("accounts", "account", account).getAsJsonObject("cfg").addProperty("soundSwitch", on);
        }
    }

    /**
     * Returns the static player held by each role's MainFragment; the agents' field is named
     * mediaPlayer1.
     */
    private static android.media.MediaPlayer player(boolean factory) {
        return factory ? com.example.brjapp.mvp.factory.view.fragment.MainFragment.mediaPlayer
                : com.example.brjapp.mvp.agents.view.fragment.MainFragment.mediaPlayer1;
    }

    /**
     * Linear search that compares each row's field as a string and returns the first match. The
     * live object comes back, so edits change the store, and callers take the server's lock around
     * it. When nothing matches, the test fails with the table, key and value in the message.
     */
    private static JsonObject row(String table, String key, String value) {
        for (JsonElement e : server.store().getAsJsonArray(table)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + table + " with " + key + "=" + value);
    }

    private static Uri openRow(Activity main, int list) throws Exception {
        ((RecyclerView) main.findViewById(list)).getChildAt(0).findViewById(R.id.bll_btn).performClick();
        // follow returns the activity the click started, and loaded then reads the URL it opened.
        return loaded(follow(main));
    }

    private static Uri page(Activity main, int id) throws Exception {
        click(main, id);
        return loaded(follow(main));
    }

    /**
     * Asserts that the followed screen is WebviewActivity before parsing the shadow WebView's last
     * loaded URL into a Uri for path and query checks.
     */
    private static Uri loaded(Activity web) {
        assertTrue(web instanceof WebviewActivity);
        return Uri.parse(Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * Scrolls to the last adapter position, which triggers loading the next page. idle runs the
     * queued work, and 800 ms lets the reply arrive and bind.
     */
    private static void loadMore(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        later(800);
    }

    private static void search(Activity search, String keyWord) {
        EditText box = search.findViewById(R.id.bet_search_item);
        box.setText(keyWord);
        // Only an ACTION_DOWN Enter is dispatched; the search is expected to start on the key
        // press.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private static void grantCamera() {
        // Grants both permissions that the scan request asks for (see scanRefusals), so the
        // scanner opens without a prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.READ_MEDIA_IMAGES");
    }

    private static void pickProduct(Activity main, int position) {
        // The product picker is opened from the Mine tab: lil_my switches tabs, then ll_sacn_code
        // shows a popup whose ListView lists the products.
        click(main, R.id.lil_my);
        click(main, R.id.ll_sacn_code);
        ListView menu = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("燃气 G1", menu.getAdapter().getItem(1));
        // The click goes through the ListView with a null view and uses the position as the id,
        // which is enough to fire its item listener.
        menu.performItemClick(null, position, position);
        idle();
    }

    /** Types the code into the stand-in scanner the host opened and hands its answer back. */
    private static void scan(Activity host, String code) {
        // The host must have started CaptureActivity; that same request intent is reused to start
        // it and to route the result back.
        Intent request = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        CaptureActivity capture = start(CaptureActivity.class, request);
        // In the scanner's content root, child 0 is the text field for the code and child 1 is the
        // button that returns it.
        ViewGroup root = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(code);
        root.getChildAt(1).performClick();
        // The scanner's result code and intent are delivered to the host as the answer to the
        // original request, and idle then runs the host's handling.
        Shadows.shadowOf(host).receiveResult(request, Shadows.shadowOf(capture).getResultCode(),
                Shadows.shadowOf(capture).getResultIntent());
        idle();
    }

    private static String message() {
        // Reads the message of the most recent alert dialog as plain text.
        return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
