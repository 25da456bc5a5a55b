/*
 * Binds the appreciation service layout, whose root is a CoordinatorLayout, to twelve child views,
 * four of them RecyclerViews and one a BiscuitTextView. Both inflate overloads end in bind, which
 * looks up each child in declaration order and calls the private constructor only when all twelve
 * were found. The first missing id aborts binding with a NullPointerException naming it, so a
 * returned object never has a null field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;

public final class ActivityAppreciationServiceBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike the LinearLayout roots of the other bindings; bind casts to
   * it, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BiscuitTextView btnBtnPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottomTitle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvAppreciationRecord;

  @NonNull
  public final RecyclerView rvRechargeMoney;

  /**
   * rv_recharge_tyep and rv_recharge_type are separate ids, and bind requires both, so the layout
   * must contain two distinct RecyclerViews for them.
   */
  @NonNull
  public final RecyclerView rvRechargeTyep;

  @NonNull
  public final RecyclerView rvRechargeType;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvSimCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceCount;

  private ActivityAppreciationServiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BiscuitTextView btnBtnPay, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottomTitle, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvAppreciationRecord, @NonNull RecyclerView rvRechargeMoney,
      @NonNull RecyclerView rvRechargeTyep, @NonNull RecyclerView rvRechargeType,
      @NonNull TextView tvPayMoney, @NonNull TextView tvSimCount, @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceCount) {
    this.rootView = rootView;
    this.btnBtnPay = btnBtnPay;
    this.ivBack = ivBack;
    this.llBottomTitle = llBottomTitle;
    this.llTitle = llTitle;
    this.rvAppreciationRecord = rvAppreciationRecord;
    this.rvRechargeMoney = rvRechargeMoney;
    this.rvRechargeTyep = rvRechargeTyep;
    this.rvRechargeType = rvRechargeType;
    this.tvPayMoney = tvPayMoney;
    this.tvSimCount = tvSimCount;
    this.tvTitle = tvTitle;
    this.tvVoiceCount = tvVoiceCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppreciationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppreciationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for parent while attaching is done
    // below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_appreciation_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppreciationServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the report. If btn_btn_pay and tv_voice_count are both missing, id stays
    // at btn_btn_pay, so only that name appears.
    missingId: {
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

      id = R.id.rv_appreciation_record;
      RecyclerView rvAppreciationRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvAppreciationRecord == null) {
        break missingId;
      }

      id = R.id.rv_recharge_money;
      RecyclerView rvRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeMoney == null) {
        break missingId;
      }

      // Looked up separately from rv_recharge_type in the next step. Missing either one fails the
      // whole bind.
      id = R.id.rv_recharge_tyep;
      RecyclerView rvRechargeTyep = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeTyep == null) {
        break missingId;
      }

      id = R.id.rv_recharge_type;
      RecyclerView rvRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeType == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_sim_count;
      TextView tvSimCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSimCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_count;
      TextView tvVoiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCount == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; the root is cast to
      // CoordinatorLayout here.
      return new ActivityAppreciationServiceBinding((CoordinatorLayout) rootView, btnBtnPay, ivBack,
          llBottomTitle, llTitle, rvAppreciationRecord, rvRechargeMoney, rvRechargeTyep,
          rvRechargeType, tvPayMoney, tvSimCount, tvTitle, tvVoiceCount);
    }
    // Maps the id held when the block was left to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
