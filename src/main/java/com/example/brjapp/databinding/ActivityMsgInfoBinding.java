/*
 * Binds the activity_msg_info layout: a LinearLayout root holding a back ImageView, a title
 * container and nine TextViews. inflate turns the layout into views, and bind resolves every child
 * by id in declaration order, stopping at the first absent one with a NullPointerException that
 * names it. The finished object keeps each view in a public final field, so callers read or write
 * view contents directly without their own findViewById calls.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;

public final class ActivityMsgInfoBinding implements ViewBinding {
  /**
   * bind casts the passed-in view to LinearLayout, which throws a ClassCastException if the
   * layout's root has a different type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Nine of the eleven child fields are TextViews; only ivBack and llTitle have other types.
   */
  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSerialNum;

  @NonNull
  public final TextView tvPoliceAddress;

  @NonNull
  public final TextView tvPoliceTime;

  @NonNull
  public final TextView tvPrejAddress;

  @NonNull
  public final TextView tvPrejName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  /**
   * Callable only from bind, which supplies views already confirmed non-null, so the NonNull
   * annotations on the fields hold for every instance.
   */
  private ActivityMsgInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitle, @NonNull TextView tvCard, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceSerialNum, @NonNull TextView tvPoliceAddress,
      @NonNull TextView tvPoliceTime, @NonNull TextView tvPrejAddress, @NonNull TextView tvPrejName,
      @NonNull TextView tvReason, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.tvCard = tvCard;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSerialNum = tvDeviceSerialNum;
    this.tvPoliceAddress = tvPoliceAddress;
    this.tvPoliceTime = tvPoliceTime;
    this.tvPrejAddress = tvPrejAddress;
    this.tvPrejName = tvPrejName;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, leaving the caller to place the returned
   * root.
   */
  @NonNull
  public static ActivityMsgInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when present, gives the inflated root its layout parameters. When attachToParent
   * is true the parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, which is what bind expects;
    // attaching is done by the addView call that follows.
    View root = inflater.inflate(R.layout.activity_msg_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, on a null result, the break leaves the
      // block with exactly that id. For example, if tv_card is present but tv_device_name is
      // missing, the exception names tv_device_name and the six later ids are never checked.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_serial_num;
      TextView tvDeviceSerialNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSerialNum == null) {
        break missingId;
      }

      id = R.id.tv_police_address;
      TextView tvPoliceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceAddress == null) {
        break missingId;
      }

      id = R.id.tv_police_time;
      TextView tvPoliceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceTime == null) {
        break missingId;
      }

      id = R.id.tv_prej_address;
      TextView tvPrejAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPrejAddress == null) {
        break missingId;
      }

      id = R.id.tv_prej_name;
      TextView tvPrejName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrejName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all eleven children have been found.
      return new ActivityMsgInfoBinding((LinearLayout) rootView, ivBack, llTitle, tvCard,
          tvDeviceName, tvDeviceSerialNum, tvPoliceAddress, tvPoliceTime, tvPrejAddress, tvPrejName,
          tvReason, tvTitle);
    }
    // Converts the stopping id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
