/*
 * Shows, while a permission request runs, a popup at the top of the screen naming the permissions
 * being asked for. launchPermissionRequest builds the text, shows the popup and then starts the
 * library's default request. finishPermissionRequest dismisses the popup. The popupWindow field
 * links the two calls; a second launch before finish overwrites the reference to the first popup.
 */
package com.example.brjapp.mvp.factory.view.utils;

import android.Manifest;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.brjapp.R;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Shows what the asked permissions are for at the top of the screen while Android asks for them.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    private PopupWindow popupWindow;

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        View view = View.inflate(activity, R.layout.permission_description_popup, null);
        TextView message = view.findViewById(R.id.tv_permission_description_message);
        StringBuilder names = new StringBuilder();
        for (String permission : allPermissions) {
            String name = getName(activity, permission);
            // Deduplicates by substring, so READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, which share
            // one name, appear once; a name contained in an earlier one is skipped as well.
            if (names.indexOf(name) < 0) {
                // The separator goes before every name but the first.
                names.append(names.length() > 0 ? activity.getString(R.string.common_permission_comma) : "").append(name);
            }
        }
        message.setText(activity.getString(R.string.common_permission_message) + "\n" + names);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored to the activity's decor view at the top edge with no offset.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        // The popup is shown first; the interface's default method then starts the actual system
        // request.
        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest,
                                        OnPermissionCallback callback) {
        // Guarded because a finish call can come when no popup is showing.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private String getName(Activity activity, String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return activity.getString(R.string.common_permission_camera);
            case Manifest.permission.CALL_PHONE:
                return activity.getString(R.string.common_permission_phone);
            case "android.permission.READ_MEDIA_IMAGES":
            case "android.permission.READ_MEDIA_VIDEO":
                return activity.getString(R.string.common_permission_image_and_video);
            case "android.permission.READ_MEDIA_AUDIO":
                return activity.getString(R.string.common_permission_music_and_audio);
            // Permissions without a mapping are shown by their raw permission string.
            default:
                return permission;
        }
    }
}
