/*
 * Holds typed references into the item_device_cart layout: a BiscuitLinearLayout root with a
 * CheckBox, an ImageView and five TextViews. Both inflate overloads end in bind, which resolves
 * the seven children by id in declaration order. The first missing child aborts binding with a
 * NullPointerException that carries that child's resource name. After a successful bind the fields
 * are final and point at the same views for the binding's lifetime.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;

public final class ItemDeviceCartBinding implements ViewBinding {

  @NonNull

  private final BiscuitLinearLayout rootView_;

  /**
   * A CheckBox, so it keeps its checked state as part of the item view this binding wraps.
   */
  @NonNull
  public final CheckBox cbDeviceChose;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSerialNum;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvPrjName;

  private ItemDeviceCartBinding(@NonNull BiscuitLinearLayout rootView,
      @NonNull CheckBox cbDeviceChose, @NonNull ImageView ivUrl, @NonNull TextView tvAddress,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSerialNum,
      @NonNull TextView tvExpireTime, @NonNull TextView tvPrjName) {
    this.rootView_ = rootView;
    this.cbDeviceChose = cbDeviceChose;
    this.ivUrl = ivUrl;
    this.tvAddress = tvAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSerialNum = tvDeviceSerialNum;
    this.tvExpireTime = tvExpireTime;
    this.tvPrjName = tvPrjName;
  }

  @Override
  @NonNull
  public BiscuitLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemDeviceCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the parent only supplies layout params. addView below
    // attaches the view when requested, and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_device_cart, parent, false);;
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceCartBinding bind(@NonNull View rootView) {
    int id;
    missingId:
{
      // Each step records its id before looking up, so a break from the labeled block leaves id
      // equal to the first child not found.
      id = R.id.cb_device_chose;
      CheckBox cbDeviceChose = ViewBindings.findChildViewById(rootView, id);
      if (cbDeviceChose == null) {
        break missingId;
      }
;

      id = R.id.iv_url;
      ImageView ivUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivUrl == null) {
        break missingId;
      }
;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
;

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }
;

      // The order of lookups decides which id is reported. If both tv_device_serial_num and
      // tv_prj_name are missing, only tv_device_serial_num is named.
      id = R.id.tv_device_serial_num;
      TextView tvDeviceSerialNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSerialNum == null) {
        break missingId;
      }
;

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }
;

      id = R.id.tv_prj_name;
      TextView tvPrjName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrjName == null) {
        break missingId;
      }
;

      // Reached only when all seven lookups returned non-null. The root cast happens here, so a
      // root that is not a BiscuitLinearLayout throws a ClassCastException at this point.
      return new ItemDeviceCartBinding((BiscuitLinearLayout) rootView, cbDeviceChose, ivUrl, tvAddress, tvDeviceName, tvDeviceSerialNum, tvExpireTime, tvPrjName
      );
    }
    // getResourceName maps the numeric id to its resource name so the exception shows which id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
