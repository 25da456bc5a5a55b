/*
 * Wraps a dialog layout with three buttons (camera, from and cancel) inside a LinearLayout root.
 * bind finds the three buttons by id and reuses the root view itself as popupWindow, so rootView
 * and popupWindow are always the same object and getRoot returns it. Callers can use inflate to
 * load R.layout.capture_avatar_dialog, or pass an already inflated view to bind.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;

public final class CaptureAvatarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectCamera;

  @NonNull
  public final Button btnSelectCancel;

  @NonNull
  public final Button btnSelectFrom;

  /**
   * This is the same instance as rootView, so it has no lookup of its own and no failure case of
   * its own.
   */
  @NonNull
  public final LinearLayout popupWindow;

  private CaptureAvatarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelectCamera, @NonNull Button btnSelectCancel,
      @NonNull Button btnSelectFrom, @NonNull LinearLayout popupWindow) {
    this.rootView = rootView;
    this.btnSelectCamera = btnSelectCamera;
    this.btnSelectCancel = btnSelectCancel;
    this.btnSelectFrom = btnSelectFrom;
    this.popupWindow = popupWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.capture_avatar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureAvatarDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the three buttons can lead to the missing-view path, because the root container is
    // never searched for.
    missingId: {
      id = R.id.btn_select_camera;
      Button btnSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCamera == null) {
        break missingId;
      }

      id = R.id.btn_select_cancel;
      Button btnSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCancel == null) {
        break missingId;
      }

      id = R.id.btn_select_from;
      Button btnSelectFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFrom == null) {
        break missingId;
      }

      // The root is taken by cast rather than by findChildViewById. That method searches beneath
      // rootView and skips the view itself, so it would not match the root's own id.
      LinearLayout popupWindow = (LinearLayout) rootView;

      return new CaptureAvatarDialogBinding((LinearLayout) rootView, btnSelectCamera,
          btnSelectCancel, btnSelectFrom, popupWindow);
    }
    // Here id names whichever button was searched for last and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
