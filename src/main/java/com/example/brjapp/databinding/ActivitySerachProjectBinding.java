/*
 * Holds typed references to the activity_serach_project layout: a search edit field, a button and
 * a RecyclerView under a LinearLayout root. inflate builds the tree and hands the root to bind,
 * which fetches the three children by ID in order and only then constructs the binding. If a child
 * is missing, bind throws NullPointerException with that view's resource name.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitEdittext;

public final class ActivitySerachProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BiscuitEdittext betSearchItem;

  @NonNull
  public final Button btnPreSearch;

  @NonNull
  public final RecyclerView listMain;

  private ActivitySerachProjectBinding(@NonNull LinearLayout rootView,
      @NonNull BiscuitEdittext betSearchItem, @NonNull Button btnPreSearch,
      @NonNull RecyclerView listMain) {
    this.rootView = rootView;
    this.betSearchItem = betSearchItem;
    this.btnPreSearch = btnPreSearch;
    this.listMain = listMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySerachProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the caller must put getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySerachProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_serach_project, parent, false);
    // The view is attached by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySerachProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run bet_search_item, btn_pre_search, list_main, and the first one not found is the
    // one the error reports, e.g. btn_pre_search if only the search field exists.
    missingId: {
      id = R.id.bet_search_item;
      BiscuitEdittext betSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (betSearchItem == null) {
        break missingId;
      }

      id = R.id.btn_pre_search;
      Button btnPreSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnPreSearch == null) {
        break missingId;
      }

      id = R.id.list_main;
      RecyclerView listMain = ViewBindings.findChildViewById(rootView, id);
      if (listMain == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySerachProjectBinding((LinearLayout) rootView, betSearchItem, btnPreSearch,
          listMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
