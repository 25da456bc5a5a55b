/*
 * Binds a FrameLayout screen that holds a WebView and a ProgressBar. inflate loads
 * R.layout.activity_webview and passes the result to bind, which finds both children and throws if
 * either is absent. It returns a holder whose fields stay fixed for its lifetime.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar bgWebviewProgress;

  @NonNull
  public final WebView webview;

  private ActivityWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar bgWebviewProgress, @NonNull WebView webview) {
    this.rootView = rootView;
    this.bgWebviewProgress = bgWebviewProgress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to work out the root's layout params. Joining
    // the view hierarchy is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The progress bar is checked first, so a layout missing both views reports
      // bg_webview_progress rather than webview.
      id = R.id.bg_webview_progress;
      ProgressBar bgWebviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (bgWebviewProgress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((FrameLayout) rootView, bgWebviewProgress, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException that carries the resource name, not
    // as a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
