/*
 * Starts StubServer and sets its base URL as the brjapp.server system property. It then launches
 * the activity the manifest marks as launcher under Robolectric. For up to three screens it runs
 * pending main-looper work, prints the activity's simple name and the non-empty text of each
 * visible TextView, and moves to the activity that screen started. It stops early when a screen
 * starts nothing.
 */
package com.example.brjapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.example.brjapp.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static android.os.Looper.getMainLooper;

/**
 * The program's start: runs the backend stand-in on this machine, launches the manifest's launcher activity under
 * Robolectric (the Android host here) and prints what each screen it opens shows.
 * Run with: mvn -q test -Dtest=StartApp [-Dbrjapp.port=8080]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -Dbrjapp.port, getInteger returns the default 0.
        StubServer server = StubServer.start(Integer.getInteger("brjapp.port", 0));
        // Set before the launcher is built, so the property is present from the first activity's
        // creation onward.
        System.setProperty("brjapp.server", server.baseUrl());
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        for (int i = 0; i < 3 && activity != null; i++) {
            Shadows.shadowOf(getMainLooper()).idle();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // getNextStartedActivity removes the intent it returns; the next screen is built from
            // that very intent, so its extras and component carry over.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    private static void print(View view) {
        // The return comes before the recursion, so a hidden ViewGroup drops its whole subtree
        // from the output.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
