/*
 * Binds the item_preject layout, a FrameLayout root containing another FrameLayout, two ImageViews
 * and four TextViews, into one object of final view references. Both inflate overloads end in
 * bind. bind finds the seven children by id in declaration order, then casts the root. The first
 * child not found stops binding with a NullPointerException naming its resource id.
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

public final class ItemPrejectBinding implements ViewBinding {

  @NonNull

  private final FrameLayout rootView_;

  /**
   * A child FrameLayout found by id, separate from the root even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout bllBtnItemInfo;

  @NonNull
  public final ImageView ivProjType;

  @NonNull
  public final ImageView ivTypeBg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuilding;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStatus;

  private ItemPrejectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bllBtnItemInfo,
      @NonNull ImageView ivProjType, @NonNull ImageView ivTypeBg, @NonNull TextView tvAddress,
      @NonNull TextView tvBuilding, @NonNull TextView tvNumber, @NonNull TextView tvStatus) {
    this.rootView_ = rootView;
    this.bllBtnItemInfo = bllBtnItemInfo;
    this.ivProjType = ivProjType;
    this.ivTypeBg = ivTypeBg;
    this.tvAddress = tvAddress;
    this.tvBuilding = tvBuilding;
    this.tvNumber = tvNumber;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemPrejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. Attaching, when requested, goes
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_preject, parent, false);;
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrejectBinding bind(@NonNull View rootView) {
    int id;
    missingId:
{
      // id changes before each search, so a break leaves it naming the first missing child.
      id = R.id.bll_btn_item_info;
      FrameLayout bllBtnItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (bllBtnItemInfo == null) {
        break missingId;
      }
;

      id = R.id.iv_proj_type;
      ImageView ivProjType = ViewBindings.findChildViewById(rootView, id);
      if (ivProjType == null) {
        break missingId;
      }
;

      id = R.id.iv_type_bg;
      ImageView ivTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeBg == null) {
        break missingId;
      }
;

      // ViewBindings.findChildViewById only searches beneath rootView. The root's own id is never
      // matched, so tv_address must be a descendant of the root.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
;

      id = R.id.tv_building;
      TextView tvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilding == null) {
        break missingId;
      }
;

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }
;

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
;

      // The root cast happens only after all seven lookups succeeded. A root of the wrong type
      // therefore throws a ClassCastException here, not the missing-view exception.
      return new ItemPrejectBinding((FrameLayout) rootView, bllBtnItemInfo, ivProjType, ivTypeBg, tvAddress, tvBuilding, tvNumber, tvStatus
      );
    }
    // Maps the id from the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
