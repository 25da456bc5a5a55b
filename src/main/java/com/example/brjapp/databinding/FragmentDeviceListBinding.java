/*
 * Wraps the fragment_device_list layout, a FrameLayout root that holds one RecyclerView. inflate
 * passes the root to bind, which looks up rv_device_list and either builds the binding or throws
 * with that id's resource name.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDeviceList;

  private FragmentDeviceListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDeviceList) {
    this.rootView = rootView;
    this.rvDeviceList = rvDeviceList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With a single lookup, the throw is reached only when rv_device_list is not found, so the
    // message always names that id.
    missingId: {
      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other type throws ClassCastException.
      return new FragmentDeviceListBinding((FrameLayout) rootView, rvDeviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
