/*
 * Wraps the fragment_device layout: its root LinearLayout plus seven child views, among them an
 * EditText with a Button, a TabLayout with a ViewPager, and a SwipeRefreshLoadMoreView. Inflation
 * ends in bind, which looks up each child by id in a fixed order. It builds the binding only once
 * all seven are found; the first absent one stops the search with an exception that names it.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.brjapp.R;
import com.google.android.material.tabs.TabLayout;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;

public final class FragmentDeviceBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnImeiSearch;

  @NonNull
  public final EditText etImei;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SwipeRefreshLoadMoreView refreshData;

  @NonNull
  public final TabLayout tabMessageTitle;

  @NonNull
  public final TextView tvPrejSelect;

  @NonNull
  public final ViewPager viewpagerMessage;

  /**
   * Reached only from bind after each argument is checked non-null, which is what lets every field
   * carry NonNull.
   */
  private FragmentDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnImeiSearch,
      @NonNull EditText etImei, @NonNull LinearLayout llTitle,
      @NonNull SwipeRefreshLoadMoreView refreshData, @NonNull TabLayout tabMessageTitle,
      @NonNull TextView tvPrejSelect, @NonNull ViewPager viewpagerMessage) {
    this.rootView = rootView;
    this.btnImeiSearch = btnImeiSearch;
    this.etImei = etImei;
    this.llTitle = llTitle;
    this.refreshData = refreshData;
    this.tabMessageTitle = tabMessageTitle;
    this.tvPrejSelect = tvPrejSelect;
    this.viewpagerMessage = viewpagerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params built from
    // that parent. The attach, when requested, comes next through addView, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers get all seven views or an exception, never null. A root that is not a LinearLayout
   * fails at the cast instead.
   */
  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // id is set before each lookup, so a break carries the failed id to the throw. If et_imei is
    // absent, btn_imei_search was already found, the message names et_imei, and the five lookups
    // after it never run.
    missingId: {
      id = R.id.btn_imei_search;
      Button btnImeiSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnImeiSearch == null) {
        break missingId;
      }

      id = R.id.et_imei;
      EditText etImei = ViewBindings.findChildViewById(rootView, id);
      if (etImei == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.refresh_data;
      SwipeRefreshLoadMoreView refreshData = ViewBindings.findChildViewById(rootView, id);
      if (refreshData == null) {
        break missingId;
      }

      id = R.id.tab_message_title;
      TabLayout tabMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_prej_select;
      TextView tvPrejSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPrejSelect == null) {
        break missingId;
      }

      id = R.id.viewpager_message;
      ViewPager viewpagerMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMessage == null) {
        break missingId;
      }

      // Reached only when the last lookup, viewpager_message, also succeeded.
      return new FragmentDeviceBinding((LinearLayout) rootView, btnImeiSearch, etImei, llTitle,
          refreshData, tabMessageTitle, tvPrejSelect, viewpagerMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
