/*
 * Application singleton: onCreate stores the instance and reads the package version code, and
 * activities add and remove themselves from a shared list so that exitApp can finish every one
 * still open.
 */
package com.dratetra.mall.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PPayApp extends Application {
    // true: factory platform ("5"), false: agent platform ("6")
    public static boolean ISDEBUG;
    public static boolean ForgetPwd;
    /**
     * Stays "0" when the package lookup fails.
     */
    public static String versionsCode = "0";

    private static PPayApp instance;
    private final List<Activity> activities = new ArrayList<>();

    public static PPayApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            versionsCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    void addActivity(Activity activity) {
        activities.add(activity);
    }

    void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exitApp() {
        // Iterates a copy, so removals made while finishing cannot change the list being walked;
        // clear then drops anything left.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
