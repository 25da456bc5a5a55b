/*
 * Wraps the fragment_blank layout, whose root LinearLayout also serves as the llNodataPage field,
 * together with its tvNodataPage child. The inflate overloads inflate the layout and pass the root
 * to bind, which makes one lookup and throws if it fails.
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

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNodataPage;

  @NonNull
  public final TextView tvNodataPage;

  private FragmentBlankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNodataPage,
      @NonNull TextView tvNodataPage) {
    this.rootView = rootView;
    this.llNodataPage = llNodataPage;
    this.tvNodataPage = tvNodataPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // The root is this view, so llNodataPage and getRoot return the same object and need no
    // lookup. The cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout llNodataPage = (LinearLayout) rootView;

    int id = R.id.tv_nodata_page;
    TextView tvNodataPage = ViewBindings.findChildViewById(rootView, id);
    // Throws instead of building a binding with a null field. The message holds the resource name
    // of tv_nodata_page.
    if (tvNodataPage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentBlankBinding((LinearLayout) rootView, llNodataPage, tvNodataPage);
  }
}
