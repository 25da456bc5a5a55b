/*
 * Binds the item_device layout, a FrameLayout root holding a BiscuitLinearLayout, three
 * ImageViews, a ShadowCardView and two TextViews, into one holder object. inflate builds the tree
 * and always passes it through bind. bind looks up the seven children in a fixed order, stops at
 * the first one that is missing, and throws with that view's resource name. The root is cast only
 * once every lookup has succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;
import com.zhk.shadowcardview.ShadowCardView;

public final class ItemDeviceBinding implements ViewBinding {

  @NonNull

  private final FrameLayout rootView_;

  /**
   * A separate child found by id, not the root; unlike the root it is a BiscuitLinearLayout.
   */
  @NonNull
  public final BiscuitLinearLayout bllDeviceInfo;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivWifi;

  /**
   * Typed as the third-party ShadowCardView, so the layout's element with this id must be that
   * class for the generic lookup to assign it.
   */
  @NonNull
  public final ShadowCardView shadowcard;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvImei;

  private ItemDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull BiscuitLinearLayout bllDeviceInfo, @NonNull ImageView ivDevice,
      @NonNull ImageView ivLight, @NonNull ImageView ivWifi, @NonNull ShadowCardView shadowcard,
      @NonNull TextView tvDeviceName, @NonNull TextView tvImei) {
    this.rootView_ = rootView;
    this.bllDeviceInfo = bllDeviceInfo;
    this.ivDevice = ivDevice;
    this.ivLight = ivLight;
    this.ivWifi = ivWifi;
    this.shadowcard = shadowcard;
    this.tvDeviceName = tvDeviceName;
    this.tvImei = tvImei;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself; the parent only supplies
    // layout params. Attaching is done next, and requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device, parent, false);;
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId:
{
      // id is updated before every lookup. A null result breaks out with id still pointing at that
      // child, which the message below reports.
      id = R.id.bll_device_info;
      BiscuitLinearLayout bllDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (bllDeviceInfo == null) {
        break missingId;
      }
;

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }
;

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }
;

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }
;

      // ViewBindings.findChildViewById searches only under rootView, so a view with this id
      // elsewhere in the window is never picked up.
      id = R.id.shadowcard;
      ShadowCardView shadowcard = ViewBindings.findChildViewById(rootView, id);
      if (shadowcard == null) {
        break missingId;
      }
;

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }
;

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }
;

      // The FrameLayout cast comes after all lookups, so a wrong root type surfaces only once
      // every child was found.
      return new ItemDeviceBinding((FrameLayout) rootView, bllDeviceInfo, ivDevice, ivLight, ivWifi,
          shadowcard, tvDeviceName, tvImei);
    }
    // Converts the failing id into its resource name. For example, a missing iv_wifi makes the
    // message end with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
