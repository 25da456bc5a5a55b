/*
 * Binds the item_location_info layout, whose only field is its LinearLayout root, exposed both
 * through getRoot and as llChoessAdress. inflate creates the view and passes it to bind. bind does
 * no child lookups, so it fails only on a null root or one that is not a LinearLayout.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.brjapp.R;

public final class ItemLocationInfoBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView_;

  /**
   * The same object as the root; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout llChoessAdress;

  private ItemLocationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChoessAdress) {
    this.rootView_ = rootView;
    this.llChoessAdress = llChoessAdress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when requested, happens through
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_location_info, parent, false);;
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationInfoBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only place bind reports a problem itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llChoessAdress = (LinearLayout) rootView;

    return new ItemLocationInfoBinding((LinearLayout) rootView, llChoessAdress);
  }
}
