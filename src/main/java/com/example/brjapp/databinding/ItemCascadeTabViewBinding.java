/*
 * Wraps the item_cascade_tab_view layout, a LinearLayout root holding an indicator ImageView and a
 * BiscuitTextView, so callers reach both children without repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind, which finds the children and creates the instance.
 * Callers that already hold an inflated view can call bind directly.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;

public final class ItemCascadeTabViewBinding implements ViewBinding {

  @NonNull

  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final BiscuitTextView tvName;

  private ItemCascadeTabViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull BiscuitTextView tvName) {
    this.rootView_ = rootView;
    this.ivIndicator = ivIndicator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemCascadeTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCascadeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is false. Attachment, when
    // requested, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cascade_tab_view, parent, false);;
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCascadeTabViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first child
    // that was not found.
    missingId:
{
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }
;

      id = R.id.tv_name;
      BiscuitTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
;

      return new ItemCascadeTabViewBinding((LinearLayout) rootView, ivIndicator, tvName);

      
    }
    // Turns the numeric id into its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
