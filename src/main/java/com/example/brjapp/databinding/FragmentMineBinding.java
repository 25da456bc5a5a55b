/*
 * Holds typed references to the views of the fragment_mine layout so callers can reach them
 * without repeated id lookups. A binding is made either by inflate, which builds the layout and
 * hands its root to bind, or by calling bind directly on a view that was already inflated. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent,
 * throwing with that view's resource name. Otherwise it passes every found view to the private
 * constructor, which stores them in final fields, so a binding stays tied to the one view tree it
 * was built from.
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
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the view handed to bind; it is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this refresh view is a descendant found by id, so the root itself is a plain
   * LinearLayout that contains it.
   */
  @NonNull
  public final SwipeRefreshLoadMoreView freshData;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final LinearLayout llAboutus;

  @NonNull
  public final LinearLayout llFgMineItem;

  @NonNull
  public final LinearLayout llFgMineMsg;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llGiveAssignMyAlarm;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llMyAssignAlarm;

  @NonNull
  public final LinearLayout llMypatrol;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSacnCode;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvBalanceTotal;

  @NonNull
  public final TextView tvDeviceTotal;

  @NonNull
  public final TextView tvExprieCount;

  @NonNull
  public final TextView tvFgGainRenew;

  @NonNull
  public final TextView tvFrMineDeviceRenew;

  @NonNull
  public final TextView tvFrMineRecharge;

  @NonNull
  public final TextView tvGiveAssignMyAlarm;

  @NonNull
  public final TextView tvMsgBtn;

  @NonNull
  public final TextView tvMyAssignAlarm;

  @NonNull
  public final TextView tvPatrolCount;

  @NonNull
  public final TextView tvPayOtal;

  @NonNull
  public final TextView tvPrejCuont;

  @NonNull
  public final TextView tvPrejJump;

  @NonNull
  public final TextView tvSimCount;

  @NonNull
  public final BiscuitTextView tvUnread;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvVoiceCount;

  @NonNull
  public final TextView tvWeekExpireCount;

  /**
   * Takes every view already resolved by bind. Many parameters share the type TextView or
   * LinearLayout, so the compiler cannot catch a swapped pair; the argument order here must match
   * the call in bind exactly, or a field would point at the wrong widget.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLoadMoreView freshData, @NonNull ImageView ivInfo,
      @NonNull ImageView ivUserImg, @NonNull LinearLayout llAboutus,
      @NonNull LinearLayout llFgMineItem, @NonNull LinearLayout llFgMineMsg,
      @NonNull LinearLayout llFunction, @NonNull LinearLayout llGiveAssignMyAlarm,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llMyAssignAlarm, @NonNull LinearLayout llMypatrol,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llSacnCode,
      @NonNull LinearLayout llSetting, @NonNull TextView tvBalanceTotal,
      @NonNull TextView tvDeviceTotal, @NonNull TextView tvExprieCount,
      @NonNull TextView tvFgGainRenew, @NonNull TextView tvFrMineDeviceRenew,
      @NonNull TextView tvFrMineRecharge, @NonNull TextView tvGiveAssignMyAlarm,
      @NonNull TextView tvMsgBtn, @NonNull TextView tvMyAssignAlarm, @NonNull TextView tvPatrolCount,
      @NonNull TextView tvPayOtal, @NonNull TextView tvPrejCuont, @NonNull TextView tvPrejJump,
      @NonNull TextView tvSimCount, @NonNull BiscuitTextView tvUnread, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone, @NonNull TextView tvVoiceCount,
      @NonNull TextView tvWeekExpireCount) {
    this.rootView = rootView;
    this.freshData = freshData;
    this.ivInfo = ivInfo;
    this.ivUserImg = ivUserImg;
    this.llAboutus = llAboutus;
    this.llFgMineItem = llFgMineItem;
    this.llFgMineMsg = llFgMineMsg;
    this.llFunction = llFunction;
    this.llGiveAssignMyAlarm = llGiveAssignMyAlarm;
    this.llInfo = llInfo;
    this.llLogout = llLogout;
    this.llMyAssignAlarm = llMyAssignAlarm;
    this.llMypatrol = llMypatrol;
    this.llPhone = llPhone;
    this.llSacnCode = llSacnCode;
    this.llSetting = llSetting;
    this.tvBalanceTotal = tvBalanceTotal;
    this.tvDeviceTotal = tvDeviceTotal;
    this.tvExprieCount = tvExprieCount;
    this.tvFgGainRenew = tvFgGainRenew;
    this.tvFrMineDeviceRenew = tvFrMineDeviceRenew;
    this.tvFrMineRecharge = tvFrMineRecharge;
    this.tvGiveAssignMyAlarm = tvGiveAssignMyAlarm;
    this.tvMsgBtn = tvMsgBtn;
    this.tvMyAssignAlarm = tvMyAssignAlarm;
    this.tvPatrolCount = tvPatrolCount;
    this.tvPayOtal = tvPayOtal;
    this.tvPrejCuont = tvPrejCuont;
    this.tvPrejJump = tvPrejJump;
    this.tvSimCount = tvSimCount;
    this.tvUnread = tvUnread;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvVoiceCount = tvVoiceCount;
    this.tvWeekExpireCount = tvWeekExpireCount;
  }

  /**
   * Returns the same root object on every call, the very view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. With a null parent the inflater has no container to
   * derive layout params from, so the root's own layout size attributes are not applied until it
   * is added somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_mine and binds it; when attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build layout params for
    // the root. Attaching is done by hand below so that bind always receives the layout root
    // itself, whereas inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree whose root must be a LinearLayout, as the cast in the
   * final constructor call requires; a different root type throws ClassCastException, but only
   * after all the child lookups succeed.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // A labeled block used as a jump target: any failed lookup breaks out to the error path below,
    // and only a run in which every view is found reaches the return inside it.
    missingId: {
      id = R.id.fresh_data;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, so an id placed on the root layout would not be found here.
      SwipeRefreshLoadMoreView freshData = ViewBindings.findChildViewById(rootView, id);
      // The order of the checks decides which id is reported: if both fresh_data and iv_info were
      // missing, the message would name fresh_data, since the block exits at the first absent
      // view.
      if (freshData == null) {
        break missingId;
      }

      // Each step rewrites id before its lookup. For example, with fresh_data present and iv_info
      // absent, id equals R.id.iv_info at the break, and the message ends with the resource name
      // of iv_info.
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.ll_aboutus;
      LinearLayout llAboutus = ViewBindings.findChildViewById(rootView, id);
      if (llAboutus == null) {
        break missingId;
      }

      id = R.id.ll_fg_mine_item;
      LinearLayout llFgMineItem = ViewBindings.findChildViewById(rootView, id);
      if (llFgMineItem == null) {
        break missingId;
      }

      id = R.id.ll_fg_mine_msg;
      LinearLayout llFgMineMsg = ViewBindings.findChildViewById(rootView, id);
      if (llFgMineMsg == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_give_assign_my_alarm;
      LinearLayout llGiveAssignMyAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llGiveAssignMyAlarm == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_my_assign_alarm;
      LinearLayout llMyAssignAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llMyAssignAlarm == null) {
        break missingId;
      }

      id = R.id.ll_mypatrol;
      LinearLayout llMypatrol = ViewBindings.findChildViewById(rootView, id);
      if (llMypatrol == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_sacn_code;
      LinearLayout llSacnCode = ViewBindings.findChildViewById(rootView, id);
      if (llSacnCode == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tv_balance_total;
      TextView tvBalanceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTotal == null) {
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

      id = R.id.tv_fg_gain_renew;
      TextView tvFgGainRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvFgGainRenew == null) {
        break missingId;
      }

      id = R.id.tv_fr_mine_device_renew;
      TextView tvFrMineDeviceRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvFrMineDeviceRenew == null) {
        break missingId;
      }

      id = R.id.tv_fr_mine_recharge;
      TextView tvFrMineRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvFrMineRecharge == null) {
        break missingId;
      }

      id = R.id.tv_give_assign_my_alarm;
      TextView tvGiveAssignMyAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveAssignMyAlarm == null) {
        break missingId;
      }

      id = R.id.tv_msg_btn;
      TextView tvMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgBtn == null) {
        break missingId;
      }

      id = R.id.tv_my_assign_alarm;
      TextView tvMyAssignAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAssignAlarm == null) {
        break missingId;
      }

      id = R.id.tv_patrol_count;
      TextView tvPatrolCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_otal;
      TextView tvPayOtal = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOtal == null) {
        break missingId;
      }

      id = R.id.tv_prej_cuont;
      TextView tvPrejCuont = ViewBindings.findChildViewById(rootView, id);
      if (tvPrejCuont == null) {
        break missingId;
      }

      id = R.id.tv_prej_jump;
      TextView tvPrejJump = ViewBindings.findChildViewById(rootView, id);
      if (tvPrejJump == null) {
        break missingId;
      }

      id = R.id.tv_sim_count;
      TextView tvSimCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSimCount == null) {
        break missingId;
      }

      // Assigning to a BiscuitTextView variable casts the generic lookup result, so a view with
      // this id of another type throws ClassCastException here instead of taking the missing-view
      // path.
      id = R.id.tv_unread;
      BiscuitTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_voice_count;
      TextView tvVoiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCount == null) {
        break missingId;
      }

      id = R.id.tv_week_expire_count;
      TextView tvWeekExpireCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekExpireCount == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which keeps the NonNull promise on every
      // public field.
      return new FragmentMineBinding((LinearLayout) rootView, freshData, ivInfo, ivUserImg,
          llAboutus, llFgMineItem, llFgMineMsg, llFunction, llGiveAssignMyAlarm, llInfo, llLogout,
          llMyAssignAlarm, llMypatrol, llPhone, llSacnCode, llSetting, tvBalanceTotal,
          tvDeviceTotal, tvExprieCount, tvFgGainRenew, tvFrMineDeviceRenew, tvFrMineRecharge,
          tvGiveAssignMyAlarm, tvMsgBtn, tvMyAssignAlarm, tvPatrolCount, tvPayOtal, tvPrejCuont,
          tvPrejJump, tvSimCount, tvUnread, tvUserName, tvUserPhone, tvVoiceCount,
          tvWeekExpireCount);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than by returning a partly filled
    // binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
