/*
 * Binds the fragment_msg layout, whose root is itself the swipe-refresh view wrapping a
 * RecyclerView. inflate builds the tree and passes it to bind, which checks the one required child
 * and stores it with the root.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.dratetra.mall.common.widgets.SwipeRefreshLoadMoreView;

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLoadMoreView rootView;

  /**
   * This is the same object as rootView: bind casts the root and passes it for both, because a
   * child lookup never matches the root itself.
   */
  @NonNull
  public final SwipeRefreshLoadMoreView freshData;

  @NonNull
  public final RecyclerView rvMsgList;

  private FragmentMsgBinding(@NonNull SwipeRefreshLoadMoreView rootView,
      @NonNull SwipeRefreshLoadMoreView freshData, @NonNull RecyclerView rvMsgList) {
    this.rootView = rootView;
    this.freshData = freshData;
    this.rvMsgList = rvMsgList;
  }

  @Override
  @NonNull
  public SwipeRefreshLoadMoreView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind gets the root rather than parent; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with ClassCastException
    // even when rv_msg_list exists.
    SwipeRefreshLoadMoreView swipeRefreshLoadMoreView = (SwipeRefreshLoadMoreView) rootView;

    int id;
    missingId: {
      id = R.id.rv_msg_list;
      RecyclerView rvMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgList == null) {
        break missingId;
      }

      return new FragmentMsgBinding((SwipeRefreshLoadMoreView) rootView, swipeRefreshLoadMoreView,
          rvMsgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
