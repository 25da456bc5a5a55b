/*
 * Binds the device-renew dialog: a RelativeLayout holding the close and renew BiscuitButtons, the
 * BiscuitTextViews btvAmount and tvRecharge, a RecyclerView rcChooseYear, the llBottomTitle row,
 * and TextViews for serial, device counts and wallet balance. inflate loads
 * R.layout.dialog_device_renew and hands off to bind. bind finds the nine children one after
 * another and either returns a fully filled holder or throws, naming the first child it could not
 * find. Nothing changes after construction, so a holder can be kept for as long as its views live.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitButton;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;

public final class DialogDeviceRenewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BiscuitButton btnClose;

  @NonNull
  public final BiscuitButton btnDeviceRenew;

  @NonNull
  public final BiscuitTextView btvAmount;

  @NonNull
  public final LinearLayout llBottomTitle;

  @NonNull
  public final RecyclerView rcChooseYear;

  @NonNull
  public final TextView tvDeviceCounts;

  @NonNull
  public final BiscuitTextView tvRecharge;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvWalletBalance;

  private DialogDeviceRenewBinding(@NonNull RelativeLayout rootView,
      @NonNull BiscuitButton btnClose, @NonNull BiscuitButton btnDeviceRenew,
      @NonNull BiscuitTextView btvAmount, @NonNull LinearLayout llBottomTitle,
      @NonNull RecyclerView rcChooseYear, @NonNull TextView tvDeviceCounts,
      @NonNull BiscuitTextView tvRecharge, @NonNull TextView tvSerial,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDeviceRenew = btnDeviceRenew;
    this.btvAmount = btvAmount;
    this.llBottomTitle = llBottomTitle;
    this.rcChooseYear = rcChooseYear;
    this.tvDeviceCounts = tvDeviceCounts;
    this.tvRecharge = tvRecharge;
    this.tvSerial = tvSerial;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The RelativeLayout root takes its layout params from parent when one is supplied. Through
    // the single-argument overload, they stay unset.
    View root = inflater.inflate(R.layout.dialog_device_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceRenewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups share one id variable. Each step overwrites it just before its search, so
    // the exception path always knows which id failed.
    missingId: {
      id = R.id.btn_close;
      BiscuitButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_device_renew;
      BiscuitButton btnDeviceRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceRenew == null) {
        break missingId;
      }

      id = R.id.btv_amount;
      // findChildViewById returns the view as the declared type. So a plain TextView under
      // btv_amount would fail with ClassCastException at this assignment rather than come back as
      // null.
      BiscuitTextView btvAmount = ViewBindings.findChildViewById(rootView, id);
      if (btvAmount == null) {
        break missingId;
      }

      id = R.id.ll_bottom_title;
      LinearLayout llBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTitle == null) {
        break missingId;
      }

      id = R.id.rc_choose_year;
      RecyclerView rcChooseYear = ViewBindings.findChildViewById(rootView, id);
      if (rcChooseYear == null) {
        break missingId;
      }

      id = R.id.tv_device_counts;
      TextView tvDeviceCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCounts == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      BiscuitTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_serial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // This is reached only once all nine lookups have returned non-null. The root is cast to
      // RelativeLayout, so a layout with any other root type throws ClassCastException here.
      return new DialogDeviceRenewBinding((RelativeLayout) rootView, btnClose, btnDeviceRenew,
          btvAmount, llBottomTitle, rcChooseYear, tvDeviceCounts, tvRecharge, tvSerial,
          tvWalletBalance);
    }
    // For instance, a layout whose wallet balance view was removed passes eight checks and ends
    // here with id equal to R.id.tv_wallet_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
