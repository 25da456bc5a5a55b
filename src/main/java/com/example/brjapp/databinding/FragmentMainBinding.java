/*
 * Wraps the fragment_main layout: a BiscuitRelativeLayout root and 25 child views, among them a
 * Banner, three RecyclerViews, a SwipeRefreshLoadMoreView, a CustomTextSwitcher, clickable
 * BiscuitLinearLayout blocks and many count TextViews. Both inflate overloads end in bind. bind
 * looks up the children one at a time in a fixed order and stops at the first that is absent,
 * throwing an exception that names it. Only when all 25 are found does it call the private
 * constructor, so every public field is non-null for the life of the binding. Fields are final, so
 * a binding stays tied to the one view tree it was built from.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;
import com.lorbebex.biscuit.widget.container.BiscuitRelativeLayout;
import com.dratetra.mall.common.utils.CustomTextSwitcher;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;
import com.youth.banner.Banner;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the root to BiscuitRelativeLayout, so the layout's top
   * element must be that type or a subclass.
   */
  @NonNull
  private final BiscuitRelativeLayout rootView;

  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final BiscuitLinearLayout bllPatrolBtn;

  @NonNull
  public final BiscuitLinearLayout bllPoliceBtn;

  @NonNull
  public final BiscuitLinearLayout bllWarnMsg;

  @NonNull
  public final FrameLayout flMsgBtn;

  @NonNull
  public final ImageView ivCloseWarns;

  @NonNull
  public final ImageView ivSacnCode;

  @NonNull
  public final RecyclerView listMain;

  @NonNull
  public final RecyclerView listPatrol;

  @NonNull
  public final LinearLayout llItemManage;

  @NonNull
  public final LinearLayout llPatrol;

  @NonNull
  public final LinearLayout llPoliceManage;

  @NonNull
  public final LinearLayout llUserNamage;

  /**
   * refresh_data is also an id in fragment_device. bind searches only under this binding's root,
   * so the two layouts never pick up each other's view.
   */
  @NonNull
  public final SwipeRefreshLoadMoreView refreshData;

  @NonNull
  public final RecyclerView rvConsult;

  @NonNull
  public final TextView tvAlarmWait;

  /**
   * Its id is the camel-case R.id.tvDownUpTextSwitcher, unlike the snake_case ids of the other
   * views.
   */
  @NonNull
  public final CustomTextSwitcher tvDownUpTextSwitcher;

  @NonNull
  public final TextView tvMainHomeName;

  @NonNull
  public final TextView tvMore;

  /**
   * Typed as BiscuitTextView, not TextView. If the layout gives this id a plain TextView, the
   * assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final BiscuitTextView tvMsgCount;

  @NonNull
  public final TextView tvPatrolCount;

  @NonNull
  public final TextView tvPatrolTotal;

  @NonNull
  public final TextView tvPoliceCount;

  @NonNull
  public final TextView tvPoliceTotal;

  @NonNull
  public final TextView tvUserManage;

  /**
   * Parameter order must match the call in bind. Many parameters share a type, so, for example,
   * swapping tvPatrolCount and tvPatrolTotal would still compile but bind each field to the
   * other's view.
   */
  private FragmentMainBinding(@NonNull BiscuitRelativeLayout rootView,
      @NonNull Banner bannerTop, @NonNull BiscuitLinearLayout bllPatrolBtn,
      @NonNull BiscuitLinearLayout bllPoliceBtn, @NonNull BiscuitLinearLayout bllWarnMsg,
      @NonNull FrameLayout flMsgBtn, @NonNull ImageView ivCloseWarns,
      @NonNull ImageView ivSacnCode, @NonNull RecyclerView listMain,
      @NonNull RecyclerView listPatrol, @NonNull LinearLayout llItemManage,
      @NonNull LinearLayout llPatrol, @NonNull LinearLayout llPoliceManage,
      @NonNull LinearLayout llUserNamage, @NonNull SwipeRefreshLoadMoreView refreshData,
      @NonNull RecyclerView rvConsult, @NonNull TextView tvAlarmWait,
      @NonNull CustomTextSwitcher tvDownUpTextSwitcher, @NonNull TextView tvMainHomeName,
      @NonNull TextView tvMore, @NonNull BiscuitTextView tvMsgCount,
      @NonNull TextView tvPatrolCount, @NonNull TextView tvPatrolTotal,
      @NonNull TextView tvPoliceCount, @NonNull TextView tvPoliceTotal,
      @NonNull TextView tvUserManage) {
    this.rootView = rootView;
    this.bannerTop = bannerTop;
    this.bllPatrolBtn = bllPatrolBtn;
    this.bllPoliceBtn = bllPoliceBtn;
    this.bllWarnMsg = bllWarnMsg;
    this.flMsgBtn = flMsgBtn;
    this.ivCloseWarns = ivCloseWarns;
    this.ivSacnCode = ivSacnCode;
    this.listMain = listMain;
    this.listPatrol = listPatrol;
    this.llItemManage = llItemManage;
    this.llPatrol = llPatrol;
    this.llPoliceManage = llPoliceManage;
    this.llUserNamage = llUserNamage;
    this.refreshData = refreshData;
    this.rvConsult = rvConsult;
    this.tvAlarmWait = tvAlarmWait;
    this.tvDownUpTextSwitcher = tvDownUpTextSwitcher;
    this.tvMainHomeName = tvMainHomeName;
    this.tvMore = tvMore;
    this.tvMsgCount = tvMsgCount;
    this.tvPatrolCount = tvPatrolCount;
    this.tvPatrolTotal = tvPatrolTotal;
    this.tvPoliceCount = tvPoliceCount;
    this.tvPoliceTotal = tvPoliceTotal;
    this.tvUserManage = tvUserManage;
  }

  @Override
  @NonNull
  public BiscuitRelativeLayout getRoot() {
    // Returns the root typed as BiscuitRelativeLayout, which narrows ViewBinding's View return
    // type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a parent, so its own layout params from the XML are not applied
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root. false leaves attaching to the
    // next step, which calls addView on the parent and so needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for a root from either inflate overload or one inflated elsewhere, as long as it holds
   * all 25 ids. A missing id throws NullPointerException and a wrong view type throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break skips the return and reaches the throw with id set to the failed lookup. For
    // example, if list_patrol is absent, the eight lookups from banner_top to list_main succeeded,
    // the message names list_patrol, and the 16 lookups after it never run.
    missingId: {
      id = R.id.banner_top;
      Banner bannerTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerTop == null) {
        break missingId;
      }

      id = R.id.bll_patrol_btn;
      BiscuitLinearLayout bllPatrolBtn = ViewBindings.findChildViewById(rootView, id);
      if (bllPatrolBtn == null) {
        break missingId;
      }

      id = R.id.bll_police_btn;
      BiscuitLinearLayout bllPoliceBtn = ViewBindings.findChildViewById(rootView, id);
      if (bllPoliceBtn == null) {
        break missingId;
      }

      id = R.id.bll_warn_msg;
      BiscuitLinearLayout bllWarnMsg = ViewBindings.findChildViewById(rootView, id);
      if (bllWarnMsg == null) {
        break missingId;
      }

      id = R.id.fl_msg_btn;
      FrameLayout flMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (flMsgBtn == null) {
        break missingId;
      }

      id = R.id.iv_close_warns;
      ImageView ivCloseWarns = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWarns == null) {
        break missingId;
      }

      id = R.id.iv_sacn_code;
      ImageView ivSacnCode = ViewBindings.findChildViewById(rootView, id);
      if (ivSacnCode == null) {
        break missingId;
      }

      id = R.id.list_main;
      RecyclerView listMain = ViewBindings.findChildViewById(rootView, id);
      if (listMain == null) {
        break missingId;
      }

      id = R.id.list_patrol;
      RecyclerView listPatrol = ViewBindings.findChildViewById(rootView, id);
      if (listPatrol == null) {
        break missingId;
      }

      id = R.id.ll_item_manage;
      LinearLayout llItemManage = ViewBindings.findChildViewById(rootView, id);
      if (llItemManage == null) {
        break missingId;
      }

      id = R.id.ll_patrol;
      LinearLayout llPatrol = ViewBindings.findChildViewById(rootView, id);
      if (llPatrol == null) {
        break missingId;
      }

      id = R.id.ll_police_manage;
      LinearLayout llPoliceManage = ViewBindings.findChildViewById(rootView, id);
      if (llPoliceManage == null) {
        break missingId;
      }

      id = R.id.ll_user_namage;
      LinearLayout llUserNamage = ViewBindings.findChildViewById(rootView, id);
      if (llUserNamage == null) {
        break missingId;
      }

      id = R.id.refresh_data;
      SwipeRefreshLoadMoreView refreshData = ViewBindings.findChildViewById(rootView, id);
      if (refreshData == null) {
        break missingId;
      }

      id = R.id.rv_consult;
      RecyclerView rvConsult = ViewBindings.findChildViewById(rootView, id);
      if (rvConsult == null) {
        break missingId;
      }

      id = R.id.tv_alarm_wait;
      TextView tvAlarmWait = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmWait == null) {
        break missingId;
      }

      // The constant's name follows the id's camel case, so renaming the id in the layout also
      // changes this reference.
      id = R.id.tvDownUpTextSwitcher;
      CustomTextSwitcher tvDownUpTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (tvDownUpTextSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_main_home_name;
      TextView tvMainHomeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHomeName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      BiscuitTextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_patrol_count;
      TextView tvPatrolCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolCount == null) {
        break missingId;
      }

      id = R.id.tv_patrol_total;
      TextView tvPatrolTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolTotal == null) {
        break missingId;
      }

      id = R.id.tv_police_count;
      TextView tvPoliceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceCount == null) {
        break missingId;
      }

      id = R.id.tv_police_total;
      TextView tvPoliceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceTotal == null) {
        break missingId;
      }

      id = R.id.tv_user_manage;
      TextView tvUserManage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one; a reordered or dropped
      // argument here wires a field to the wrong view.
      return new FragmentMainBinding((BiscuitRelativeLayout) rootView, bannerTop, bllPatrolBtn,
          bllPoliceBtn, bllWarnMsg, flMsgBtn, ivCloseWarns, ivSacnCode, listMain, listPatrol,
          llItemManage, llPatrol, llPoliceManage, llUserNamage, refreshData, rvConsult, tvAlarmWait,
          tvDownUpTextSwitcher, tvMainHomeName, tvMore, tvMsgCount, tvPatrolCount, tvPatrolTotal,
          tvPoliceCount, tvPoliceTotal, tvUserManage);
    }
    // Turns the failed id into its full resource name, such as the package, type and entry of
    // list_patrol, so the message shows which view is absent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
