/*
 * Wraps the view tree of the activity_patrol layout and gives typed references to its thirteen
 * child views plus the LinearLayout root. Either inflate overload inflates the layout, optionally
 * attaches it to a parent, and then passes the root to bind. bind looks up each child by ID and
 * builds the instance through the private constructor. A binding exists only if every lookup
 * succeeded, so all public fields are set and final afterwards. A missing view or a root of the
 * wrong class makes bind throw instead of returning.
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

import com.amap.api.maps.MapView;
import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;

public final class ActivityPatrolBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and returned by getRoot; it is typed LinearLayout
   * because bind casts it to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llAlarmDevice;

  @NonNull
  public final LinearLayout llBtnItem;

  @NonNull
  public final BiscuitLinearLayout llTitle;

  @NonNull
  public final LinearLayout llUnPolice;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvPoliceCount;

  @NonNull
  public final TextView tvProjCount;

  @NonNull
  public final BiscuitTextView tvSearchPoi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can create an instance, and only after every lookup has found its view;
   * the references are stored without further checks.
   */
  private ActivityPatrolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLocate, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llAlarmDevice, @NonNull LinearLayout llBtnItem,
      @NonNull BiscuitLinearLayout llTitle, @NonNull LinearLayout llUnPolice,
      @NonNull MapView mapview, @NonNull TextView tvDeviceCount, @NonNull TextView tvPoliceCount,
      @NonNull TextView tvProjCount, @NonNull BiscuitTextView tvSearchPoi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLocate = ivLocate;
    this.ivRefresh = ivRefresh;
    this.llAlarmDevice = llAlarmDevice;
    this.llBtnItem = llBtnItem;
    this.llTitle = llTitle;
    this.llUnPolice = llUnPolice;
    this.mapview = mapview;
    this.tvDeviceCount = tvDeviceCount;
    this.tvPoliceCount = tvPoliceCount;
    this.tvProjCount = tvProjCount;
    this.tvSearchPoi = tvSearchPoi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityPatrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, which is
    // what bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_patrol, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatrolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the error path below, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById returns null when no descendant has this ID; a found view of another
      // class throws ClassCastException at this typed assignment.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_locate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_alarm_device;
      LinearLayout llAlarmDevice = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmDevice == null) {
        break missingId;
      }

      id = R.id.ll_btn_item;
      LinearLayout llBtnItem = ViewBindings.findChildViewById(rootView, id);
      if (llBtnItem == null) {
        break missingId;
      }

      id = R.id.ll_title;
      BiscuitLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_un_police;
      LinearLayout llUnPolice = ViewBindings.findChildViewById(rootView, id);
      if (llUnPolice == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.tv_device_count;
      TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_police_count;
      TextView tvPoliceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceCount == null) {
        break missingId;
      }

      id = R.id.tv_proj_count;
      TextView tvProjCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjCount == null) {
        break missingId;
      }

      id = R.id.tv_search_poi;
      BiscuitTextView tvSearchPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPoi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root throws ClassCastException.
      return new ActivityPatrolBinding((LinearLayout) rootView, ivBack, ivLocate, ivRefresh,
          llAlarmDevice, llBtnItem, llTitle, llUnPolice, mapview, tvDeviceCount, tvPoliceCount,
          tvProjCount, tvSearchPoi, tvTitle);
    }
    // Checks run in the order written, so if iv_back exists but iv_locate does not, this gives a
    // name such as com.example.brjapp:id/iv_locate for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
