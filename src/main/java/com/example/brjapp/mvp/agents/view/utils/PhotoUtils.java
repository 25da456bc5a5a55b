/*
 * requirePermission asks for the camera or media-image permission, then launches either the camera
 * writing into tempFile or the gallery picker, with the result returned to onActivityResult.
 * getBitmapFromUri and qualityCompress decode and shrink the picked image. tempFile is static
 * state set only on the camera path, and getUri reads it, so getUri only works after a camera
 * launch has assigned it.
 */
package com.example.brjapp.mvp.agents.view.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Photo picking for the feedback screen: camera into tempFile or an image from the gallery,
 * returned to the activity's onActivityResult under the given request code.
 */
public class PhotoUtils {

    /**
     * Overwritten by each camera launch; after a camera result the photo is read back from this
     * file.
     */
    public static File tempFile;

    /**
     * type "1" takes a photo with the camera, "2" picks one from the gallery, once the permission
     * is granted.
     */
    public static void requirePermission(Activity activity, String type, int requestCode) {
        String permission = "1".equals(type) ? Permission.CAMERA : Permission.READ_MEDIA_IMAGES;
        XXPermissions.with(activity).permission(permission).request((permissions, all) -> {
            // If any requested permission is denied, nothing launches and the activity receives no
            // result.
            if (!all) {
                return;
            }
            Intent intent;
            if ("1".equals(type)) {
                // Named by the current milliseconds, inside the app's own external pictures
                // folder, which needs no storage permission.
                tempFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= 24 ? getUri(activity) : Uri.fromFile(tempFile));
                // Grants the camera app write access to the output Uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
            activity.startActivityForResult(intent, requestCode);
        });
    }

    public static Uri getUri(Context context) {
        // The authority must match a provider declared in the manifest, and tempFile must lie
        // under a path it exposes, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.example.brjapp.fileprovider", tempFile);
    }

    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        // decodeStream returns null for data it cannot decode, and an IOException also yields
        // null, so callers must handle null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Overwrites the file with JPEG at quality 50; an IOException is only printed, so the caller
     * gets no failure signal.
     */
    public static void qualityCompress(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
