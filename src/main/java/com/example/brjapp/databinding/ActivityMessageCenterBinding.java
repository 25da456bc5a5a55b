/*
 * Binds the message center layout, activity_message_center, into a LinearLayout root and five
 * child views, among them a Material TabLayout and an androidx ViewPager. inflate builds the view
 * tree and bind checks that each child exists before returning the filled instance. A missing
 * child throws a NullPointerException naming its id.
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
import androidx.viewpager.widget.ViewPager;

import com.example.brjapp.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMessageCenterBinding implements ViewBinding {
  /**
   * bind casts to LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The tab strip and viewpagerMessage are bound as separate fields, and nothing in this class
   * links them to each other.
   */
  @NonNull
  public final TabLayout tabMessageTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpagerMessage;

  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitle, @NonNull TabLayout tabMessageTitle, @NonNull TextView tvTitle,
      @NonNull ViewPager viewpagerMessage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.tabMessageTitle = tabMessageTitle;
    this.tvTitle = tvTitle;
    this.viewpagerMessage = viewpagerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind then searches
    // for the child ids.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order. If both iv_back and tv_title were missing, only iv_back would be
      // reported, because it is checked first.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tab_message_title;
      TabLayout tabMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_message;
      ViewPager viewpagerMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMessage == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, ivBack, llTitle,
          tabMessageTitle, tvTitle, viewpagerMessage);
    }
    // Looks up the full resource name for the id where the search stopped, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
