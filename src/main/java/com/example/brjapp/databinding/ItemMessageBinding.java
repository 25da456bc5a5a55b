/*
 * Gives typed access to the item_message layout: a BiscuitLinearLayout root with a BiscuitTextView
 * and four TextViews. inflate creates the tree, attaches it to a parent only on request, and
 * passes it to bind. bind casts the root first, reusing it as bllItemInfoBtn. It then looks up the
 * five children in order and throws with the resource name of the first one that is missing.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;

public final class ItemMessageBinding implements ViewBinding {

  @NonNull

  private final BiscuitLinearLayout rootView_;

  /**
   * Same object as the root, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final BiscuitLinearLayout bllItemInfoBtn;

  @NonNull
  public final BiscuitTextView btvStatis;

  @NonNull
  public final TextView tvMsgAddress;

  @NonNull
  public final TextView tvMsgPrejname;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  private ItemMessageBinding(@NonNull BiscuitLinearLayout rootView,
      @NonNull BiscuitLinearLayout bllItemInfoBtn, @NonNull BiscuitTextView btvStatis,
      @NonNull TextView tvMsgAddress, @NonNull TextView tvMsgPrejname,
      @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTitle) {
    this.rootView_ = rootView;
    this.bllItemInfoBtn = bllItemInfoBtn;
    this.btvStatis = btvStatis;
    this.tvMsgAddress = tvMsgAddress;
    this.tvMsgPrejname = tvMsgPrejname;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public BiscuitLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false. The addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message, parent, false);;
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Done before the lookups, so a root that is not a BiscuitLinearLayout throws a
    // ClassCastException ahead of any missing-view check.
    BiscuitLinearLayout bllItemInfoBtn = (BiscuitLinearLayout) rootView;

    int id;
    missingId:
{
      // Each lookup stores its id first. For example, if tv_msg_time is missing, the break leaves
      // id as R.id.tv_msg_time, and the message names it.
      id = R.id.btv_statis;
      BiscuitTextView btvStatis = ViewBindings.findChildViewById(rootView, id);
      if (btvStatis == null) {
        break missingId;
      }
;

      id = R.id.tv_msg_address;
      TextView tvMsgAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgAddress == null) {
        break missingId;
      }
;

      id = R.id.tv_msg_prejname;
      TextView tvMsgPrejname = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgPrejname == null) {
        break missingId;
      }
;

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }
;

      // Last lookup; passing it means every field handed to the constructor below is non-null.
      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }
;

      return new ItemMessageBinding((BiscuitLinearLayout) rootView, bllItemInfoBtn, btvStatis,
          tvMsgAddress, tvMsgPrejname, tvMsgTime, tvMsgTitle);
    }
    // Turns the recorded id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
