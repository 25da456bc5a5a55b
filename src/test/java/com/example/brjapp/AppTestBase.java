/*
 * Before each test, RxJava's io and main-thread schedulers are swapped for the trampoline so work
 * runs on the calling thread. EventBus's cached default instance is also cleared, so subscribers
 * from an earlier test receive nothing. One StubServer lives per test class, and its base URL is
 * published as the brjapp.server system property. The helpers act as a user would, then idle the
 * main looper so posted work has run before a test reads texts, toasts or started intents; login
 * chains start, click, type and follow.
 */
package com.example.brjapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.brjapp.mvp.factory.view.activity.LoginActivity;
import com.example.brjapp.server.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;

/** Shared set-up of the screen tests: the backend stand-in on this machine, requests answered in line. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Shared by all tests of a class; subclasses lock it while they edit its store.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("brjapp.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void inLine() throws Exception {
        // The trampoline runs each task on the current thread at once, so a request and its answer
        // finish inside the click that sent it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Cleared by reflection so the next EventBus.getDefault() builds a fresh bus with no
        // registrations left over.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected static void idle() {
        // Runs only tasks already due on the paused main looper; delayed posts need later().
        Shadows.shadowOf(getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    protected static Activity follow(Activity from) throws ClassNotFoundException {
        // Takes the intent off the shadow's queue, so a second follow on the same activity sees
        // the next intent, or fails if there is none.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        // The intent is passed on so the new activity sees the extras it was started with.
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** The activity goes to the background and comes back, as when a pushed page is closed. */
    protected static void backAgain(Activity activity) {
        // Calls the hidden framework methods directly, so only the pause and resume callbacks run,
        // not stop or restart.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    /**
     * No idle here: text watchers run inside setText, and callers click afterwards.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in through LoginActivity as a user would (password 123456) and opens the role's MainActivity. */
    protected static Activity login(String account, boolean factory) throws ClassNotFoundException {
        LoginActivity login = start(LoginActivity.class);
        click(login, factory ? R.id.rb_login_gc : R.id.rb_login_dls);
        type(login, R.id.edt_login_user, account);
        type(login, R.id.edt_login_pwd, "123456");
        ((CheckBox) login.findViewById(R.id.rb_login_agree)).setChecked(true);
        click(login, R.id.btn_login);
        // Returns whatever activity the login tap started; follow fails if none was started.
        return follow(login);
    }

    /** Answers come through the main looper, as on a device, for screens that ask before their list exists. */
    protected static void answersLater() {
        // Removing the handler restores the real main-thread scheduler, which posts to the main
        // looper, so answers arrive only at the next idle(). The io work stays on the trampoline,
        // and the next @Before puts the trampoline back on the main thread too.
        RxAndroidPlugins.setMainThreadSchedulerHandler(null);
    }

    /** Pulls to refresh every fragment of the activity that can be refreshed. */
    protected static void refreshAll(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Calls onRefresh directly, with no swipe or spinner involved. No idle follows, so
            // callers must idle when answers go through the looper.
            if (f instanceof SwipeRefreshLayout.OnRefreshListener) ((SwipeRefreshLayout.OnRefreshListener) f).onRefresh();
        }
    }

    protected static void later(long ms) {
        // Advances the clock by ms and runs every task that falls due by then, such as posts made
        // with a delay.
        Shadows.shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text on the screen, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass counts, buttons and edit fields included. The walk is depth first,
        // so the list follows view order.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
