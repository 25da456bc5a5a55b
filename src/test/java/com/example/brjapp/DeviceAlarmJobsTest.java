/*
 * Drives the job screens of both roles by logging in as factory01 or agent01. It checks the device
 * tabs and their paging, the alarm tab's counters and H5 pages, and the patrol map with its
 * clustered pins. It also covers the search, nearby and project sheets, and two screens started
 * directly. Most cases share one private step method run for both accounts, differing only in
 * expected counts. Before each test, answers go back onto the main looper and brjapp.location is
 * set to FIX. Tests that change server data edit the server's JSON store under its lock and
 * restore it in finally, so later tests of the class see the original rows.
 */
package com.example.brjapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.example.brjapp.mvp.agents.view.activity.SafetyPatrolActivity;
import com.example.brjapp.mvp.factory.model.project.RecordsProject;
import com.example.brjapp.mvp.factory.view.activity.ItemInfoActivity;
import com.example.brjapp.mvp.factory.view.activity.TestLocationActivity;
import com.example.brjapp.mvp.factory.view.activity.patrol.cluster.ClusterItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: devices tab, alarm tab, patrol map and its sheets, location screens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceAlarmJobsTest extends AppTestBase {

    /**
     * Latitude,longitude in the four-decimal form that at() produces, so it compares directly with
     * a camera target; patrolMap expects the locate button to centre the map here.
     */
    private static final String FIX = "22.5300,114.0500";
    /** The centre of the box around the projects that both accounts see on the patrol map. */
    private static final String PROJECTS_CENTRE = "22.6165,114.1150";

    @Before
    public void answersOnMainLooper() {
        // As on a device, answers reach the screen after the code that sent the request has run on.
        answersLater();
        // Tests may override the property before their first screen starts.
        System.setProperty("brjapp.location", FIX);
    }

    @After
    public void noFix() {
        // Cleared so that other test classes do not inherit it.
        System.clearProperty("brjapp.location");
    }

    // ---- devices ----

    @Test
    public void devicesFactory_typeTabsProjectImeiPagingStates() throws Exception {
        // factory01 ends with 14 devices after paging, agent01 with 12.
        devices("factory01", true, 14);
    }

    @Test
    public void devicesAgent_typeTabsProjectImeiPagingStates() throws Exception {
        devices("agent01", false, 12);
    }

    // ---- alarm tab ----

    @Test
    public void alarmTabFactory_countersTypeTreeSettingsAndPendingH5() throws Exception {
        FragmentActivity main = tab("factory01", true, R.id.lil_alarm);
        // The same counter values are expected for both accounts.
        assertEquals("2", text(main, R.id.tv_pre_count));
        assertEquals("5", text(main, R.id.tv_pilice_count));
        List<String> tree = texts(main.findViewById(R.id.rv_alarm_data));
        // texts() reads the tree depth first, so this is every visible label in screen order.
        assertEquals(Arrays.asList("消防类", "智能烟感", "燃气探测", "门磁", "能源类", "电气火灾", "水压监测"), tree);

        // Tapping a type opens the settings H5 page for that type, with the type's id, 12, in the
        // query.
        clickText(main.findViewById(R.id.rv_alarm_data), "燃气探测");
        Uri page = h5(main);
        assertEquals("alarmSetting", page.getLastPathSegment());
        assertEquals("12", page.getQueryParameter("id"));
        // The pending button opens another H5 page the same way.
        click(main, R.id.bll_alarm_wait);
        assertEquals("waitAlarm", h5(main).getLastPathSegment());
    }

    @Test
    public void alarmTabAgent_countersAndPendingH5() throws Exception {
        FragmentActivity main = tab("agent01", false, R.id.lil_alarm);
        assertEquals("2", text(main, R.id.tv_pre_count));
        assertEquals("5", text(main, R.id.tv_pilice_count));
        click(main, R.id.bll_alarm_wait);
        assertEquals("waitAlarm", h5(main).getLastPathSegment());
    }

    // ---- patrol map ----

    @Test
    public void patrolMapFactory_clustersStatsLocateRefresh() throws Exception {
        // The two strings are the expected project and device counts in the statistics bar.
        patrolMap("factory01", true, "11", "10");
    }

    @Test
    public void patrolMapAgent_clustersStatsLocateRefresh() throws Exception {
        patrolMap("agent01", false, "12", "11");
    }

    // ---- search and nearby ----

    @Test
    public void patrolSearchAndNearbyFactory() throws Exception {
        searchAndNearby("factory01", true);
    }

    @Test
    public void patrolSearchAndNearbyAgent() throws Exception {
        searchAndNearby("agent01", false);
    }

    // ---- project patrol card ----

    @Test
    public void patrolCardFactory() throws Exception {
        patrolCard("factory01", true);
    }

    @Test
    public void patrolCardAgent() throws Exception {
        patrolCard("agent01", false);
    }

    // ---- screens started by nothing ----

    @Test
    public void testLocationFactory_showsTheGivenPosition() {
        // Overrides the @Before value before the screen starts. The expected text is the address
        // for the point followed by the point at six decimals.
        System.setProperty("brjapp.location", "30.2595,120.1300");
        Activity screen = start(TestLocationActivity.class);
        assertEquals("浙江省杭州市西湖区 (30.259500,120.130000)", text(screen, R.id.tv_content));
    }

    @Test
    public void safetyPatrolAgent_opens() {
        Activity screen = start(SafetyPatrolActivity.class);
        // Only checks that this label appears among the window's visible texts.
        assertTrue(texts(screen.getWindow().getDecorView()).contains("安全巡查"));
    }

    // ---- rules and error paths ----

    @Test
    public void deviceRules_noMatchAllProjectsAgainAndRefusal() throws Exception {
        FragmentActivity main = tab("factory01", true, R.id.lil_device);
        // With an IMEI that matches nothing, the all-types page has no rows and its parent shows
        // the no-data view.
        type(main, R.id.et_imei, "999");
        click(main, R.id.btn_imei_search);
        RecyclerView all = page(main, "");
        assertEquals(0, rows(all));
        assertEquals(View.VISIBLE, ((View) all.getParent()).findViewById(R.id.ll_nodata_page).getVisibility());

        type(main, R.id.et_imei, "");
        // Picking project row 2 and then row 0 returns to the first entry and a full first page of
        // 10.
        pickProject(main, 2);
        pickProject(main, 0);
        assertEquals("全部项目", text(main, R.id.tv_prej_select));
        assertEquals(10, rows(page(main, "")));

        // Swaps the server's tokenSecret under its lock. The fourth tab, whose page has type 13,
        // must then come up empty with its no-data view.
        String secret;
        synchronized (server) {
            secret = server.store().get("tokenSecret").getAsString();
            server.store().addProperty("tokenSecret", "changed");
        }
        try {
            ((TabLayout) main.findViewById(R.id.tab_message_title)).getTabAt(3).select();
            idle();
            all = page(main, "13");
            assertEquals(0, rows(all));
            assertEquals(View.VISIBLE, ((View) all.getParent()).findViewById(R.id.ll_nodata_page).getVisibility());
        } finally {
            synchronized (server) {
                server.store().addProperty("tokenSecret", secret);
            }
        }
    }

    @Test
    public void patrolRules_noFixYetNoMatchNoPosition() throws Exception {
        // With the position 0,0, the nearby button only shows a toast.
        System.setProperty("brjapp.location", "0,0");
        FragmentActivity patrol = patrol("agent01", false);
        click(patrol, R.id.ll_btn_item);
        assertEquals("定位中，请稍后重试", toast());

        click(patrol, R.id.tv_search_poi);
        View search = sheet(patrol, "SearchItemDialog");
        ((TextView) search.findViewById(R.id.et_serach)).setText("不存在");
        search.findViewById(R.id.btn_item_search).performClick();
        idle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_nodata_page).getVisibility());

        ((TextView) search.findViewById(R.id.et_serach)).setText("空区域");
        search.findViewById(R.id.btn_item_search).performClick();
        idle();
        RecyclerView list = search.findViewById(R.id.rv_item_list);
        assertEquals(1, rows(list));
        pickRow(list, 0);
        assertEquals("没有经纬度", toast());
        assertTrue(patrol.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f.getClass().getSimpleName().equals("CheckInfoDialog")));
    }

    @Test
    public void patrolCardRules_noAlarmsPositionGone() throws Exception {
        FragmentActivity patrol = patrol("factory01", true);
        // find() returns the live store object, so clearing its longiLatitude changes what the
        // server answers until it is restored.
        JsonObject project = find("projects", "104");
        synchronized (server) {
            project.addProperty("longiLatitude", "");
        }
        try {
            // The pins were drawn before the edit, so the pin is still at the old position.
            View card = openCard(patrol, new LatLng(22.5400, 114.0580));
            assertEquals("项目04", text(card, R.id.tv_prej_name));
            // A project with no alarms shows 0 devices and the no-data view, and navigation gives
            // a toast.
            assertEquals("0台", text(card, R.id.tv_police_device_num));
            assertEquals(View.VISIBLE, card.findViewById(R.id.ll_nodata_page).getVisibility());
            card.findViewById(R.id.iv_navigation).performClick();
            idle();
            assertEquals("当前项目没有经纬度", toast());
        } finally {
            synchronized (server) {
                // Stored longitude first, the reverse of the latitude,longitude order that at()
                // prints.
                project.addProperty("longiLatitude", "114.0580,22.5400");
            }
        }
        // A project gone from the server after the pins were drawn: its card opens, navigation does nothing.
        for (boolean factory : new boolean[]{true, false}) {
            FragmentActivity again = patrol(factory ? "factory01" : "agent01", factory);
            synchronized (server) {
                // The id is changed after the pins are drawn and put back through the same object,
                // since find("projects", "104") would no longer match it.
                project.addProperty("id", "gone");
            }
            try {
                View card = openCard(again, new LatLng(22.5400, 114.0580));
                // Comparing the latest popup before and after the tap shows that navigation opened
                // none.
                PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                card.findViewById(R.id.iv_navigation).performClick();
                idle();
                assertSame(shown, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
            } finally {
                synchronized (server) {
                    project.addProperty("id", "104");
                }
            }
        }
    }

    // ---- shared steps ----

    private void devices(String account, boolean factory, int devices) throws Exception {
        FragmentActivity main = tab(account, factory, R.id.lil_device);
        // An all-types tab comes first, then one tab per device type.
        assertEquals(Arrays.asList("全部", "智能烟感", "燃气探测", "门磁", "电气火灾", "水压监测"), tabs(main));
        RecyclerView all = page(main, "");
        assertEquals(10, rows(all));
        // Rows 0, 2 and 3 differ in light icon, signal icon and alarm dimming.
        assertRow(all, 0, R.drawable.svg_icon_light, R.drawable.sign_e, false);
        assertRow(all, 2, R.drawable.svg_icon_light, R.drawable.sign_b, true);
        assertRow(all, 3, R.drawable.svg_icon_unlight, R.drawable.sign_wu, false);
        // Scrolling to the end of the first page makes the next page load; later(2000) lets the
        // delayed load finish.
        all.scrollToPosition(10);
        later(2000);
        assertEquals(devices, rows(page(main, "")));
        // The type 11 tab holds 5 of them.
        assertEquals(5, rows(page(main, "11")));

        // Project row 2 narrows the all-types list to its 4 devices.
        pickProject(main, 2);
        assertEquals("光明新能源电站", text(main, R.id.tv_prej_select));
        all = page(main, "");
        assertEquals(4, rows(all));
        assertTrue(texts(all).contains("电气火灾-配电柜"));

        type(main, R.id.et_imei, "0000000007");
        click(main, R.id.btn_imei_search);
        all = page(main, "");
        // The texts are the one matching device's name and IMEI line, then the list's end text.
        assertEquals(Arrays.asList("电气火灾-配电柜", "IMEI 860000000000007", "没有更多数据了"), texts(all));
        assertRow(all, 0, R.drawable.svg_icon_light, R.drawable.sign_d, true);
        // The IMEI filter also applies to the type 11 tab.
        assertEquals(0, rows(page(main, "11")));
    }

    private void patrolMap(String account, boolean factory, String projects, String devices) throws Exception {
        FragmentActivity patrol = patrol(account, factory);
        assertEquals(projects, text(patrol, R.id.tv_proj_count));
        assertEquals(devices, text(patrol, R.id.tv_device_count));
        assertEquals("5", text(patrol, R.id.tv_police_count));
        AMap map = map(patrol);
        assertEquals(PROJECTS_CENTRE, at(map.getCameraPosition().target));
        assertEquals(11, projectsOnPins(map));
        // After pause and resume the pins still hold 11 projects, so resuming must not add them a
        // second time, which would give 22.
        backAgain(patrol);
        assertEquals(11, projectsOnPins(map));

        // Moves away first so that the locate button has to bring the camera back to FIX at zoom
        // 18.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30, 120), 5));
        click(patrol, R.id.iv_locate);
        assertEquals(FIX, at(map.getCameraPosition().target));
        assertEquals(18, map.getCameraPosition().zoom, 0);

        // Marking alarm 502 handled makes a refresh drop the count from 5 to 4; the state goes
        // back to 0 in finally.
        JsonObject handled = find("alarms", "502");
        synchronized (server) {
            handled.addProperty("state", 1);
        }
        try {
            click(patrol, R.id.iv_refresh);
            assertEquals("4", text(patrol, R.id.tv_police_count));
        } finally {
            synchronized (server) {
                handled.addProperty("state", 0);
            }
        }
        assertEquals(11, projectsOnPins(map));
        List<Marker> pins = map.getMapScreenMarkers();
        // Fewer pins than projects at zoom 9 means some pins cluster several projects.
        assertTrue(pins.size() < 11);
        for (Marker pin : pins) {
            boolean alarm = items(pin).stream().anyMatch(p -> p.getId().equals("101") || p.getId().equals("102"));
            Bitmap icon = pin.getOptions().getIcon().getBitmap();
            // Samples the icon at half its width and a sixth of its height. For a sample of
            // 0xFFE04030, red 0xE0 beats green 0x40, so that pin must hold project 101 or 102.
            int colour = icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 6);
            assertEquals(Integer.toHexString(colour), alarm, (colour >> 16 & 0xff) > (colour >> 8 & 0xff));
        }
    }

    private void searchAndNearby(String account, boolean factory) throws Exception {
        FragmentActivity patrol = patrol(account, factory);
        AMap map = map(patrol);
        click(patrol, R.id.tv_search_poi);
        View search = sheet(patrol, "SearchItemDialog");
        RecyclerView list = search.findViewById(R.id.rv_item_list);
        // Before any search, the sheet lists 11 projects for factory01 and 12 for agent01.
        assertEquals(factory ? 11 : 12, rows(list));
        ((TextView) search.findViewById(R.id.et_serach)).setText("不存在");
        search.findViewById(R.id.btn_item_search).performClick();
        idle();
        // No match leaves no laid-out rows.
        assertEquals(0, list.getChildCount());
        ((TextView) search.findViewById(R.id.et_serach)).setText("光明");
        search.findViewById(R.id.btn_item_search).performClick();
        idle();
        assertEquals(Arrays.asList("光明新能源电站", "广东省,深圳市,光明区"), texts(list).subList(0, 2));
        // Picking the first result centres the map on it and opens the project sheet for it.
        pickRow(list, 0);
        assertEquals("22.7480,113.9400", at(map.getCameraPosition().target));
        assertEquals("光明新能源电站", text(sheet(patrol, "CheckInfoDialog"), R.id.tv_prej_name));

        click(patrol, R.id.ll_btn_item);
        View near = sheet(patrol, "SelectItemDialog");
        list = near.findViewById(R.id.rv_item_list);
        // The first nearby row holds the name, the area and a distance text, in that order.
        List<String> first = texts(row(list, 0));
        assertEquals(Arrays.asList("科技园消防项目", "广东省,深圳市,南山区", "993m"), first.subList(0, 3));
        // Row 1 is picked, and the camera must move to its project's point.
        pickRow(list, 1);
        assertEquals("22.5400,114.0580", at(map.getCameraPosition().target));
    }

    private void patrolCard(String account, boolean factory) throws Exception {
        FragmentActivity patrol = patrol(account, factory);
        // Adds 12 copies of device 407, with ids "90"+i running from "900" to "9011", each with a
        // copy of alarm 502 pointing at it. This brings the card to 14 devices over two pages.
        synchronized (server) {
            for (int i = 0; i < 12; i++) {
                JsonObject device = find("devices", "407").deepCopy();
                device.addProperty("id", "90" + i);
                server.store().getAsJsonArray("devices").add(device);
                JsonObject alarm = find("alarms", "502").deepCopy();
                alarm.addProperty("deviceId", "90" + i);
                server.store().getAsJsonArray("alarms").add(alarm);
            }
        }
        View card;
        RecyclerView alarms;
        try {
            card = openCard(patrol, new LatLng(22.7480, 113.9400));
            alarms = card.findViewById(R.id.rv_alarm_list);
            // The first page holds 10; two scrolls with waits load the rest, 14 in all.
            assertEquals(10, rows(alarms));
            alarms.scrollToPosition(10);
            later(2000);
            alarms.scrollToPosition(14);
            later(2000);
            assertEquals(14, rows(alarms));
            backAgain(patrol);
            // Pause and resume reload the list from its first page.
            assertEquals(10, rows(alarms));
        } finally {
            // Removes the last 12 rows of each table, which holds only if nothing else appended
            // rows during the test.
            synchronized (server) {
                for (String table : new String[]{"devices", "alarms"}) {
                    JsonArray rows = server.store().getAsJsonArray(table);
                    for (int i = 0; i < 12; i++) {
                        rows.remove(rows.size() - 1);
                    }
                }
            }
        }
        // The card keeps the texts it loaded, so these checks still work after the store is
        // restored.
        assertEquals("光明新能源电站", text(card, R.id.tv_prej_name));
        assertEquals(",光明大道", text(card, R.id.tv_address));
        assertEquals("广东省,深圳市,光明区", text(card, R.id.tv_areaAddress));
        assertEquals("14台", text(card, R.id.tv_police_device_num));
        assertEquals(View.GONE, card.findViewById(R.id.ll_nodata_page).getVisibility());
        assertTrue(texts(alarms).contains("电气火灾-配电柜"));

        card.findViewById(R.id.tv_prj_info).performClick();
        Intent detail = shadowOf(patrol).getNextStartedActivity();
        Class<?> info = factory ? ItemInfoActivity.class : com.example.brjapp.mvp.agents.view.activity.ItemInfoActivity.class;
        assertEquals(info.getName(), detail.getComponent().getClassName());
        // The project goes to the role's info screen as a RecordsProject extra under this key.
        assertEquals("102", ((RecordsProject) detail.getSerializableExtra("intent_serializable_data")).getId());
        row(alarms, 0).findViewById(R.id.bll_btn).performClick();
        Uri police = h5(patrol);
        assertEquals("policeItem", police.getLastPathSegment());
        // The record parameter carries the device's IMEI.
        assertTrue(police.getQueryParameter("record").contains("860000000000007"));

        // With no map app installed, the first choice only shows a toast.
        card.findViewById(R.id.iv_navigation).performClick();
        mapApp(R.id.btn_baidu);
        assertEquals("您尚未安装百度地图", toast());
        // Registering this package with the shadow package manager makes the second choice start a
        // navigation intent.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        card.findViewById(R.id.iv_navigation).performClick();
        mapApp(R.id.btn_gaode);
        String navi = shadowOf(patrol).getNextStartedActivity().getDataString();
        // The coordinates appear as Java prints the doubles, so 22.7480 becomes 22.748.
        assertTrue(navi, navi.startsWith("androidamap://navi?") && navi.contains("&lat=22.748&lon=113.94&"));
    }

    private static FragmentActivity patrol(String account, boolean factory) throws Exception {
        // The patrol map is reached from the alarm tab's patrol button.
        Activity main = tab(account, factory, R.id.lil_alarm);
        click(main, R.id.bll_patrol);
        return (FragmentActivity) follow(main);
    }

    /** Taps the pin at this position with the map close enough that the pin holds one project. */
    private static View openCard(FragmentActivity patrol, LatLng position) {
        AMap map = map(patrol);
        // Zoom 16 and an idle let the clusters redraw before the tap.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
        idle();
        MapView view = patrol.findViewById(R.id.mapview);
        // Projects the point to screen pixels and sends a down and an up there with the same time,
        // which makes a tap.
        Point p = map.getProjection().toScreenLocation(position);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p.x, p.y, 0));
        idle();
        return sheet(patrol, "CheckInfoDialog");
    }

    /** The projects on the pins on the screen, the map zoomed out to the whole city. */
    private static int projectsOnPins(AMap map) {
        map.moveCamera(CameraUpdateFactory.zoomTo(9));
        idle();
        int projects = 0;
        for (Marker pin : map.getMapScreenMarkers()) {
            // Each marker's object is its list of cluster items, one per project.
            projects += items(pin).size();
        }
        return projects;
    }

    private static void mapApp(int button) {
        // Idles first so the chooser popup is shown before it is read.
        idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(button).performClick();
        idle();
    }

    private static FragmentActivity tab(String account, boolean factory, int tab) throws Exception {
        Activity main = login(account, factory);
        click(main, tab);
        return (FragmentActivity) main;
    }

    private static List<String> tabs(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tab_message_title);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    /** The device list of the tab for this device type ("" is the tab of all types). */
    private static RecyclerView page(FragmentActivity main, String typeId) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Needs a view, since a tab page that has not been created yet has none; the first
            // match wins.
            if (f.getArguments() != null && typeId.equals(f.getArguments().getString("deviceTypeId")) && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_device_list);
            }
        }
        throw new AssertionError("no device page " + typeId);
    }

    private static int rows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only view type 0 counts: with 10 items of type 0 and one of another type, rows is
            // 10.
            rows += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        return rows;
    }

    private static void assertRow(RecyclerView list, int row, int light, int signal, boolean alarm) {
        View item = row(list, row);
        assertEquals(light, resId(item.findViewById(R.id.iv_light)));
        assertEquals(signal, resId(item.findViewById(R.id.iv_wifi)));
        // A row counts as alarmed when its shadow card is drawn with alpha below 1.
        assertEquals(alarm, item.findViewById(R.id.shadowcard).getAlpha() < 1);
    }

    private static int resId(ImageView view) {
        // The drawable's shadow remembers the resource id it was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void pickProject(Activity main, int row) {
        click(main, R.id.tv_prej_select);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Builds the row view from the adapter, with no recycled view, rather than looking up a
        // laid-out child of the popup.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    private static void clickText(View root, String text) {
        // Depth first: every TextView with exactly this text is clicked, with an idle after each.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            idle();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static Uri h5(Activity from) throws Exception {
        Activity web = follow(from);
        // Follows the web activity the tap started and returns the last URL its WebView loaded.
        return Uri.parse(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The bottom sheet of this class on the screen (the sheets lose their tag on the way in). */
    private static View sheet(FragmentActivity activity, String name) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Matches by simple class name, and only added fragments count.
            if (f.getClass().getSimpleName().equals(name) && f.isAdded()) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + name);
    }

    private static View row(RecyclerView list, int row) {
        list.scrollToPosition(row);
        // The scroll takes effect on a later layout pass, so the clock is advanced before the
        // lookup.
        later(100);
        View item = list.getLayoutManager().findViewByPosition(row);
        assertNotNull("row " + row, item);
        return item;
    }

    private static void pickRow(RecyclerView list, int row) {
        // The click target is the row's ll_chone view, not the row itself.
        row(list, row).findViewById(R.id.ll_chone).performClick();
        idle();
    }

    private static AMap map(Activity patrol) {
        return ((MapView) patrol.findViewById(R.id.mapview)).getMap();
    }

    private static String at(LatLng position) {
        // Locale.US keeps the decimal point a dot, and 4 decimals match the constants; for
        // example, 22.748 prints as 22.7480.
        return String.format(java.util.Locale.US, "%.4f,%.4f", position.latitude, position.longitude);
    }

    @SuppressWarnings("unchecked")
    private static List<ClusterItem> items(Marker pin) {
        // Unchecked, so it relies on every marker's object being a List of ClusterItem.
        return (List<ClusterItem>) pin.getObject();
    }

    /**
     * Returns the live object in the store, so callers' edits change what the server answers. The
     * lookup holds the server's lock.
     */
    private static JsonObject find(String table, String id) {
        synchronized (server) {
            for (JsonElement e : server.store().getAsJsonArray(table)) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        // Fails the test when no row has that id.
        throw new AssertionError(table + " " + id);
    }
}
