/*
 * Binds the item_alarm_child layout, a LinearLayout root with tvChildName and viewFgx inside. bind
 * casts the root, looks up the two children, and throws naming the first one that is absent.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;

public final class ItemAlarmChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up: it is the root itself, so getRoot and llAlarmChild return the
   * same object.
   */
  @NonNull
  public final LinearLayout llAlarmChild;

  @NonNull
  public final TextView tvChildName;

  /**
   * Typed as plain View, so a view of any class under view_fgx satisfies the lookup.
   */
  @NonNull
  public final View viewFgx;

  private ItemAlarmChildBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAlarmChild,
      @NonNull TextView tvChildName, @NonNull View viewFgx) {
    this.rootView = rootView;
    this.llAlarmChild = llAlarmChild;
    this.tvChildName = tvChildName;
    this.viewFgx = viewFgx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alarm_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmChildBinding bind(@NonNull View rootView) {
    // The root cast runs first, so a root that is not a LinearLayout throws ClassCastException
    // before any child is checked.
    LinearLayout linearLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_child_name;
      TextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      // With tv_child_name present and view_fgx absent, id holds R.id.view_fgx at the break, and
      // the message names view_fgx.
      id = R.id.view_fgx;
      View viewFgx = ViewBindings.findChildViewById(rootView, id);
      if (viewFgx == null) {
        break missingId;
      }

      return new ItemAlarmChildBinding((LinearLayout) rootView, linearLayout, tvChildName, viewFgx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
