/*
 * Holds typed references to the eleven required views of R.layout.activity_device_renew. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to a parent, then
 * call bind. bind resolves each id under the root in alphabetical order and stops at the first one
 * it cannot find. When all are found, it passes them to the private constructor. Nothing is
 * mutable afterwards, and getRoot returns the RelativeLayout root.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitEdittext;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;

public final class ActivityDeviceRenewBinding implements ViewBinding {
  /**
   * This is the root object given to bind, narrowed to RelativeLayout and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BiscuitEdittext betDeviceSearch;

  @NonNull
  public final BiscuitTextView btvConfirmPay;

  @NonNull
  public final CheckBox cbDeviceAll;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottomTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvDeviceRenewInfo;

  @NonNull
  public final TextView tvDeviceTotal;

  /**
   * The lookup uses R.id.tv_exprie_count exactly as spelled. The layout must keep that id, or bind
   * throws.
   */
  @NonNull
  public final TextView tvExprieCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeekExpireCount;

  /**
   * Reached only from bind once all eleven lookups have returned non-null.
   */
  private ActivityDeviceRenewBinding(@NonNull RelativeLayout rootView,
      @NonNull BiscuitEdittext betDeviceSearch, @NonNull BiscuitTextView btvConfirmPay,
      @NonNull CheckBox cbDeviceAll, @NonNull ImageView ivRight,
      @NonNull LinearLayout llBottomTitle, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvDeviceRenewInfo, @NonNull TextView tvDeviceTotal,
      @NonNull TextView tvExprieCount, @NonNull TextView tvTitle,
      @NonNull TextView tvWeekExpireCount) {
    this.rootView = rootView;
    this.betDeviceSearch = betDeviceSearch;
    this.btvConfirmPay = btvConfirmPay;
    this.cbDeviceAll = cbDeviceAll;
    this.ivRight = ivRight;
    this.llBottomTitle = llBottomTitle;
    this.llTitle = llTitle;
    this.rvDeviceRenewInfo = rvDeviceRenewInfo;
    this.tvDeviceTotal = tvDeviceTotal;
    this.tvExprieCount = tvExprieCount;
    this.tvTitle = tvTitle;
    this.tvWeekExpireCount = tvWeekExpireCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root and not the parent. The parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_device_renew, parent, false);
    // Attaching needs a non-null parent. Otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRenewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup. A break leaves it holding the first missing view's
    // id, and any later views go unchecked.
    missingId: {
      id = R.id.bet_device_search;
      BiscuitEdittext betDeviceSearch = ViewBindings.findChildViewById(rootView, id);
      if (betDeviceSearch == null) {
        break missingId;
      }

      id = R.id.btv_confirm_pay;
      BiscuitTextView btvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirmPay == null) {
        break missingId;
      }

      id = R.id.cb_device_all;
      // The CheckBox type is inferred from the variable, so a different widget under this id fails
      // with ClassCastException instead of returning null.
      CheckBox cbDeviceAll = ViewBindings.findChildViewById(rootView, id);
      if (cbDeviceAll == null) {
        break missingId;
      }

      // This layout is required to have iv_right. It has no iv_back lookup.
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom_title;
      LinearLayout llBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_device_renew_info;
      RecyclerView rvDeviceRenewInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceRenewInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_total;
      TextView tvDeviceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTotal == null) {
        break missingId;
      }

      id = R.id.tv_exprie_count;
      TextView tvExprieCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExprieCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_expire_count;
      TextView tvWeekExpireCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekExpireCount == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityDeviceRenewBinding((RelativeLayout) rootView, betDeviceSearch,
          btvConfirmPay, cbDeviceAll, ivRight, llBottomTitle, llTitle, rvDeviceRenewInfo,
          tvDeviceTotal, tvExprieCount, tvTitle, tvWeekExpireCount);
    }
    // Example: if only tv_week_expire_count is absent, the ten earlier lookups succeed, id equals
    // R.id.tv_week_expire_count, and the message ends with id/tv_week_expire_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
