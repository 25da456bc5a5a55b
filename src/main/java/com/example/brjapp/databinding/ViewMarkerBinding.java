/*
 * Binds the view_marker layout: a RelativeLayout root holding a TextView under iv_alarm_img and a
 * WaveOvalViewJava under wave_view. inflate produces the tree and hands it to bind, which finds
 * the two children in that order and throws on the first missing one.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.example.brjapp.mvp.factory.myview.WaveOvalViewJava;

public final class ViewMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, matching the lookup of iv_alarm_img in bind, so only TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView ivAlarmImg;

  @NonNull
  public final WaveOvalViewJava waveView;

  private ViewMarkerBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivAlarmImg,
      @NonNull WaveOvalViewJava waveView) {
    this.rootView = rootView;
    this.ivAlarmImg = ivAlarmImg;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // After a break, id still holds the ID that failed, so a missing iv_alarm_img is reported
      // before wave_view is tried.
      id = R.id.iv_alarm_img;
      TextView ivAlarmImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmImg == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveOvalViewJava waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new ViewMarkerBinding((RelativeLayout) rootView, ivAlarmImg, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
