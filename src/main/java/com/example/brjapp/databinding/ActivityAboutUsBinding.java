/*
 * Wraps one inflated about-us layout, whose root is a LinearLayout, and exposes ten of its child
 * views as final fields so callers skip repeated id lookups. Both inflate overloads end in bind,
 * which finds every child in a fixed order and only then calls the private constructor, so an
 * instance exists only when all views were found. A missing view makes bind throw a
 * NullPointerException naming that id rather than return a partly filled object. Instances hold
 * nothing but the view references captured at bind time.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUsAvatar;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvFunctions;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginPrivacy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsName;

  @NonNull
  public final TextView tvUsVersion;

  /**
   * Private so that bind is the only way to build an instance, which means every field holds a
   * view that was actually found.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivUsAvatar, @NonNull LinearLayout llTitle,
      @NonNull TextView tvCheckVersion, @NonNull TextView tvFunctions,
      @NonNull TextView tvLoginAgreement, @NonNull TextView tvLoginPrivacy,
      @NonNull TextView tvTitle, @NonNull TextView tvUsName, @NonNull TextView tvUsVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivUsAvatar = ivUsAvatar;
    this.llTitle = llTitle;
    this.tvCheckVersion = tvCheckVersion;
    this.tvFunctions = tvFunctions;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginPrivacy = tvLoginPrivacy;
    this.tvTitle = tvTitle;
    this.tvUsName = tvUsName;
    this.tvUsVersion = tvUsVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and placing
    // getRoot is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it while leaving
    // attachment to the explicit addView below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming that
    // view. For example, if iv_back and tv_title are both absent, the message names iv_back
    // because it is checked first.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_us_avatar;
      ImageView ivUsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUsAvatar == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      TextView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_functions;
      TextView tvFunctions = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctions == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_privacy;
      TextView tvLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_us_name;
      TextView tvUsName = ViewBindings.findChildViewById(rootView, id);
      if (tvUsName == null) {
        break missingId;
      }

      id = R.id.tv_us_version;
      TextView tvUsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUsVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, ivBack, ivUsAvatar, llTitle,
          tvCheckVersion, tvFunctions, tvLoginAgreement, tvLoginPrivacy, tvTitle, tvUsName,
          tvUsVersion);
    }
    // Turns the numeric id into its resource name, so the failure names the layout entry instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
