/*
 * Exposes the fourteen required views of R.layout.activity_forget_pwd as final fields. The inflate
 * overloads build the tree, optionally add it to a parent and delegate to bind. bind looks up each
 * id under the root, stops at the first one missing and otherwise builds the holder through the
 * private constructor. Once built, the holder never changes, and getRoot returns the LinearLayout
 * root.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitButton;

public final class ActivityForgetPwdBinding implements ViewBinding {
  /**
   * This is the View handed to bind, cast to LinearLayout, and it is available only via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BiscuitButton btnSubmit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etRpwd;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHidePwd;

  @NonNull
  public final ImageView ivHideRpwd;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * rbPwdDls and rbPwdGc are found directly under the root. bind does not check that they sit
   * inside rgForPwd.
   */
  @NonNull
  public final RadioButton rbPwdDls;

  @NonNull
  public final RadioButton rbPwdGc;

  @NonNull
  public final RadioGroup rgForPwd;

  @NonNull
  public final TextView tvBtnCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all fourteen lookups succeed.
   */
  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull BiscuitButton btnSubmit, @NonNull EditText etCode, @NonNull EditText etPwd,
      @NonNull EditText etRpwd, @NonNull EditText etUserPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivHidePwd, @NonNull ImageView ivHideRpwd,
      @NonNull LinearLayout llTitle, @NonNull RadioButton rbPwdDls, @NonNull RadioButton rbPwdGc,
      @NonNull RadioGroup rgForPwd, @NonNull TextView tvBtnCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.etRpwd = etRpwd;
    this.etUserPhone = etUserPhone;
    this.ivBack = ivBack;
    this.ivHidePwd = ivHidePwd;
    this.ivHideRpwd = ivHideRpwd;
    this.llTitle = llTitle;
    this.rbPwdDls = rbPwdDls;
    this.rbPwdGc = rbPwdGc;
    this.rgForPwd = rgForPwd;
    this.tvBtnCode = tvBtnCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the layout root, which bind casts. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow alphabetical id order. The first null breaks out with id set to that view, so
    // a screen missing several views reports only the earliest one.
    missingId: {
      id = R.id.btn_submit;
      BiscuitButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // et_rpwd and et_pwd are separate ids, and both are required.
      id = R.id.et_rpwd;
      EditText etRpwd = ViewBindings.findChildViewById(rootView, id);
      if (etRpwd == null) {
        break missingId;
      }

      id = R.id.et_user_phone;
      EditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hide_pwd;
      ImageView ivHidePwd = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePwd == null) {
        break missingId;
      }

      // iv_hide_rpwd is a separate required view from iv_hide_pwd.
      id = R.id.iv_hide_rpwd;
      ImageView ivHideRpwd = ViewBindings.findChildViewById(rootView, id);
      if (ivHideRpwd == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rb_pwd_dls;
      RadioButton rbPwdDls = ViewBindings.findChildViewById(rootView, id);
      if (rbPwdDls == null) {
        break missingId;
      }

      id = R.id.rb_pwd_gc;
      RadioButton rbPwdGc = ViewBindings.findChildViewById(rootView, id);
      if (rbPwdGc == null) {
        break missingId;
      }

      // The RadioGroup is looked up by its own id, independently of the two buttons above.
      id = R.id.rg_for_pwd;
      RadioGroup rgForPwd = ViewBindings.findChildViewById(rootView, id);
      if (rgForPwd == null) {
        break missingId;
      }

      id = R.id.tv_btn_code;
      TextView tvBtnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, btnSubmit, etCode, etPwd, etRpwd,
          etUserPhone, ivBack, ivHidePwd, ivHideRpwd, llTitle, rbPwdDls, rbPwdGc, rgForPwd,
          tvBtnCode, tvTitle);
    }
    // Example: if rg_for_pwd is missing, eleven lookups succeed first, id stays R.id.rg_for_pwd,
    // and the message ends with id/rg_for_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
