/*
 * Robolectric tests of the projects tab: paging and pull-to-refresh, search, adding a project with
 * the type wheel and the map picker, detail statistics and the call button, editing, deleting or
 * leaving, zones, H5 links, and refusals. Most tests run once for a factory account and once for
 * an agent account. Before each test the server is restarted from its seed and set to answer
 * later. Tests that change the store directly hold the lock on server. Some restart the server
 * between roles or restore the store in a finally block, so the next run sees the seed.
 */
package com.example.brjapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.example.brjapp.mvp.factory.model.location.locationEty;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/** Jobs of the projects tab, in both roles. */
public class ProjectJobsTest extends AppTestBase {

    /**
     * true logs in factory01 as a factory and false logs in agent01 as an agent.
     */
    private static final boolean[] ROLES = {true, false};

    @Before
    public void freshSeedAnswersOnMainLooper() {
        // Each test starts from the seed; answers arrive on the main looper as observeOn(mainThread()) posts
        // them, after the screen has built what they fill (ProjectFragment's adapter, ItemInfoActivity's dialog).
        server.stop();
        startServer();
        answersLater();
    }

    // ---- jobs ----

    @Test
    public void listPagesAndPullRefreshes() throws Exception {
        for (boolean factory : ROLES) {
            Activity main = projects(factory);
            RecyclerView rv = list(main);
            assertEquals(10 + 1, rv.getAdapter().getItemCount());
            endOfList(rv);
            endOfList(rv);
            // Account "11" is the factory account's member id and "12" the agent's.
            assertEquals(memberOf(factory ? "11" : "12") + 1, rv.getAdapter().getItemCount());
            assertTrue(texts(rv).contains("项目12"));
            synchronized (server) {
                project("101").addProperty("name", "科技园消防项目二期");
            }
            SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_project);
            // The list is scrolled to the top first, since SwipeRefreshLayout starts a pull only
            // when its child cannot scroll up.
            rv.scrollToPosition(0);
            idle();
            drag(refresh, 600);
            // Robolectric never ends view animations: end the spinner's settle animation as a frame would.
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(refresh, "mCircleView"), "onAnimationEnd");
            // Gives the refresh request a second to be answered and applied.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertFalse(refresh.isRefreshing());
            assertEquals(10 + 1, rv.getAdapter().getItemCount());
            assertTrue(texts(rv).contains("科技园消防项目二期"));
        }
    }

    @Test
    public void searchByNameOpensDetail() throws Exception {
        // factory01 is in ten "项目" projects: two more make a second page for both roles.
        synchronized (server) {
            for (String id : new String[]{"201", "202"}) {
                // Copies are made so the stored project 112 is not shared by the new entries.
                JsonObject p = project("112").deepCopy();
                p.addProperty("id", id);
                p.addProperty("name", "项目" + id);
                server.store().getAsJsonArray("projects").add(p);
            }
        }
        try {
            for (boolean factory : ROLES) {
                // Load-more fetches and appends page 2; the next search starts again from page 1.
                Activity search = search(factory, "项目");
                RecyclerView rv = list(search);
                endOfList(rv);
                later(1000);
                // More than one page plus the footer means page 2 was appended.
                assertTrue(rv.getAdapter().getItemCount() > 10 + 1);
                type(search, R.id.bet_search_item, "光明");
                click(search, R.id.btn_pre_search);
                Activity info = openRow(search, "光明新能源电站");
                assertEquals("光明新能源电站", text(info, R.id.tv_building));
                assertEquals("新能源", text(info, R.id.tv_proj_type));
            }
        } finally {
            synchronized (server) {
                // remove() finds these entries by equality with the stored objects that project()
                // returns.
                server.store().getAsJsonArray("projects").remove(project("201"));
                server.store().getAsJsonArray("projects").remove(project("202"));
            }
        }
    }

    /**
     * Creates a project: the wheel is dragged up to "消防", and the first result of a map search for
     * "南山区" is chosen. It then checks the stored type code "1", the area names and their codes,
     * and that the list shows the project after returning to it.
     */
    @Test
    public void addProjectThenItIsListed() throws Exception {
        for (boolean factory : ROLES) {
            Activity main = projects(factory);
            click(main, R.id.iv_add_item);
            Activity add = follow(main);
            String name = factory ? "新建厂家项目" : "新建代理项目";
            type(add, R.id.et_item_name, name);
            click(add, R.id.tv_select_type);
            Dialog wheel = ShadowDialog.getLatestDialog();
            // A 400 px upward drag on the wheel is what selects "消防", as the next assertion shows.
            drag(wheel.findViewById(R.id.pickerView), -400);
            wheel.findViewById(R.id.tv_agree).performClick();
            assertEquals("消防", text(add, R.id.tv_select_type));
            Activity map = openMap(add);
            type(map, R.id.tv_search_poi, "南山区");
            click(map, R.id.btn_location_search);
            choose(add, map);
            assertEquals("广东省,深圳市,南山区,南山区 1号", text(add, R.id.tv_select_city));
            type(add, R.id.et_select_address, "B座");
            type(add, R.id.et_contacts, "王五");
            type(add, R.id.et_phone, "13700000000");
            click(add, R.id.btn_submit);
            assertEquals("创建成功", toast());
            assertTrue(add.isFinishing());
            synchronized (server) {
                JsonObject p = byName(name);
                assertEquals("1", p.get("projectType").getAsString());
                assertEquals("广东省,深圳市,南山区", p.get("areaAddress").getAsString());
                assertEquals("440000,440300,440305", p.get("codeAddress").getAsString());
                assertEquals("王五", p.get("contacts").getAsString());
            }
            back(main);
            assertTrue(texts(list(main)).contains(name));
        }
    }

    /**
     * The map opens on the device location, which comes from a system property or its default as
     * "lat,lon". A tap a quarter of the way down moves the camera to the tapped point. Choosing
     * the third search result sends its place and point back to the form. The locate button
     * recenters on the device.
     */
    @Test
    public void pickOnMapByTapSearchAndLocateMe() throws Exception {
        String[] here = System.getProperty(AMapLocationClient.LOCATION_PROPERTY, AMapLocationClient.DEFAULT_LOCATION).split(",");
        LatLng device = new LatLng(Double.parseDouble(here[0]), Double.parseDouble(here[1]));
        // Exceptions on any thread are collected instead of being lost, and the handler is
        // restored before they are asserted empty.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            for (boolean factory : ROLES) {
                Activity main = projects(factory);
                click(main, R.id.iv_add_item);
                Activity add = follow(main);
                Activity map = openMap(add);
                MapView view = map.findViewById(R.id.mapview);
                AMap aMap = view.getMap();
                assertNear(device, aMap.getCameraPosition().target);
                // The expected point is computed from the same screen position before the tap
                // moves the camera.
                LatLng tapped = aMap.getProjection().fromScreenLocation(new Point(view.getWidth() / 2, view.getHeight() / 4));
                tap(view, view.getWidth() / 2f, view.getHeight() / 4f);
                assertNear(tapped, aMap.getCameraPosition().target);
                type(map, R.id.tv_search_poi, "南山区");
                click(map, R.id.btn_location_search);
                // A row other than the preselected first one: its place and point come back to the form.
                RecyclerView pois = map.findViewById(R.id.rv_locations);
                pois.scrollToPosition(2);
                idle();
                View row = pois.findViewHolderForAdapterPosition(2).itemView;
                assertEquals("南山区 3号", text(row, R.id.tv_address));
                // The building text of a result holds "lat,lon" as its fourth "/"-separated field.
                String[] at = text(row, R.id.tv_building).split("/")[3].split(",");
                row.findViewById(R.id.ll_chone).performClick();
                idle();
                assertNear(new LatLng(Double.parseDouble(at[0]), Double.parseDouble(at[1])), aMap.getCameraPosition().target);
                locationEty picked = choose(add, map);
                assertEquals("广东省,深圳市,南山区,南山区 3号", text(add, R.id.tv_select_city));
                assertNear(new LatLng(Double.parseDouble(at[0]), Double.parseDouble(at[1])), new LatLng(picked.getLat(), picked.getLon()));
                // Opened again with the picked point: the map stays there, and the first fix searches around it.
                Activity again = openMap(add);
                // The real-time sleep lets work off the main thread finish, then idling the looper
                // runs whatever that work posted.
                Thread.sleep(500);
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                AMap aMap2 = ((MapView) again.findViewById(R.id.mapview)).getMap();
                assertNear(new LatLng(picked.getLat(), picked.getLon()), aMap2.getCameraPosition().target);
                click(again, R.id.iv_locate);
                assertNear(device, aMap2.getCameraPosition().target);
                choose(add, again);
                assertTrue(text(add, R.id.tv_select_city).startsWith("浙江省,杭州市,"));
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
        assertTrue(String.valueOf(crashes), crashes.isEmpty());
    }

    /**
     * Both roles see the same statistics. Only a factory sees "退出项目" and no edit button. With
     * CALL_PHONE denied, the call button asks for permission, and feeding back a grant makes the
     * screen start an ACTION_CALL to the contact's number.
     */
    @Test
    public void detailStatisticsAndCallContact() throws Exception {
        for (boolean factory : ROLES) {
            Activity info = detail(factory, "科技园消防项目");
            assertEquals("广东省,深圳市,南山区,科技园", text(info, R.id.tv_address));
            assertEquals("张三", text(info, R.id.tv_contacts));
            assertEquals("消防", text(info, R.id.tv_proj_type));
            assertEquals("6", text(info, R.id.tv_device_num));
            assertEquals("2", text(info, R.id.tv_person_num));
            assertEquals(factory ? "退出项目" : "删除项目", text(info, R.id.btv_delete));
            assertEquals(factory ? View.GONE : View.VISIBLE, info.findViewById(R.id.iv_add_item).getVisibility());
            // Denied first, so that the click must request the permission instead of calling.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
            click(info, R.id.tv_call_phone);
            shadowOf(info).getNextStartedActivity();
            ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.intent.getAction());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            // The permission result is delivered with the request code that was asked for, as the
            // system would deliver it.
            info.onRequestPermissionsResult(asked.requestCode, new String[]{Manifest.permission.CALL_PHONE},
                    new int[]{PackageManager.PERMISSION_GRANTED});
            idle();
            Intent call = shadowOf(info).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:13900000001", call.getDataString());
        }
    }

    /**
     * The factory account edits project 102 and the agent edits 101. The form is prefilled with
     * the name; the changed contact is stored and shown after returning to the detail. A second
     * pass blanks the stored point and checks that the edit form still opens; the point is
     * restored in finally.
     */
    @Test
    public void creatorEditsProject() throws Exception {
        for (boolean factory : ROLES) {
            String id = factory ? "102" : "101";
            Activity info = detail(factory, factory ? "光明新能源电站" : "科技园消防项目");
            click(info, R.id.iv_add_item);
            Activity edit = follow(info);
            assertEquals(text(info, R.id.tv_building), ((EditText) edit.findViewById(R.id.et_item_name)).getText().toString());
            type(edit, R.id.et_contacts, "李四");
            click(edit, R.id.btn_submit);
            assertEquals("修改成功", toast());
            assertTrue(edit.isFinishing());
            synchronized (server) {
                assertEquals("李四", project(id).get("contacts").getAsString());
            }
            back(info);
            assertEquals("李四", text(info, R.id.tv_contacts));
        }
        // A project stored without a point, as a create without a picked place leaves it, opens for editing too.
        for (boolean factory : ROLES) {
            String id = factory ? "102" : "101";
            String point;
            synchronized (server) {
                point = project(id).get("longiLatitude").getAsString();
                project(id).addProperty("longiLatitude", "");
            }
            try {
                Activity info = detail(factory, factory ? "光明新能源电站" : "科技园消防项目");
                click(info, R.id.iv_add_item);
                assertEquals(text(info, R.id.tv_building), ((EditText) follow(info).findViewById(R.id.et_item_name)).getText().toString());
            } finally {
                synchronized (server) {
                    project(id).addProperty("longiLatitude", point);
                }
            }
        }
    }

    /**
     * The agent's delete removes project 103 from the store. The factory's action on 101 keeps the
     * project but drops member "11"; indexOf of -1 means the quoted id appears nowhere in the
     * members JSON.
     */
    @Test
    public void creatorDeletesAndMemberLeaves() throws Exception {
        Activity info = detail(false, "空区域测试项目");
        click(info, R.id.btv_delete);
        confirm();
        assertEquals("删除成功", toast());
        assertTrue(info.isFinishing());
        info = detail(true, "科技园消防项目");
        click(info, R.id.btv_delete);
        confirm();
        assertEquals("删除成功", toast());
        assertTrue(info.isFinishing());
        synchronized (server) {
            assertNull(project("103"));
            assertEquals(-1, project("101").getAsJsonArray("members").toString().indexOf("\"11\""));
        }
    }

    /**
     * Rows follow the entered sort numbers. Adding 3号楼 with 3 puts it last, and renaming the first
     * zone with 9 moves it to the end, giving [2号楼, 3号楼, 1号楼东]. Deleting the first row then leaves
     * two. The server is restarted so the second role sees the seeded zones. A project with no
     * zones prompts before device management, and confirming opens the empty zones screen.
     */
    @Test
    public void zonesListAddRenameResortDelete() throws Exception {
        for (boolean factory : ROLES) {
            Activity info = detail(factory, "科技园消防项目");
            click(info, R.id.tv_zone);
            Activity zones = follow(info);
            assertEquals("[1号楼, 2号楼]", zoneNames(zones).toString());
            click(zones, R.id.iv_zone_add);
            fillPopup("3号楼", "3");
            assertEquals("编辑成功", toast());
            assertEquals("[1号楼, 2号楼, 3号楼]", zoneNames(zones).toString());
            zoneRow(zones, 0).findViewById(R.id.iv_zone_edit).performClick();
            idle();
            fillPopup("1号楼东", "9");
            assertEquals("[2号楼, 3号楼, 1号楼东]", zoneNames(zones).toString());
            zoneRow(zones, 0).findViewById(R.id.iv_zone_delete).performClick();
            confirm();
            assertEquals("删除成功", toast());
            assertEquals("[3号楼, 1号楼东]", zoneNames(zones).toString());
            server.stop();
            startServer();
        }
        Activity info = detail(false, "空区域测试项目");
        click(info, R.id.tv_device_manage);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("暂无区域，请添加区域位置,确认后跳转安装区域", shadowOf(prompt).getMessage().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Activity zones = follow(info);
        assertEquals(View.VISIBLE, zones.findViewById(R.id.ll_nodata_page).getVisibility());
    }

    /**
     * taps, pages and codes are parallel arrays of 13 entries and must stay aligned. Each tap
     * opens the web screen at baseUrl plus "h5/" plus the page, with id 101, a token and, where
     * codes[i] is not null, the expected code. The setting page's code is "2" for a factory and
     * "1" for an agent, and two taps lead to deviceManage.
     */
    @Test
    public void projectH5PagesWithIdAndCode() throws Exception {
        int[] taps = {R.id.tv_alarm_device, R.id.tv_device_manage, R.id.tv_patrol_submit, R.id.tv_item_setting,
                R.id.tv_item_person, R.id.ll_police_un_num, R.id.ll_police_num, R.id.ll_not_install_num,
                R.id.ll_install_num, R.id.ll_un_patrol_num, R.id.ll_patrol_num, R.id.ll_device_num, R.id.ll_person_num};
        String[] pages = {"alarmDevice", "deviceManage", "patrolSubmit", "itemSet", "itemPerson", "policeUnNum",
                "policeNum", "notInstallNum", "installNum", "unPatrolNum", "patrolNum", "deviceManage", "personNum"};
        for (boolean factory : ROLES) {
            String name = "科技园消防项目";
            String[] codes = {null, "1", "1", factory ? "2" : "1", name, null, null, "1", "1", null, null, "1", name};
            Activity info = detail(factory, name);
            for (int i = 0; i < taps.length; i++) {
                click(info, taps[i]);
                Activity web = follow(info);
                ShadowWebView page = shadowOf((android.webkit.WebView) web.findViewById(R.id.webview));
                Uri url = Uri.parse(page.getLastLoadedUrl());
                // Clearing the query compares only the path, because the token differs per login.
                assertEquals(server.baseUrl() + "h5/" + pages[i], url.buildUpon().clearQuery().build().toString());
                assertEquals("101", url.getQueryParameter("id"));
                assertNotNull(url.getQueryParameter("token"));
                if (codes[i] != null) {
                    assertEquals(pages[i], codes[i], url.getQueryParameter("code"));
                }
            }
        }
    }

    // ---- rules and error paths ----

    @Test
    public void listAndSearchEmptyOrRefused() throws Exception {
        synchronized (server) {
            server.store().getAsJsonArray("projects").remove(project("113"));
        }
        Activity empty = login("agent02", false);
        click(empty, R.id.lil_prej);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.refresh_project).findViewById(R.id.ll_nodata_page).getVisibility());
        for (boolean factory : ROLES) {
            Activity search = search(factory, "");
            assertEquals("请输入项目名称", toast());
            type(search, R.id.bet_search_item, "不存在的项目");
            click(search, R.id.btn_pre_search);
            assertEquals(View.VISIBLE, search.findViewById(R.id.ll_nodata_page).getVisibility());
            assertEquals(View.GONE, search.findViewById(R.id.list_main).getVisibility());
        }
    }

    /**
     * Submitting checks the name before the area, so each toast appears in turn. Cancelling the
     * type wheel reports that nothing was chosen. The form stays open and no project is stored.
     */
    @Test
    public void addRefusesMissingFields() throws Exception {
        for (boolean factory : ROLES) {
            Activity main = projects(factory);
            click(main, R.id.iv_add_item);
            Activity add = follow(main);
            click(add, R.id.btn_submit);
            assertEquals("请输入项目名称", toast());
            type(add, R.id.et_item_name, "无地区项目");
            click(add, R.id.btn_submit);
            assertEquals("请选择地区", toast());
            click(add, R.id.tv_select_type);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
            assertEquals("未选择", toast());
            assertFalse(add.isFinishing());
            synchronized (server) {
                assertNull(byName("无地区项目"));
            }
        }
    }

    /**
     * An empty zone name and an empty sort number are refused in the popup. Removing the first
     * stored zone before saving the edit of the first row makes the server reply "区域不存在". Deleting
     * a project removed while its detail was open shows the server's refusal and keeps the screen
     * open.
     */
    @Test
    public void zoneRefusalsAndServerErrors() throws Exception {
        for (boolean factory : ROLES) {
            Activity info = detail(factory, "科技园消防项目");
            click(info, R.id.tv_zone);
            Activity zones = follow(info);
            click(zones, R.id.iv_zone_add);
            fillPopup("", "1");
            assertEquals("空间区域不能为空", toast());
            fillPopup("4号楼", "");
            assertEquals("序号不能为空", toast());
            zoneRow(zones, 0).findViewById(R.id.iv_zone_edit).performClick();
            synchronized (server) {
                // The first stored structure is assumed to be the zone shown in the first row.
                server.store().getAsJsonArray("structures").remove(0);
            }
            fillPopup("1号楼", "1");
            assertEquals("区域不存在", toast());
            server.stop();
            startServer();
        }
        // The project went away while its detail was open: deleting it shows the server's refusal.
        Activity info = detail(false, "光明新能源电站");
        synchronized (server) {
            server.store().getAsJsonArray("projects").remove(project("102"));
        }
        click(info, R.id.btv_delete);
        confirm();
        assertEquals("项目不存在或无权访问", toast());
        assertFalse(info.isFinishing());
    }

    // ---- helpers ----

    private static Activity projects(boolean factory) throws Exception {
        Activity main = login(factory ? "factory01" : "agent01", factory);
        click(main, R.id.lil_prej);
        return main;
    }

    /**
     * Opens the search screen from the tab's search field and searches at once, so an empty name
     * is already refused here.
     */
    private static Activity search(boolean factory, String name) throws Exception {
        Activity main = projects(factory);
        click(main, R.id.bet_search_item);
        Activity search = follow(main);
        type(search, R.id.bet_search_item, name);
        click(search, R.id.btn_pre_search);
        return search;
    }

    private static Activity detail(boolean factory, String name) throws Exception {
        return openRow(projects(factory), name);
    }

    /** The project list: the projects tab's, or the search screen's. */
    private static RecyclerView list(Activity a) {
        View tab = a.findViewById(R.id.refresh_project);
        return (tab != null ? tab : a.getWindow().getDecorView()).findViewById(R.id.list_main);
    }

    /**
     * Only rows that currently have views are searched; the matched row's info button opens the
     * detail, and a miss fails with every text on the screen.
     */
    private static Activity openRow(Activity screen, String name) throws Exception {
        RecyclerView rv = list(screen);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_building);
            if (title != null && name.contentEquals(title.getText())) {
                row.findViewById(R.id.bll_btn_item_info).performClick();
                return follow(screen);
            }
        }
        throw new AssertionError("no row " + name + texts(screen.getWindow().getDecorView()));
    }

    /** Scrolls to the footer, which asks for the next page 800 ms later. */
    private static void endOfList(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        // One second covers the 800 ms delay before the next page is asked for.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Presses at y 20, moves in ten equal steps of dy/10 ending at y + dy (for example 80, 140 …
     * 620 when dy is 600) and releases at 120 ms; a negative dy drags up.
     */
    private static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = 20;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /**
     * A press and a release 50 ms apart at the same point, short enough to count as a tap.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static Activity openMap(Activity add) throws Exception {
        click(add, R.id.tv_select_city);
        return follow(add);
    }

    /** Presses "choose" on the map screen and hands its result back to the add screen. */
    private static locationEty choose(Activity add, Activity map) {
        click(map, R.id.btv_choose);
        Intent result = shadowOf(map).getResultIntent();
        // The map's own intent is passed as the request, so the shadow can deliver the result
        // under the request code that started the map.
        shadowOf(add).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), result);
        idle();
        return (locationEty) result.getSerializableExtra("locationEty");
    }

    /**
     * Latitude and longitude must each be within 1e-4 degrees.
     */
    private static void assertNear(LatLng expected, LatLng actual) {
        assertEquals(expected.latitude, actual.latitude, 1e-4);
        assertEquals(expected.longitude, actual.longitude, 1e-4);
    }

    /** The screen below comes back to the front. */
    private static void back(Activity a) {
        // A pause followed by a resume runs the screen's resume work, as when the screen on top
        // closes.
        reflector(org.robolectric.shadows.ActivityReflector.class, a).performPause();
        reflector(org.robolectric.shadows.ActivityReflector.class, a).performResume(true, "back");
        idle();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(com.dratetra.mall.common.R.id.btn_pos).performClick();
        idle();
    }

    /**
     * Fills the latest popup window's two fields, the name and the sort number, then presses its
     * confirm button.
     */
    private static void fillPopup(String name, String sort) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = pop.getContentView();
        ((EditText) v.findViewById(R.id.et_pop_sand_name)).setText(name);
        ((EditText) v.findViewById(R.id.et_pop_sand_price)).setText(sort);
        v.findViewById(R.id.tv_sand_pop_confirm).performClick();
        idle();
    }

    /**
     * Indexes bound child views, so i counts rows from the first one on screen.
     */
    private static View zoneRow(Activity zones, int i) {
        return ((RecyclerView) zones.findViewById(R.id.rv_list)).getChildAt(i);
    }

    private static List<String> zoneNames(Activity zones) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = zones.findViewById(R.id.rv_list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(text(rv.getChildAt(i), R.id.tv_zonename));
        }
        return out;
    }

    /**
     * Returns the live stored object, or null when absent, and takes no lock itself; callers that
     * touch the store while the server may run wrap it in synchronized (server).
     */
    private static JsonObject project(String id) {
        for (JsonElement p : server.store().getAsJsonArray("projects")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject byName(String name) {
        for (JsonElement p : server.store().getAsJsonArray("projects")) {
            if (p.getAsJsonObject().get("name").getAsString().equals(name)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Counts projects whose members JSON text contains the id as a quoted string, so "11" does not
     * match "111" or a numeric 11.
     */
    private static int memberOf(String accountId) {
        int n = 0;
        synchronized (server) {
            for (JsonElement p : server.store().getAsJsonArray("projects")) {
                n += p.getAsJsonObject().getAsJsonArray("members").toString().contains("\"" + accountId + "\"") ? 1 : 0;
            }
        }
        return n;
    }
}
