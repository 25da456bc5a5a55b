/*
 * Binds a fragment layout under a LinearLayout root: two LinearLayouts bllAlarmWait and bllPatrol,
 * a SwipeRefreshLoadMoreView named freshData, and the count TextViews tvPiliceCount and
 * tvPreCount. Callers get an instance either from inflate, which loads
 * R.layout.fragment_alarm_agent, or from bind on a view they already have. Both paths end in the
 * same ordered lookup of the five children. The views are found once, so the fields can be read
 * again and again without searching the hierarchy.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;

public final class FragmentAlarmAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bllAlarmWait;

  @NonNull
  public final LinearLayout bllPatrol;

  /**
   * The field is typed as SwipeRefreshLoadMoreView, so the layout entry under fresh_data must be
   * that class or a subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final SwipeRefreshLoadMoreView freshData;

  @NonNull
  public final TextView tvPiliceCount;

  @NonNull
  public final TextView tvPreCount;

  private FragmentAlarmAgentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bllAlarmWait, @NonNull LinearLayout bllPatrol,
      @NonNull SwipeRefreshLoadMoreView freshData, @NonNull TextView tvPiliceCount,
      @NonNull TextView tvPreCount) {
    this.rootView = rootView;
    this.bllAlarmWait = bllAlarmWait;
    this.bllPatrol = bllPatrol;
    this.freshData = freshData;
    this.tvPiliceCount = tvPiliceCount;
    this.tvPreCount = tvPreCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, the only combination here that cannot reach
    // parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alarm_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bll_alarm_wait;
      LinearLayout bllAlarmWait = ViewBindings.findChildViewById(rootView, id);
      if (bllAlarmWait == null) {
        break missingId;
      }

      id = R.id.bll_patrol;
      LinearLayout bllPatrol = ViewBindings.findChildViewById(rootView, id);
      if (bllPatrol == null) {
        break missingId;
      }

      // This is the third of five lookups, so a missing fresh_data ends the search before either
      // count TextView is checked.
      id = R.id.fresh_data;
      SwipeRefreshLoadMoreView freshData = ViewBindings.findChildViewById(rootView, id);
      if (freshData == null) {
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

      return new FragmentAlarmAgentBinding((LinearLayout) rootView, bllAlarmWait, bllPatrol,
          freshData, tvPiliceCount, tvPreCount);
    }
    // The thrown message joins the fixed prefix with the resource name, for example the prefix
    // followed by the package, the id type and the entry tv_pre_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
