/*
 * Binds the `one` layout, whose FrameLayout root holds an ImageView under iv_check and a
 * BiscuitTextView under tv. inflate builds the tree, adds it to a parent only if asked, and passes
 * it to bind. bind finds both children in order and throws on the first one absent.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;

public final class OneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final BiscuitTextView tv;

  private OneBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
      @NonNull BiscuitTextView tv) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that match that
    // parent; the addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that failed. iv_check
    // is checked first, so if both views are missing the message reports iv_check.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv;
      BiscuitTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed to bind is a FrameLayout.
      return new OneBinding((FrameLayout) rootView, ivCheck, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
