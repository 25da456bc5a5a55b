/*
 * Inflates the login layout through its generated view binding in a bare Robolectric activity. It
 * checks that the R constants used in code match the entries the compiled resources carry: the
 * button id, the layout and theme entry names, and a layout from the common library module looked
 * up by name.
 */
package com.example.brjapp;

import android.app.Activity;
import android.view.LayoutInflater;

import com.example.brjapp.databinding.ActivityLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The resource step: src/main/res is compiled with the ids the hand-kept R classes pin. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void layoutInflatesAndBindsWithPinnedIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.Theme_BrjApp);
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(LayoutInflater.from(activity));
        assertEquals(R.id.btn_login, binding.btnLogin.getId());
        assertEquals("activity_login", activity.getResources().getResourceEntryName(R.layout.activity_login));
        assertEquals("Theme.BrjApp", activity.getResources().getResourceEntryName(R.style.Theme_BrjApp));
        // getIdentifier returns 0 when no entry exists, so equality shows the library layout sits
        // in the app package's resources under the pinned id.
        assertEquals(com.dratetra.mall.common.R.layout.view_alert_dialog,
                activity.getResources().getIdentifier("view_alert_dialog", "layout", activity.getPackageName()));
    }
}
