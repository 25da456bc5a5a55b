/*
 * Binds the eight required views of R.layout.activity_function_feedback to final fields. The
 * inflate overloads inflate without attaching, add the root to a parent on request, and call bind.
 * bind resolves each id in alphabetical order and passes the results to the private constructor.
 * It throws a NullPointerException naming the first id it cannot find. getRoot returns the
 * LinearLayout root.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitButton;

public final class ActivityFunctionFeedbackBinding implements ViewBinding {
  /**
   * This is the same View that bind received, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BiscuitButton btnLogin;

  @NonNull
  public final EditText etAdvise;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  /**
   * The field type is ImageFilterView, so the view under iv_select_image must be one, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivSelectImage;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvFeedbackList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ActivityFunctionFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull BiscuitButton btnLogin, @NonNull EditText etAdvise, @NonNull EditText etPhone,
      @NonNull ImageView ivBack, @NonNull ImageFilterView ivSelectImage,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvFeedbackList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etAdvise = etAdvise;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivSelectImage = ivSelectImage;
    this.llTitle = llTitle;
    this.rvFeedbackList = rvFeedbackList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_function_feedback, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the first view not
    // found.
    missingId: {
      id = R.id.btn_login;
      BiscuitButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_advise;
      EditText etAdvise = ViewBindings.findChildViewById(rootView, id);
      if (etAdvise == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_image;
      ImageFilterView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_feedback_list;
      RecyclerView rvFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityFunctionFeedbackBinding((LinearLayout) rootView, btnLogin, etAdvise,
          etPhone, ivBack, ivSelectImage, llTitle, rvFeedbackList, tvTitle);
    }
    // Example: without rv_feedback_list, the six lookups before it pass, and the message ends with
    // id/rv_feedback_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
