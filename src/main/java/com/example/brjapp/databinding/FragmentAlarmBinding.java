/*
 * Wraps the fragment_alarm layout so callers get its root LinearLayout and six child views as
 * final fields. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * each child by id and hands them all to the private constructor, so a binding holds either every
 * view or is never built; a failed lookup ends in an exception instead.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;

public final class FragmentAlarmBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the inflated root to LinearLayout, so the layout's top
   * element must be one, or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BiscuitLinearLayout bllAlarmWait;

  @NonNull
  public final BiscuitLinearLayout bllPatrol;

  @NonNull
  public final SwipeRefreshLoadMoreView freshData;

  @NonNull
  public final RecyclerView rvAlarmData;

  @NonNull
  public final TextView tvPiliceCount;

  @NonNull
  public final TextView tvPreCount;

  /**
   * Private, so instances come only from bind, after each view has been found non-null.
   */
  private FragmentAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull BiscuitLinearLayout bllAlarmWait, @NonNull BiscuitLinearLayout bllPatrol,
      @NonNull SwipeRefreshLoadMoreView freshData, @NonNull RecyclerView rvAlarmData,
      @NonNull TextView tvPiliceCount, @NonNull TextView tvPreCount) {
    this.rootView = rootView;
    this.bllAlarmWait = bllAlarmWait;
    this.bllPatrol = bllPatrol;
    this.freshData = freshData;
    this.rvAlarmData = rvAlarmData;
    this.tvPiliceCount = tvPiliceCount;
    this.tvPreCount = tvPreCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and there is no container to build its
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it. false
    // stops the inflater from attaching the root; the next step does that when asked.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves this block, skips the return and reaches the throw while id still holds the
    // lookup that failed. For example, if tv_pre_count is absent, the five earlier views were
    // found and the message names tv_pre_count.
    missingId: {
      id = R.id.bll_alarm_wait;
      BiscuitLinearLayout bllAlarmWait = ViewBindings.findChildViewById(rootView, id);
      if (bllAlarmWait == null) {
        break missingId;
      }

      id = R.id.bll_patrol;
      BiscuitLinearLayout bllPatrol = ViewBindings.findChildViewById(rootView, id);
      if (bllPatrol == null) {
        break missingId;
      }

      id = R.id.fresh_data;
      SwipeRefreshLoadMoreView freshData = ViewBindings.findChildViewById(rootView, id);
      if (freshData == null) {
        break missingId;
      }

      id = R.id.rv_alarm_data;
      RecyclerView rvAlarmData = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmData == null) {
        break missingId;
      }

      id = R.id.tv_pilice_count;
      TextView tvPiliceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPiliceCount == null) {
        break missingId;
      }

      id = R.id.tv_pre_count;
      TextView tvPreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPreCount == null) {
        break missingId;
      }

      return new FragmentAlarmBinding((LinearLayout) rootView, bllAlarmWait, bllPatrol, freshData,
          rvAlarmData, tvPiliceCount, tvPreCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
