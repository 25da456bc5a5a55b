/*
 * Wraps the activity_item_info layout so callers get direct, typed references to its views instead
 * of looking each one up. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or hand an already inflated tree to bind directly. bind
 * looks up every required child by resource id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. Only when every lookup succeeds does bind
 * build the binding through the private constructor, which stores final references plus the root
 * LinearLayout that getRoot returns.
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
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;

/**
 * Holds one final reference per required view, so a binding stays tied to the single view tree it
 * was built from and cannot be pointed at another.
 */
public final class ActivityItemInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object the caller gave to bind, or the one inflate produced,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null in any built instance, because bind reaches the
   * constructor only after each lookup returned a view; code using the binding needs no null
   * checks on them.
   */
  @NonNull
  public final BiscuitLinearLayout bllContent;

  @NonNull
  public final BiscuitTextView btvDelete;

  @NonNull
  public final ImageView ivAddItem;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDeviceNum;

  @NonNull
  public final LinearLayout llInstallNum;

  @NonNull
  public final LinearLayout llNotInstallNum;

  @NonNull
  public final LinearLayout llPatrolNum;

  @NonNull
  public final LinearLayout llPersonNum;

  @NonNull
  public final LinearLayout llPoliceNum;

  @NonNull
  public final LinearLayout llPoliceUnNum;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llUnPatrolNum;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlarmDevice;

  @NonNull
  public final TextView tvAreaAddress;

  @NonNull
  public final TextView tvBuilding;

  /**
   * Declared as ImageView despite its prefix, matching the type bind looks it up as, so only
   * ImageView methods apply to it.
   */
  @NonNull
  public final ImageView tvCallPhone;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvDeviceManage;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvInstallNum;

  @NonNull
  public final TextView tvItemPerson;

  @NonNull
  public final TextView tvItemSetting;

  @NonNull
  public final TextView tvMarks;

  @NonNull
  public final TextView tvNotInstallNum;

  @NonNull
  public final TextView tvPatrolNum;

  @NonNull
  public final TextView tvPatrolSubmit;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPoliceNum;

  @NonNull
  public final TextView tvPoliceUnNum;

  @NonNull
  public final TextView tvProjType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnPatrolNum;

  @NonNull
  public final TextView tvZone;

  /**
   * Private, so bind is the only way to create an instance; the arguments arrive in the same order
   * as the lookups in bind and are stored unchanged.
   */
  private ActivityItemInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BiscuitLinearLayout bllContent, @NonNull BiscuitTextView btvDelete,
      @NonNull ImageView ivAddItem, @NonNull ImageView ivBack, @NonNull LinearLayout llDeviceNum,
      @NonNull LinearLayout llInstallNum, @NonNull LinearLayout llNotInstallNum,
      @NonNull LinearLayout llPatrolNum, @NonNull LinearLayout llPersonNum,
      @NonNull LinearLayout llPoliceNum, @NonNull LinearLayout llPoliceUnNum,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llUnPatrolNum, @NonNull TextView tvAddress,
      @NonNull TextView tvAlarmDevice, @NonNull TextView tvAreaAddress, @NonNull TextView tvBuilding,
      @NonNull ImageView tvCallPhone, @NonNull TextView tvContacts,
      @NonNull TextView tvDeviceManage, @NonNull TextView tvDeviceNum, @NonNull TextView tvInstallNum,
      @NonNull TextView tvItemPerson, @NonNull TextView tvItemSetting, @NonNull TextView tvMarks,
      @NonNull TextView tvNotInstallNum, @NonNull TextView tvPatrolNum,
      @NonNull TextView tvPatrolSubmit, @NonNull TextView tvPersonNum, @NonNull TextView tvPhone,
      @NonNull TextView tvPoliceNum, @NonNull TextView tvPoliceUnNum, @NonNull TextView tvProjType,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUnPatrolNum,
      @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.bllContent = bllContent;
    this.btvDelete = btvDelete;
    this.ivAddItem = ivAddItem;
    this.ivBack = ivBack;
    this.llDeviceNum = llDeviceNum;
    this.llInstallNum = llInstallNum;
    this.llNotInstallNum = llNotInstallNum;
    this.llPatrolNum = llPatrolNum;
    this.llPersonNum = llPersonNum;
    this.llPoliceNum = llPoliceNum;
    this.llPoliceUnNum = llPoliceUnNum;
    this.llTitle = llTitle;
    this.llUnPatrolNum = llUnPatrolNum;
    this.tvAddress = tvAddress;
    this.tvAlarmDevice = tvAlarmDevice;
    this.tvAreaAddress = tvAreaAddress;
    this.tvBuilding = tvBuilding;
    this.tvCallPhone = tvCallPhone;
    this.tvContacts = tvContacts;
    this.tvDeviceManage = tvDeviceManage;
    this.tvDeviceNum = tvDeviceNum;
    this.tvInstallNum = tvInstallNum;
    this.tvItemPerson = tvItemPerson;
    this.tvItemSetting = tvItemSetting;
    this.tvMarks = tvMarks;
    this.tvNotInstallNum = tvNotInstallNum;
    this.tvPatrolNum = tvPatrolNum;
    this.tvPatrolSubmit = tvPatrolSubmit;
    this.tvPersonNum = tvPersonNum;
    this.tvPhone = tvPhone;
    this.tvPoliceNum = tvPoliceNum;
    this.tvPoliceUnNum = tvPoliceUnNum;
    this.tvProjType = tvProjType;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnPatrolNum = tvUnPatrolNum;
    this.tvZone = tvZone;
  }

  /**
   * Returns the LinearLayout the binding was built on, which is the view to hand to setContentView
   * or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: no container supplies layout params and nothing is
   * attached, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is added to it by hand;
   * with false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static ActivityItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than parent, which bind needs; parent is still passed so the root gets layout params suited
    // to that container.
    View root = inflater.inflate(R.layout.activity_item_info, parent, false);
    // Adding the view after inflation keeps the returned value the layout root while giving the
    // same effect as inflating with attach set to true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it was inflated here or elsewhere;
   * every child lookup runs before the root is cast, so a wrong root type is caught only at the
   * end.
   */
  @NonNull
  public static ActivityItemInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break;
    // control leaves the block without a break only through the return at its end.
    missingId: {
      // id is set before each lookup so that, when a break happens, it holds the id of the first
      // view not found. Example: if tv_address is absent, the 13 lookups before it succeed, id
      // becomes R.id.tv_address, and the error names that id.
      id = R.id.bll_content;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; a view with this id but another class makes the assignment throw ClassCastException
      // instead of reaching the null check.
      BiscuitLinearLayout bllContent = ViewBindings.findChildViewById(rootView, id);
      if (bllContent == null) {
        break missingId;
      }

      id = R.id.btv_delete;
      BiscuitTextView btvDelete = ViewBindings.findChildViewById(rootView, id);
      if (btvDelete == null) {
        break missingId;
      }

      id = R.id.iv_add_item;
      ImageView ivAddItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAddItem == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_device_num;
      LinearLayout llDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceNum == null) {
        break missingId;
      }

      id = R.id.ll_install_num;
      LinearLayout llInstallNum = ViewBindings.findChildViewById(rootView, id);
      if (llInstallNum == null) {
        break missingId;
      }

      id = R.id.ll_not_install_num;
      LinearLayout llNotInstallNum = ViewBindings.findChildViewById(rootView, id);
      if (llNotInstallNum == null) {
        break missingId;
      }

      id = R.id.ll_patrol_num;
      LinearLayout llPatrolNum = ViewBindings.findChildViewById(rootView, id);
      if (llPatrolNum == null) {
        break missingId;
      }

      id = R.id.ll_person_num;
      LinearLayout llPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (llPersonNum == null) {
        break missingId;
      }

      id = R.id.ll_police_num;
      LinearLayout llPoliceNum = ViewBindings.findChildViewById(rootView, id);
      if (llPoliceNum == null) {
        break missingId;
      }

      id = R.id.ll_police_un_num;
      LinearLayout llPoliceUnNum = ViewBindings.findChildViewById(rootView, id);
      if (llPoliceUnNum == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_un_patrol_num;
      LinearLayout llUnPatrolNum = ViewBindings.findChildViewById(rootView, id);
      if (llUnPatrolNum == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_alarm_device;
      TextView tvAlarmDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDevice == null) {
        break missingId;
      }

      id = R.id.tv_areaAddress;
      TextView tvAreaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaAddress == null) {
        break missingId;
      }

      id = R.id.tv_building;
      TextView tvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilding == null) {
        break missingId;
      }

      id = R.id.tv_call_phone;
      ImageView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_device_manage;
      TextView tvDeviceManage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceManage == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_install_num;
      TextView tvInstallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallNum == null) {
        break missingId;
      }

      id = R.id.tv_item_person;
      TextView tvItemPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPerson == null) {
        break missingId;
      }

      id = R.id.tv_item_setting;
      TextView tvItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSetting == null) {
        break missingId;
      }

      id = R.id.tv_marks;
      TextView tvMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvMarks == null) {
        break missingId;
      }

      id = R.id.tv_not_install_num;
      TextView tvNotInstallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNotInstallNum == null) {
        break missingId;
      }

      id = R.id.tv_patrol_num;
      TextView tvPatrolNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolNum == null) {
        break missingId;
      }

      id = R.id.tv_patrol_submit;
      TextView tvPatrolSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolSubmit == null) {
        break missingId;
      }

      id = R.id.tv_person_num;
      TextView tvPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_police_num;
      TextView tvPoliceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceNum == null) {
        break missingId;
      }

      id = R.id.tv_police_un_num;
      TextView tvPoliceUnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceUnNum == null) {
        break missingId;
      }

      id = R.id.tv_proj_type;
      TextView tvProjType = ViewBindings.findChildViewById(rootView, id);
      if (tvProjType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_patrol_num;
      TextView tvUnPatrolNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPatrolNum == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 37 required views were found.
      id = R.id.tv_zone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // Only the children were checked above, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityItemInfoBinding((LinearLayout) rootView, bllContent, btvDelete, ivAddItem,
          ivBack, llDeviceNum, llInstallNum, llNotInstallNum, llPatrolNum, llPersonNum,
          llPoliceNum, llPoliceUnNum, llTitle, llUnPatrolNum, tvAddress, tvAlarmDevice,
          tvAreaAddress, tvBuilding, tvCallPhone, tvContacts, tvDeviceManage, tvDeviceNum,
          tvInstallNum, tvItemPerson, tvItemSetting, tvMarks, tvNotInstallNum, tvPatrolNum,
          tvPatrolSubmit, tvPersonNum, tvPhone, tvPoliceNum, tvPoliceUnNum, tvProjType, tvTime,
          tvTitle, tvUnPatrolNum, tvZone);
    }
    // Turns the numeric id left by the break into its resource name, in the form package:id/entry,
    // so the message names the missing view readably. Reusing the label's name for this local is
    // legal because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so code that catches this failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
