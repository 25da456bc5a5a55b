/*
 * Binds the widget_cascade_tab_view layout, which is inflated straight into a caller's container
 * rather than given a root of its own. inflate needs a non-null parent, inflates the layout into
 * it as children, and then binds the parent itself. bind looks up the two BiscuitFlowLayouts, the
 * mask View, the HorizontalScrollView and the tab LinearLayout under that parent and throws on the
 * first one not found.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.container.BiscuitFlowLayout;

public final class WidgetCascadeTabViewBinding implements ViewBinding {
  /**
   * Typed only as View because it is whichever container the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BiscuitFlowLayout dropdownLayer;

  @NonNull
  public final View maskLayer;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final BiscuitFlowLayout tagContainer;

  private WidgetCascadeTabViewBinding(@NonNull View rootView,
      @NonNull BiscuitFlowLayout dropdownLayer, @NonNull View maskLayer,
      @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout tabContainer,
      @NonNull BiscuitFlowLayout tagContainer) {
    this.rootView = rootView;
    this.dropdownLayer = dropdownLayer;
    this.maskLayer = maskLayer;
    this.scrollView = scrollView;
    this.tabContainer = tabContainer;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here takes a parent, and attachment always happens.
   */
  @NonNull
  public static WidgetCascadeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the @NonNull annotation does not stop a null from being passed at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches to parent, so the layout's views are added
    // to it directly.
    inflater.inflate(R.layout.widget_cascade_tab_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCascadeTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dropdownLayer;
      BiscuitFlowLayout dropdownLayer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLayer == null) {
        break missingId;
      }

      id = R.id.maskLayer;
      View maskLayer = ViewBindings.findChildViewById(rootView, id);
      if (maskLayer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      BiscuitFlowLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // No cast is made; rootView is stored as given.
      return new WidgetCascadeTabViewBinding(rootView, dropdownLayer, maskLayer, scrollView,
          tabContainer, tagContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
