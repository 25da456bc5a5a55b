/*
 * Wraps the login screen's layout in one typed object. inflate reads the activity_login layout and
 * hands its root to bind. bind looks up every required child by id and passes them all to the
 * private constructor, so callers reach each view through a public final field and the root
 * through getRoot, with no id lookups of their own. If any child is missing, binding stops with an
 * exception that names that id, so a returned instance always has all twelve fields set.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a root of any other type fails there with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BiscuitButton btnLogin;

  @NonNull
  public final EditText edtLoginPwd;

  @NonNull
  public final EditText edtLoginUser;

  @NonNull
  public final ImageView ivHidePwd;

  /**
   * This field is typed as CheckBox even though its name starts with rb, as is rbLoginRemberPwd;
   * code that assigns either one to a RadioButton will not compile.
   */
  @NonNull
  public final CheckBox rbLoginAgree;

  @NonNull
  public final RadioButton rbLoginDls;

  @NonNull
  public final RadioButton rbLoginGc;

  @NonNull
  public final CheckBox rbLoginRemberPwd;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLoadwebview;

  @NonNull
  public final TextView tvLoginAgreement;

  /**
   * Only bind calls this, and only after every view has been checked for null; that check is what
   * makes the NonNull annotations on the fields hold.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull BiscuitButton btnLogin,
      @NonNull EditText edtLoginPwd, @NonNull EditText edtLoginUser, @NonNull ImageView ivHidePwd,
      @NonNull CheckBox rbLoginAgree, @NonNull RadioButton rbLoginDls,
      @NonNull RadioButton rbLoginGc, @NonNull CheckBox rbLoginRemberPwd,
      @NonNull RadioGroup rgGroup, @NonNull TextView tvForgetPwd, @NonNull TextView tvLoadwebview,
      @NonNull TextView tvLoginAgreement) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtLoginPwd = edtLoginPwd;
    this.edtLoginUser = edtLoginUser;
    this.ivHidePwd = ivHidePwd;
    this.rbLoginAgree = rbLoginAgree;
    this.rbLoginDls = rbLoginDls;
    this.rbLoginGc = rbLoginGc;
    this.rbLoginRemberPwd = rbLoginRemberPwd;
    this.rgGroup = rgGroup;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLoadwebview = tvLoadwebview;
    this.tvLoginAgreement = tvLoginAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout parameters during inflation, and attaching to it happens in a
   * separate step. A null parent with attachToParent set to true fails with a NullPointerException
   * at addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, and the
    // root is the view that bind needs.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The views are checked in this fixed order, so when several are absent only the first is
      // reported. For example, if btn_login is found but edt_login_pwd is not, id holds
      // R.id.edt_login_pwd when the block is left.
      id = R.id.btn_login;
      BiscuitButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_login_pwd;
      EditText edtLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginPwd == null) {
        break missingId;
      }

      id = R.id.edt_login_user;
      EditText edtLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginUser == null) {
        break missingId;
      }

      id = R.id.iv_hide_pwd;
      ImageView ivHidePwd = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePwd == null) {
        break missingId;
      }

      id = R.id.rb_login_agree;
      CheckBox rbLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (rbLoginAgree == null) {
        break missingId;
      }

      id = R.id.rb_login_dls;
      RadioButton rbLoginDls = ViewBindings.findChildViewById(rootView, id);
      if (rbLoginDls == null) {
        break missingId;
      }

      id = R.id.rb_login_gc;
      RadioButton rbLoginGc = ViewBindings.findChildViewById(rootView, id);
      if (rbLoginGc == null) {
        break missingId;
      }

      id = R.id.rb_login_rember_pwd;
      CheckBox rbLoginRemberPwd = ViewBindings.findChildViewById(rootView, id);
      if (rbLoginRemberPwd == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_loadwebview;
      TextView tvLoadwebview = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadwebview == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded; each field refers to the view
      // object found in the tree.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, edtLoginPwd, edtLoginUser,
          ivHidePwd, rbLoginAgree, rbLoginDls, rbLoginGc, rbLoginRemberPwd, rgGroup, tvForgetPwd,
          tvLoadwebview, tvLoginAgreement);
    }
    // Turns the numeric id into its full resource name so the message names the missing view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
