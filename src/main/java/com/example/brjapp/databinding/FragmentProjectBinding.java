/*
 * Binds the fragment_project layout, a RelativeLayout root holding betSearchItem, ivAddItem,
 * listMain and refreshProject. bind resolves these children by id in a fixed order and throws at
 * the first one missing. Otherwise the private constructor stores them as final fields.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;

public final class FragmentProjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BiscuitTextView betSearchItem;

  @NonNull
  public final ImageView ivAddItem;

  /**
   * listMain and refreshProject are separate lookups here, unlike fragment_msg, where the refresh
   * view is the root; the binding does not record how they are nested.
   */
  @NonNull
  public final RecyclerView listMain;

  @NonNull
  public final SwipeRefreshLoadMoreView refreshProject;

  private FragmentProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull BiscuitTextView betSearchItem, @NonNull ImageView ivAddItem,
      @NonNull RecyclerView listMain, @NonNull SwipeRefreshLoadMoreView refreshProject) {
    this.rootView = rootView;
    this.betSearchItem = betSearchItem;
    this.ivAddItem = ivAddItem;
    this.listMain = listMain;
    this.refreshProject = refreshProject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while still returning
    // the RelativeLayout root for bind; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both bet_search_item and list_main are absent, the error names bet_search_item, because
      // it is checked first.
      id = R.id.bet_search_item;
      BiscuitTextView betSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (betSearchItem == null) {
        break missingId;
      }

      id = R.id.iv_add_item;
      ImageView ivAddItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAddItem == null) {
        break missingId;
      }

      id = R.id.list_main;
      RecyclerView listMain = ViewBindings.findChildViewById(rootView, id);
      if (listMain == null) {
        break missingId;
      }

      id = R.id.refresh_project;
      SwipeRefreshLoadMoreView refreshProject = ViewBindings.findChildViewById(rootView, id);
      if (refreshProject == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only after all four lookups succeed.
      return new FragmentProjectBinding((RelativeLayout) rootView, betSearchItem, ivAddItem,
          listMain, refreshProject);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
