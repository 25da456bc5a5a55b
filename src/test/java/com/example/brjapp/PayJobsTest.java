/*
 * Robolectric tests that drive the wallet top-up, SMS and voice package, and device renewal
 * screens for each account in ROLES. Each test logs in, opens its screen from the "my" tab and
 * drives it through AppTestBase helpers. It then checks the result in the server's JSON store:
 * wallet balances, the "recharges" list and device expiry times. Every read of the store is made
 * while holding the lock on server. Helpers take snapshots before an action and compare them with
 * the store after it.
 */
package com.example.brjapp;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs: wallet top-up, SMS / voice packages, device service renewal, in both roles. */
public class PayJobsTest extends AppTestBase {

    /**
     * Each pair is an account name and the org id whose wallet and records that account changes;
     * open() logs in as a factory only when the name starts with "factory".
     */
    private static final String[][] ROLES = {{"factory01", "1"}, {"agent01", "2"}};

    /**
     * Logs in, switches to the "my" tab, presses the given entry and returns the activity that
     * press started, as follow() reports it.
     */
    private static Activity open(String account, int entry) throws Exception {
        Activity main = login(account, account.startsWith("factory"));
        click(main, R.id.lil_my);
        click(main, entry);
        return follow(main);
    }

    /**
     * Measures the list at 1080 px wide with no height limit and lays it out at the measured
     * height, so rows are bound before they are read; returns the view at adapter position i, or
     * null when that position has no view.
     */
    private static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /**
     * An id of 0 clicks the whole row; any other id clicks that child of the row, so the id must
     * exist in the row's layout.
     */
    private static void tap(Activity a, int list, int i, int id) {
        View v = row(a, list, i);
        (id == 0 ? v : v.findViewById(id)).performClick();
        idle();
    }

    /**
     * Scans the table for the element whose "id" string equals id and returns a deep copy, so
     * later store changes never alter a "before" snapshot; a missing id fails the test with the
     * table and id in the message.
     */
    private static JsonObject find(String table, String id) {
        synchronized (server) {
            for (JsonElement e : server.store().getAsJsonArray(table)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        throw new AssertionError(table + " " + id);
    }

    private static double balance(String org) {
        return find("orgs", org).getAsJsonObject("wallet").get("balance").getAsDouble();
    }

    /**
     * Counts every recharge record of every org; the tests compare counts taken before and after
     * an action to see whether one was added.
     */
    private static int records() {
        synchronized (server) {
            return server.store().getAsJsonArray("recharges").size();
        }
    }

    /**
     * Returns the live, uncopied last element, which is the newest record only while records are
     * appended at the end; the list must not be empty.
     */
    private static JsonObject lastRecord() {
        synchronized (server) {
            JsonArray all = server.store().getAsJsonArray("recharges");
            return all.get(all.size() - 1).getAsJsonObject();
        }
    }

    /**
     * Reads the caption placed just before the list in its parent layout, so the list must not be
     * the first child and that sibling must be a TextView.
     */
    private static String labelOver(Activity a, int list) {
        View v = a.findViewById(list);
        ViewGroup box = (ViewGroup) v.getParent();
        return ((TextView) box.getChildAt(box.indexOfChild(v) - 1)).getText().toString();
    }

    /** One row for each of the org's records of this type in the store. */
    private static void assertRecordRows(Activity pay, String org, int type, String label) {
        // Called only to force layout so the rows exist before their texts are collected.
        row(pay, R.id.rv_appreciation_record, 0);
        int stored = 0;
        synchronized (server) {
            for (JsonElement e : server.store().getAsJsonArray("recharges")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("orgId").getAsString().equals(org) && r.get("rechargeType").getAsInt() == type) stored++;
            }
        }
        // Each stored record of this org and type must show the label exactly once; for example,
        // three matching records need three label texts in the list.
        assertEquals(stored, Collections.frequency(texts(pay.findViewById(R.id.rv_appreciation_record)), label));
    }

    /**
     * A WeChat pay request is detected by a log line starting with "sendReq"; callers clear
     * ShadowLog first so that earlier requests do not count.
     */
    private static boolean wechatAsked() {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.startsWith("sendReq"));
    }

    /**
     * Presses the positive button of the most recently shown dialog and runs the tasks that press
     * queues.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(com.dratetra.mall.common.R.id.btn_pos).performClick();
        idle();
    }

    /**
     * A top-up goes as far as creating an order. "00" counts as no amount and "abc" as a wrong
     * amount, and neither adds a record. Picking the second preset sets 300, starts a WeChat
     * request and appends an unpaid record (type 1, status 0). The balance stays the same.
     */
    @Test
    public void walletTopUpIsOrderedButStaysUnpaid() throws Exception {
        for (String[] role : ROLES) {
            Activity pay = open(role[0], R.id.tv_fr_mine_recharge);
            double before = balance(role[1]);
            int count = records();
            type(pay, R.id.bet_recharge_money, "00");
            click(pay, R.id.btn_btn_pay);
            assertEquals("请输入充值金额", toast());
            type(pay, R.id.bet_recharge_money, "abc");
            click(pay, R.id.btn_btn_pay);
            assertEquals("请输入正确的充值金额", toast());
            // Neither refused input may create an order.
            assertEquals(count, records());
            type(pay, R.id.bet_recharge_money, "0.5");
            // A typed amount is mirrored into the pay total as typed, without formatting.
            assertEquals("0.5", text(pay, R.id.tv_pay_money));

            // Clears the log so that wechatAsked() sees only the pay press that follows.
            ShadowLog.clear();
            tap(pay, R.id.rv_chose_money, 1, 0);
            assertEquals("300", text(pay, R.id.tv_pay_money));
            click(pay, R.id.btn_btn_pay);
            assertTrue(wechatAsked());
            JsonObject order = lastRecord();
            assertEquals(count + 1, records());
            assertEquals(1, order.get("rechargeType").getAsInt());
            assertEquals(300, order.get("payAmount").getAsDouble(), 0);
            assertEquals(0, order.get("status").getAsInt());
            assertEquals(before, balance(role[1]), 0);

            // The record list is read only after 1000 ms of delayed work has run; the new order's
            // row must then show the pending text and the amount with two decimals.
            later(1000);
            View first = row(pay, R.id.rv_recharge_record, 0);
            assertTrue(texts(first).toString(), texts(first).contains("充值中") && texts(first).toString().contains("300.00元"));
        }
    }

    /**
     * Buys an SMS package from the balance: the second money row costs 45.00 and adds 500
     * messages. It then switches to the second type and the second payment way, which starts a
     * WeChat request and leaves an unpaid type-3 record. A fresh login checks the totals on the
     * main tab.
     */
    @Test
    public void packagesFromBalanceAndByWechat() throws Exception {
        for (String[] role : ROLES) {
            Activity pay = open(role[0], R.id.tv_fg_gain_renew);
            assertEquals("充值类型", labelOver(pay, R.id.rv_recharge_type));
            assertEquals("支付方式", labelOver(pay, R.id.rv_recharge_tyep));
            later(1000);
            // Before any purchase, the record list must already match the stored type-2 records of
            // this org.
            assertRecordRows(pay, role[1], 2, "短信充值");
            JsonObject before = find("orgs", role[1]).getAsJsonObject("wallet");
            assertEquals(before.get("sms").getAsString(), text(pay, R.id.tv_sim_count));
            tap(pay, R.id.rv_recharge_money, 1, R.id.rb_recharge_num);
            assertEquals("45.00", text(pay, R.id.tv_pay_money));
            click(pay, R.id.btn_btn_pay);
            confirm();
            assertEquals("充值成功", toast());
            JsonObject after = find("orgs", role[1]).getAsJsonObject("wallet");
            // For example, a balance of 100.00 must become 55.00; the 0.001 tolerance absorbs
            // double rounding.
            assertEquals(before.get("balance").getAsDouble() - 45, after.get("balance").getAsDouble(), 0.001);
            assertEquals(before.get("sms").getAsInt() + 500, after.get("sms").getAsInt());
            assertEquals(after.get("sms").getAsString(), text(pay, R.id.tv_sim_count));

            tap(pay, R.id.rv_recharge_type, 1, R.id.rb_type);
            tap(pay, R.id.rv_recharge_tyep, 1, R.id.rb_type);
            ShadowLog.clear();
            // Toasts are reset so that assertNull proves the WeChat path shows no toast at all.
            ShadowToast.reset();
            click(pay, R.id.btn_btn_pay);
            assertTrue(wechatAsked());
            assertNull(toast());
            assertEquals(0, lastRecord().get("status").getAsInt());
            assertEquals(3, lastRecord().get("rechargeType").getAsInt());
            // Comparing the wallet's JSON text shows that the unpaid voice order changed no wallet
            // field.
            assertEquals(after.toString(), find("orgs", role[1]).getAsJsonObject("wallet").toString());
            backAgain(pay);
            later(1000);
            assertRecordRows(pay, role[1], 3, "语音充值");

            // The main tab must show the same SMS count and the balance with two decimals (for
            // example 55.00) after a refresh.
            pay.finish();
            Activity main = login(role[0], role[0].startsWith("factory"));
            click(main, R.id.lil_my);
            refreshAll(main);
            later(1000);
            assertEquals(after.get("sms").getAsString(), text(main, R.id.tv_sim_count));
            assertEquals(String.format("%.2f", after.get("balance").getAsDouble()), text(main, R.id.tv_balance_total));
            click(main, R.id.tv_fg_gain_renew);
            String first = texts(row(follow(main), R.id.rv_appreciation_record, 0)).toString();
            assertTrue(first, first.contains("短信充值") && first.contains("45.00元") && first.contains("成功"));
        }
    }

    /**
     * Types the project filter and sends an Enter key-down, which the screen takes as the search
     * action; an empty filter is used when any device may be listed.
     */
    private static Activity renew(String account, String project) throws Exception {
        Activity renew = open(account, R.id.tv_fr_mine_device_renew);
        EditText search = renew.findViewById(R.id.bet_device_search);
        search.setText(project);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        return renew;
    }

    /**
     * Only rows that currently have views can match, and the serial shown is "8600000000000"
     * followed by the suffix. Because performClick toggles a checkbox, ticking the same serial
     * twice clears it.
     */
    private static void tick(Activity a, String serial) {
        row(a, R.id.rv_device_renew_info, 0);
        RecyclerView rv = a.findViewById(R.id.rv_device_renew_info);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView sn = rv.getChildAt(i).findViewById(R.id.tv_device_serial_num);
            if (sn != null && sn.getText().toString().equals("8600000000000" + serial)) {
                rv.getChildAt(i).findViewById(R.id.cb_device_chose).performClick();
            }
        }
        idle();
    }

    /**
     * Counts bound rows that have a project name view, so it reflects what is laid out rather than
     * the adapter size.
     */
    private static int rows(Activity a) {
        row(a, R.id.rv_device_renew_info, 0);
        RecyclerView rv = a.findViewById(R.id.rv_device_renew_info);
        int n = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.tv_prj_name) != null) n++;
        }
        return n;
    }

    /**
     * Returns the view of the first DialogFragment the activity holds, and fails the test when
     * there is none.
     */
    private static View dialog(Activity a) {
        idle();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) return f.getView();
        }
        throw new AssertionError("no renewal dialog");
    }

    /**
     * Searching "光明" lists 4 devices. Paying with none ticked is refused, and so is paying for 07
     * and 09, whose types differ. After 09 is unticked and 08 ticked, two devices cost 300.0 in
     * total. Paying takes 300 from the balance and moves both expiry times later.
     */
    @Test
    public void renewDevicesOfOneTypeFromBalance() throws Exception {
        for (String[] role : ROLES) {
            Activity renew = renew(role[0], "光明");
            assertEquals(4, rows(renew));
            assertEquals("光明新能源电站", ((TextView) row(renew, R.id.rv_device_renew_info, 0).findViewById(R.id.tv_prj_name)).getText());
            click(renew, R.id.btv_confirm_pay);
            assertEquals("当前还未选择续费设备", toast());
            tick(renew, "07");
            tick(renew, "09");
            click(renew, R.id.btv_confirm_pay);
            assertEquals("设备类型不一样", toast());
            // A second tick on 09 clears it, leaving 07 and 08.
            tick(renew, "09");
            tick(renew, "08");
            String exp407 = find("devices", "407").get("expirationTime").getAsString();
            String exp408 = find("devices", "408").get("expirationTime").getAsString();
            double before = balance(role[1]);
            click(renew, R.id.btv_confirm_pay);

            View sheet = dialog(renew);
            assertEquals("2", ((TextView) sheet.findViewById(R.id.tv_device_counts)).getText().toString());
            assertEquals("300.0", ((TextView) sheet.findViewById(R.id.btv_amount)).getText().toString());
            sheet.findViewById(R.id.btn_device_renew).performClick();
            idle();
            assertEquals("续费成功", toast());
            assertEquals(before - 300, balance(role[1]), 0.001);
            String renewed = find("devices", "407").get("expirationTime").getAsString();
            // Expiry times are compared as strings, so later means lexically greater.
            assertTrue(renewed.compareTo(exp407) > 0);
            assertTrue(find("devices", "408").get("expirationTime").getAsString().compareTo(exp408) > 0);
            row(renew, R.id.rv_device_renew_info, 0);
            assertTrue(texts(renew.findViewById(R.id.rv_device_renew_info)).contains(renewed));
        }
    }

    /**
     * agent02's org "3" holds 50, which is too little for device 14, so the renewal is refused and
     * the balance stays at 50. A filter that matches no project shows no rows and the empty page.
     */
    @Test
    public void lowBalanceAndNoMatchAreRefused() throws Exception {
        Activity renew = renew("agent02", "");
        tick(renew, "14");
        click(renew, R.id.btv_confirm_pay);
        dialog(renew).findViewById(R.id.btn_device_renew).performClick();
        idle();
        assertEquals("余额不足，请充值", toast());
        assertEquals(50, balance("3"), 0);

        Activity none = renew("agent01", "没有这个项目");
        assertEquals(0, rows(none));
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_nodata_page).getVisibility());
    }
}
