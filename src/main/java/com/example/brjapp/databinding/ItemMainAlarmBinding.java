/*
 * Wraps the item_main_alarm layout, a BiscuitLinearLayout root with a BiscuitTextView, five
 * TextViews and one ImageView, in a holder of final fields. inflate creates the view, optionally
 * adds it to a parent, and calls bind. bind first casts the root, which also serves as bllBtn. It
 * then resolves the seven children in a fixed order and throws a NullPointerException naming the
 * first missing id. getRoot and bllBtn return the same object.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;

public final class ItemMainAlarmBinding implements ViewBinding {

  @NonNull

  private final BiscuitLinearLayout rootView_;

  /**
   * Not looked up: bind fills it with the root itself.
   */
  @NonNull
  public final BiscuitLinearLayout bllBtn;

  @NonNull
  public final BiscuitTextView btvClick;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvBuiling;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as an ImageView, so the layout element with the tv_url id must be an ImageView.
   */
  @NonNull
  public final ImageView tvUrl;

  private ItemMainAlarmBinding(@NonNull BiscuitLinearLayout rootView,
      @NonNull BiscuitLinearLayout bllBtn, @NonNull BiscuitTextView btvClick,
      @NonNull TextView tvAddress, @NonNull TextView tvAlarm, @NonNull TextView tvBuiling,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull ImageView tvUrl) {
    this.rootView_ = rootView;
    this.bllBtn = bllBtn;
    this.btvClick = btvClick;
    this.tvAddress = tvAddress;
    this.tvAlarm = tvAlarm;
    this.tvBuiling = tvBuiling;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public BiscuitLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMainAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_alarm, parent, false);;
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAlarmBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root of the wrong type therefore fails with a
    // ClassCastException before any missing child could be reported.
    BiscuitLinearLayout bllBtn = (BiscuitLinearLayout) rootView;

    int id;
    missingId:
{
      // id is set ahead of each search so that a break leaves it naming the child that was not
      // found.
      id = R.id.btv_click;
      BiscuitTextView btvClick = ViewBindings.findChildViewById(rootView, id);
      if (btvClick == null) {
        break missingId;
      }
;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
;

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }
;

      // Order matters for the report: if tv_builing and tv_time are both missing, the message
      // names tv_builing, because that lookup fails first.
      id = R.id.tv_builing;
      TextView tvBuiling = ViewBindings.findChildViewById(rootView, id);
      if (tvBuiling == null) {
        break missingId;
      }
;

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
;

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
;

      id = R.id.tv_url;
      ImageView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }
;

      // Reached only after all seven lookups succeeded. The second cast of rootView cannot fail,
      // because the earlier one already passed.
      return new ItemMainAlarmBinding((BiscuitLinearLayout) rootView, bllBtn, btvClick, tvAddress,
          tvAlarm, tvBuiling, tvStatus, tvTime, tvUrl);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
