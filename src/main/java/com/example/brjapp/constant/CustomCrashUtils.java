package com.example.brjapp.constant;

import android.content.Context;

import com.dratetra.mall.common.utils.LogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

// Stores the last crash under APP_CARSH_INFO (message, froms = platform); SplashActivity uploads it on the next start.
public class CustomCrashUtils implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CustomCrashUtils";
    private final Context context;
    private final Thread.UncaughtExceptionHandler next;

    private CustomCrashUtils(Context context, Thread.UncaughtExceptionHandler next) {
        this.context = context;
        this.next = next;
    }

    public static void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init (a new Application in the same process) must not chain to itself.
        if (current instanceof CustomCrashUtils) {
            current = ((CustomCrashUtils) current).next;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CustomCrashUtils(context.getApplicationContext(), current));
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        LogUtils.e(TAG, writer.toString());
        context.getSharedPreferences("APP_CARSH_INFO", Context.MODE_PRIVATE).edit()
                .putString("message", writer.toString())
                .putString("froms", BaseApp.getInstance().mark)
                .commit();
        if (next != null) {
            next.uncaughtException(t, e);
        }
    }
}
