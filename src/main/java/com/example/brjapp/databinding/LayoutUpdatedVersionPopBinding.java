/*
 * Gives typed access to the views of the layout_updated_version_pop layout. inflate builds the
 * view tree and hands it to bind. bind finds the two BiscuitTextView buttons, the ImageView and
 * the two TextViews by ID and stores them with the LinearLayout root in one immutable holder.
 * Lookups stop at the first ID not found, and bind then throws rather than return a partly filled
 * object.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;

/**
 * 更新软件弹窗
 */
public final class LayoutUpdatedVersionPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BiscuitTextView btvClose;

  @NonNull
  public final BiscuitTextView btvUpdate;

  @NonNull
  public final ImageView ivColse;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSersion;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutUpdatedVersionPopBinding(@NonNull LinearLayout rootView,
      @NonNull BiscuitTextView btvClose, @NonNull BiscuitTextView btvUpdate,
      @NonNull ImageView ivColse, @NonNull TextView tvDes, @NonNull TextView tvSersion) {
    this.rootView = rootView;
    this.btvClose = btvClose;
    this.btvUpdate = btvUpdate;
    this.ivColse = ivColse;
    this.tvDes = tvDes;
    this.tvSersion = tvSersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdatedVersionPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdatedVersionPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent, while the caller's flag decides attachment; a null parent therefore requires
    // attachToParent to be false.
    View root = inflater.inflate(R.layout.layout_updated_version_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdatedVersionPopBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it holding the ID that failed. For example, if
    // tv_des is missing after three successful lookups, the message names tv_des.
    int id;
    missingId: {
      id = R.id.btv_close;
      BiscuitTextView btvClose = ViewBindings.findChildViewById(rootView, id);
      if (btvClose == null) {
        break missingId;
      }

      id = R.id.btv_update;
      BiscuitTextView btvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btvUpdate == null) {
        break missingId;
      }

      id = R.id.iv_colse;
      ImageView ivColse = ViewBindings.findChildViewById(rootView, id);
      if (ivColse == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_sersion;
      TextView tvSersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new LayoutUpdatedVersionPopBinding((LinearLayout) rootView, btvClose, btvUpdate,
          ivColse, tvDes, tvSersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
