/*
 * Binds the no_data_check_page layout: inflate builds the tree and bind checks it. The root
 * LinearLayout is exposed twice, as the private rootView and as llNodataPage, so both refer to the
 * same object. tvNodataPage is the only child that bind has to find.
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

public final class NoDataCheckPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNodataPage;

  @NonNull
  public final TextView tvNodataPage;

  private NoDataCheckPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNodataPage, @NonNull TextView tvNodataPage) {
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
  public static NoDataCheckPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataCheckPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_data_check_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataCheckPageBinding bind(@NonNull View rootView) {
    // Taken from the root by a cast, with no lookup, so it can never be missing; it throws
    // ClassCastException if the root is not a LinearLayout.
    LinearLayout llNodataPage = (LinearLayout) rootView;

    int id = R.id.tv_nodata_page;
    TextView tvNodataPage = ViewBindings.findChildViewById(rootView, id);
    // A missing tv_nodata_page fails here, with its resource name in the message, rather than
    // later as a null field.
    if (tvNodataPage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NoDataCheckPageBinding((LinearLayout) rootView, llNodataPage, tvNodataPage);
  }
}
