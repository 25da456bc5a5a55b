/*
 * Singleton helper for starting activities: an optional Serializable payload travels under one
 * fixed extra key and is read back by getSerializableExtra, and isDestroy treats a null, finishing
 * or destroyed activity alike.
 */
package com.dratetra.mall.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class IntentUtil {
    private static final String EXTRA_DATA = "intent_serializable_data";
    private static final IntentUtil INSTANCE = new IntentUtil();

    public static IntentUtil get() {
        return INSTANCE;
    }

    public void goActivity(Context context, Class<?> cls) {
        context.startActivity(newIntent(context, cls));
    }

    public void goActivity(Context context, Class<?> cls, Serializable data) {
        Intent intent = newIntent(context, cls);
        intent.putExtra(EXTRA_DATA, data);
        context.startActivity(intent);
    }

    public void goActivityKill(Activity activity, Class<?> cls) {
        // Finishes the caller right after starting the next screen, so back does not return to it.
        activity.startActivity(new Intent(activity, cls));
        activity.finish();
    }

    public Object getSerializableExtra(Activity activity) {
        return activity.getIntent().getSerializableExtra(EXTRA_DATA);
    }

    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private Intent newIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so application or service contexts get it here.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
