/*
 * Binds the account cancellation layout, a LinearLayout root, to eight typed fields: seven found
 * by id and one that is the root itself. inflate loads the layout and defers to bind, which checks
 * the children one at a time. It throws a NullPointerException naming the first id it can't find,
 * so a returned instance never holds a null view.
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

public final class ActivityAccountCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUserAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lilAgree;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Same object as rootView, not a separate child, but exposed publicly while rootView is reached
   * only through getRoot.
   */
  @NonNull
  public final LinearLayout myinfoLayoutRoot;

  @NonNull
  public final TextView tvSettingNo;

  @NonNull
  public final TextView tvSettingYes;

  @NonNull
  public final TextView tvTitle;

  private ActivityAccountCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgUserAgree, @NonNull ImageView ivBack, @NonNull LinearLayout lilAgree,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout myinfoLayoutRoot,
      @NonNull TextView tvSettingNo, @NonNull TextView tvSettingYes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgUserAgree = imgUserAgree;
    this.ivBack = ivBack;
    this.lilAgree = lilAgree;
    this.llTitle = llTitle;
    this.myinfoLayoutRoot = myinfoLayoutRoot;
    this.tvSettingNo = tvSettingNo;
    this.tvSettingYes = tvSettingYes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent. Attaching
    // happens only in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancellationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. With img_user_agree and tv_title both
    // absent, the message names img_user_agree.
    missingId: {
      id = R.id.img_user_agree;
      ImageView imgUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lil_agree;
      LinearLayout lilAgree = ViewBindings.findChildViewById(rootView, id);
      if (lilAgree == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused directly, so this entry can never be the
      // missing one. A root that isn't a LinearLayout throws ClassCastException at this cast.
      LinearLayout myinfoLayoutRoot = (LinearLayout) rootView;

      id = R.id.tv_setting_no;
      TextView tvSettingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNo == null) {
        break missingId;
      }

      id = R.id.tv_setting_yes;
      TextView tvSettingYes = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingYes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAccountCancellationBinding((LinearLayout) rootView, imgUserAgree, ivBack,
          lilAgree, llTitle, myinfoLayoutRoot, tvSettingNo, tvSettingYes, tvTitle);
    }
    // Converts the saved id to its resource name so the exception message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
