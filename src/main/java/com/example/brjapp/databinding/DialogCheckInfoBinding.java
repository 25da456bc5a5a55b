/*
 * Binds an info dialog laid out in a FrameLayout: a navigation icon, an alarm RecyclerView, and
 * the TextViews tvAddress, tvAreaAddress, tvPoliceDeviceNum, tvPrejName and tvPrjInfo. bind treats
 * the root itself as bllBg and looks up the seven children in a fixed order. It stops at the first
 * absent one with an exception that names it. inflate is a thin front for bind that loads
 * R.layout.dialog_check_info and can attach the root. The resulting holder keeps every reference,
 * so the views can be reused without further lookups.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;

public final class DialogCheckInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bllBg refers to the root FrameLayout itself, so any change made through bllBg, such as
   * background or padding, applies to the object that getRoot returns.
   */
  @NonNull
  public final FrameLayout bllBg;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final RecyclerView rvAlarmList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAreaAddress;

  @NonNull
  public final TextView tvPoliceDeviceNum;

  @NonNull
  public final TextView tvPrejName;

  @NonNull
  public final TextView tvPrjInfo;

  /**
   * Nine references come in and are stored unchanged. Only bind calls this constructor, which is
   * how the non-null promise on every field holds.
   */
  private DialogCheckInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bllBg,
      @NonNull ImageView ivNavigation, @NonNull RecyclerView rvAlarmList,
      @NonNull TextView tvAddress, @NonNull TextView tvAreaAddress,
      @NonNull TextView tvPoliceDeviceNum, @NonNull TextView tvPrejName,
      @NonNull TextView tvPrjInfo) {
    this.rootView = rootView;
    this.bllBg = bllBg;
    this.ivNavigation = ivNavigation;
    this.rvAlarmList = rvAlarmList;
    this.tvAddress = tvAddress;
    this.tvAreaAddress = tvAreaAddress;
    this.tvPoliceDeviceNum = tvPoliceDeviceNum;
    this.tvPrejName = tvPrejName;
    this.tvPrjInfo = tvPrjInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is assigned before any id is set. The cast cannot produce null, so the missing-id
      // path never refers to bllBg.
      FrameLayout bllBg = (FrameLayout) rootView;

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.rv_alarm_list;
      RecyclerView rvAlarmList = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_areaAddress;
      TextView tvAreaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaAddress == null) {
        break missingId;
      }

      id = R.id.tv_police_device_num;
      TextView tvPoliceDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_prej_name;
      TextView tvPrejName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrejName == null) {
        break missingId;
      }

      // This is the last check. If tv_prj_info alone is missing, every earlier lookup has already
      // succeeded and the message names only this id.
      id = R.id.tv_prj_info;
      TextView tvPrjInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrjInfo == null) {
        break missingId;
      }

      return new DialogCheckInfoBinding((FrameLayout) rootView, bllBg, ivNavigation, rvAlarmList,
          tvAddress, tvAreaAddress, tvPoliceDeviceNum, tvPrejName, tvPrjInfo);
    }
    // For example, in a layout that lacks rv_alarm_list, the search stops right after
    // iv_navigation is found. This line then throws a NullPointerException naming rv_alarm_list,
    // and the five TextViews after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
