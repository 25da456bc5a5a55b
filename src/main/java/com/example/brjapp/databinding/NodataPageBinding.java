/*
 * Binds the nodata_page layout in the same shape as the no-data check page: the LinearLayout root
 * doubles as llNodataPage, and tvNodataPage is looked up beneath it. inflate inflates and calls
 * bind, and the private constructor means each instance has passed bind's check.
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

public final class NodataPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNodataPage;

  @NonNull
  public final TextView tvNodataPage;

  private NodataPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNodataPage,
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
  public static NodataPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodataPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nodata_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodataPageBinding bind(@NonNull View rootView) {
    // The root is cast rather than searched for, so llNodataPage and getRoot() return the same
    // view.
    LinearLayout llNodataPage = (LinearLayout) rootView;

    int id = R.id.tv_nodata_page;
    TextView tvNodataPage = ViewBindings.findChildViewById(rootView, id);
    // Throws instead of returning, so a layout without tv_nodata_page is caught at bind time with
    // the ID's name.
    if (tvNodataPage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NodataPageBinding((LinearLayout) rootView, llNodataPage, tvNodataPage);
  }
}
