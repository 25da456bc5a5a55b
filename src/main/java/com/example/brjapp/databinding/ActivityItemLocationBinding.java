/*
 * Gives typed access to the views of the activity_item_location layout, among them a map view, a
 * list and a search field. Both inflate methods create the layout root without attaching it, add
 * it to parent when asked, and pass it to bind. bind looks up the nine required children in order
 * and throws, naming the first missing id, if any is absent. Only a complete set of views reaches
 * the private constructor, so every field of a built binding is set.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitEdittext;
import com.lorbebex.biscuit.widget.base.BiscuitTextView;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;

/**
 * Keeps final, non-null references tied to one inflated tree; bind is the only path to an
 * instance.
 */
public final class ActivityItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLocationSearch;

  @NonNull
  public final BiscuitTextView btvChoose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final BiscuitLinearLayout llTitle;

  /**
   * This class only holds the map view reference and calls no methods on it; any setup the map
   * view needs is left to the code using the binding.
   */
  @NonNull
  public final MapView mapview;

  /**
   * bind only finds the RecyclerView; no layout manager or adapter is set here.
   */
  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final BiscuitEdittext tvSearchPoi;

  @NonNull
  public final TextView tvTitle;

  private ActivityItemLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLocationSearch, @NonNull BiscuitTextView btvChoose,
      @NonNull ImageView ivBack, @NonNull ImageView ivLocate,
      @NonNull BiscuitLinearLayout llTitle, @NonNull MapView mapview,
      @NonNull RecyclerView rvLocations, @NonNull BiscuitEdittext tvSearchPoi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLocationSearch = btnLocationSearch;
    this.btvChoose = btvChoose;
    this.ivBack = ivBack;
    this.ivLocate = ivLocate;
    this.llTitle = llTitle;
    this.mapview = mapview;
    this.rvLocations = rvLocations;
    this.tvSearchPoi = tvSearchPoi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root while parent, if given, supplies
    // layout params; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its id first, so a break leaves id naming the first view not found; for
    // example, a layout without rv_locations passes six lookups and reports rv_locations.
    missingId: {
      id = R.id.btn_location_search;
      Button btnLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationSearch == null) {
        break missingId;
      }

      id = R.id.btv_choose;
      BiscuitTextView btvChoose = ViewBindings.findChildViewById(rootView, id);
      if (btvChoose == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_locate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.ll_title;
      BiscuitLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.rv_locations;
      RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvLocations == null) {
        break missingId;
      }

      id = R.id.tv_search_poi;
      BiscuitEdittext tvSearchPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPoi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityItemLocationBinding((LinearLayout) rootView, btnLocationSearch, btvChoose,
          ivBack, ivLocate, llTitle, mapview, rvLocations, tvSearchPoi, tvTitle);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
