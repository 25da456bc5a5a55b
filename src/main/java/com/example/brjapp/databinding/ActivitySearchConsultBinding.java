/*
 * Exposes the views of the activity_search_consult layout: a search edit field, back image,
 * RecyclerView list, title bar and title text under a LinearLayout root. inflate creates the tree
 * and bind looks up each of the five children by ID before calling the private constructor, so an
 * instance only exists with every field filled. Any absent child makes bind throw
 * NullPointerException naming it. The binding keeps no state beyond these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitEdittext;

public final class ActivitySearchConsultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BiscuitEdittext betSearchItem;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView listMain;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, which checks every view first, is the single path to an instance.
   */
  private ActivitySearchConsultBinding(@NonNull LinearLayout rootView,
      @NonNull BiscuitEdittext betSearchItem, @NonNull ImageView ivBack,
      @NonNull RecyclerView listMain, @NonNull LinearLayout llTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.betSearchItem = betSearchItem;
    this.ivBack = ivBack;
    this.listMain = listMain;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_search_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchConsultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below while id
    // still holds the ID just searched.
    missingId: {
      id = R.id.bet_search_item;
      BiscuitEdittext betSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (betSearchItem == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list_main;
      RecyclerView listMain = ViewBindings.findChildViewById(rootView, id);
      if (listMain == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySearchConsultBinding((LinearLayout) rootView, betSearchItem, ivBack,
          listMain, llTitle, tvTitle);
    }
    // The name comes from the app's resources, e.g. com.example.brjapp:id/list_main if the list is
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
