/*
 * Gives typed access to the activity_user_ageetment_dialog layout, whose RelativeLayout root holds
 * agree and disagree buttons, two LinearLayout containers, three text views and a WebView. inflate
 * builds the tree and bind looks up all eight children by ID in a fixed order before the private
 * constructor runs, so every public field is non-null in any instance. A missing child stops bind
 * at the first gap and throws NullPointerException with that view's resource name.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;

public final class ActivityUserAgeetmentDialogBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final LinearLayout lilBottom;

  @NonNull
  public final LinearLayout lilUserAgree;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvLoginPrivacy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private, so only bind calls it, and only after confirming each of the eight views exists.
   */
  private ActivityUserAgeetmentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAgree, @NonNull Button btnDisagree, @NonNull LinearLayout lilBottom,
      @NonNull LinearLayout lilUserAgree, @NonNull TextView tvLoginAgreement,
      @NonNull TextView tvLoginPrivacy, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.lilBottom = lilBottom;
    this.lilUserAgree = lilUserAgree;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvLoginPrivacy = tvLoginPrivacy;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgeetmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgeetmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, which bind needs; the
    // parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_user_ageetment_dialog, parent, false);
    // Attaching with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgeetmentDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btn_agree, btn_disagree, lil_bottom, lil_user_agree, tv_login_agreement,
    // tv_login_privacy, tv_title, web_view; the first null breaks out with id left on that view.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.lil_bottom;
      LinearLayout lilBottom = ViewBindings.findChildViewById(rootView, id);
      if (lilBottom == null) {
        break missingId;
      }

      id = R.id.lil_user_agree;
      LinearLayout lilUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (lilUserAgree == null) {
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

      id = R.id.web_view;
      // A view found under web_view that is not a WebView throws ClassCastException at this
      // assignment rather than yielding null.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other root class throws
      // ClassCastException.
      return new ActivityUserAgeetmentDialogBinding((RelativeLayout) rootView, btnAgree, btnDisagree,
          lilBottom, lilUserAgree, tvLoginAgreement, tvLoginPrivacy, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
