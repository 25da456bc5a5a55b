/*
 * Binds the main screen's activity_main layout, whose root is a FrameLayout, into one object with
 * seventeen public final view fields. The two inflate overloads both funnel into bind. bind
 * resolves each child id under the root in a fixed order and either builds the instance or throws
 * with the name of the first id it could not find. The ImageView, LinearLayout and TextView fields
 * come in matching sets of five, one per shared name suffix (Alarm, Device, Main or HomeMain, My,
 * Prej).
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other screens' bindings, this root is a FrameLayout, and
   * bind casts to that type. Inflating a layout whose root is anything else throws a
   * ClassCastException in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and mainContent are the only FrameLayout children bound here; both must exist in
   * the layout or bind throws.
   */
  @NonNull
  public final FrameLayout homeUpdataHide;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivPrej;

  @NonNull
  public final LinearLayout lilAlarm;

  @NonNull
  public final LinearLayout lilDevice;

  @NonNull
  public final LinearLayout lilHomeMain;

  @NonNull
  public final LinearLayout lilMy;

  @NonNull
  public final LinearLayout lilPrej;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvPrej;

  /**
   * Private, so an instance can only come from bind, where each argument has already been checked
   * for null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout homeUpdataHide,
      @NonNull ImageView ivAlarm, @NonNull ImageView ivDevice, @NonNull ImageView ivMain,
      @NonNull ImageView ivMy, @NonNull ImageView ivPrej, @NonNull LinearLayout lilAlarm,
      @NonNull LinearLayout lilDevice, @NonNull LinearLayout lilHomeMain,
      @NonNull LinearLayout lilMy, @NonNull LinearLayout lilPrej, @NonNull FrameLayout mainContent,
      @NonNull TextView tvAlarm, @NonNull TextView tvDevice, @NonNull TextView tvMain,
      @NonNull TextView tvMy, @NonNull TextView tvPrej) {
    this.rootView = rootView;
    this.homeUpdataHide = homeUpdataHide;
    this.ivAlarm = ivAlarm;
    this.ivDevice = ivDevice;
    this.ivMain = ivMain;
    this.ivMy = ivMy;
    this.ivPrej = ivPrej;
    this.lilAlarm = lilAlarm;
    this.lilDevice = lilDevice;
    this.lilHomeMain = lilHomeMain;
    this.lilMy = lilMy;
    this.lilPrej = lilPrej;
    this.mainContent = mainContent;
    this.tvAlarm = tvAlarm;
    this.tvDevice = tvDevice;
    this.tvMain = tvMain;
    this.tvMy = tvMy;
    this.tvPrej = tvPrej;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root is left
   * detached and without container layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent controls only the explicit addView below. When it is true the parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. Letting the inflater attach the view would make it return the
    // parent, and then bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching happens before bind runs, so a missing child still throws even after the root has
    // been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom, and the first null leaves the block with id still set to the
      // missing view's id. For example, if every view up to iv_my is found but iv_prej is absent,
      // the exception names iv_prej and no later id is checked.
      id = R.id.home_updata_hide;
      FrameLayout homeUpdataHide = ViewBindings.findChildViewById(rootView, id);
      if (homeUpdataHide == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_my;
      ImageView ivMy = ViewBindings.findChildViewById(rootView, id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.iv_prej;
      ImageView ivPrej = ViewBindings.findChildViewById(rootView, id);
      if (ivPrej == null) {
        break missingId;
      }

      id = R.id.lil_alarm;
      LinearLayout lilAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lilAlarm == null) {
        break missingId;
      }

      id = R.id.lil_device;
      LinearLayout lilDevice = ViewBindings.findChildViewById(rootView, id);
      if (lilDevice == null) {
        break missingId;
      }

      id = R.id.lil_home_main;
      LinearLayout lilHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (lilHomeMain == null) {
        break missingId;
      }

      id = R.id.lil_my;
      LinearLayout lilMy = ViewBindings.findChildViewById(rootView, id);
      if (lilMy == null) {
        break missingId;
      }

      id = R.id.lil_prej;
      LinearLayout lilPrej = ViewBindings.findChildViewById(rootView, id);
      if (lilPrej == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_prej;
      TextView tvPrej = ViewBindings.findChildViewById(rootView, id);
      if (tvPrej == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views.
      return new ActivityMainBinding((FrameLayout) rootView, homeUpdataHide, ivAlarm, ivDevice,
          ivMain, ivMy, ivPrej, lilAlarm, lilDevice, lilHomeMain, lilMy, lilPrej, mainContent,
          tvAlarm, tvDevice, tvMain, tvMy, tvPrej);
    }
    // getResourceName gives the full package, type and entry name, so the thrown message points
    // straight at the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
