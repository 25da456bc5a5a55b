/*
 * Keeps typed references to the views of R.layout.activity_company_recharge so callers skip
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds nine required children by id and hands them, with the root, to the private constructor.
 * bind can also be called on a tree inflated elsewhere. After construction nothing changes, and
 * getRoot returns the RelativeLayout root.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityCompanyRechargeBinding implements ViewBinding {
  /**
   * This is the same View object that bind received, narrowed to RelativeLayout, and it is
   * reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BiscuitEdittext betRechargeMoney;

  @NonNull
  public final BiscuitTextView btnBtnPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvChoseMoney;

  @NonNull
  public final RecyclerView rvRechargeRecord;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each public field
   * holds a child found under rootView.
   */
  private ActivityCompanyRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull BiscuitEdittext betRechargeMoney, @NonNull BiscuitTextView btnBtnPay,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBottomTitle,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvChoseMoney,
      @NonNull RecyclerView rvRechargeRecord, @NonNull TextView tvPayMoney,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.betRechargeMoney = betRechargeMoney;
    this.btnBtnPay = btnBtnPay;
    this.ivBack = ivBack;
    this.llBottomTitle = llBottomTitle;
    this.llTitle = llTitle;
    this.rvChoseMoney = rvChoseMoney;
    this.rvRechargeRecord = rvRechargeRecord;
    this.tvPayMoney = tvPayMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching is
    // done separately below, so bind always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_company_recharge, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. On a break, id names the first view that was not
    // found, and the ids after it are never checked. The ids are tried in alphabetical order, so
    // if several views are missing, only the alphabetically first one is reported.
    missingId: {
      id = R.id.bet_recharge_money;
      // The result type is inferred from the variable. A view with this id but of an unrelated
      // class fails here with ClassCastException instead of yielding null.
      BiscuitEdittext betRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (betRechargeMoney == null) {
        break missingId;
      }

      id = R.id.btn_btn_pay;
      BiscuitTextView btnBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnBtnPay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.rv_chose_money;
      RecyclerView rvChoseMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvChoseMoney == null) {
        break missingId;
      }

      id = R.id.rv_recharge_record;
      RecyclerView rvRechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeRecord == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException, even after all nine lookups succeed.
      return new ActivityCompanyRechargeBinding((RelativeLayout) rootView, betRechargeMoney,
          btnBtnPay, ivBack, llBottomTitle, llTitle, rvChoseMoney, rvRechargeRecord, tvPayMoney,
          tvTitle);
    }
    // Example: if tv_pay_money is absent, the seven lookups before it succeed and id still equals
    // R.id.tv_pay_money, so the message ends with id/tv_pay_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
