/*
 * Binds a selection dialog whose BiscuitLinearLayout root holds a search button, an EditText
 * etSerach and a RecyclerView for the item list. bind checks the three children in order and
 * builds the holder. inflate loads R.layout.dialog_select_type and passes the root through bind.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;

public final class DialogSelectTypeBinding implements ViewBinding {
  /**
   * The root is declared as BiscuitLinearLayout, so getRoot exposes that type. bind casts the root
   * to match and fails with ClassCastException if the layout root is anything else.
   */
  @NonNull
  private final BiscuitLinearLayout rootView;

  @NonNull
  public final Button btnItemSearch;

  @NonNull
  public final EditText etSerach;

  @NonNull
  public final RecyclerView rvItemList;

  private DialogSelectTypeBinding(@NonNull BiscuitLinearLayout rootView,
      @NonNull Button btnItemSearch, @NonNull EditText etSerach, @NonNull RecyclerView rvItemList) {
    this.rootView = rootView;
    this.btnItemSearch = btnItemSearch;
    this.etSerach = etSerach;
    this.rvItemList = rvItemList;
  }

  @Override
  @NonNull
  public BiscuitLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; only the attach branch below needs it to be non-null.
    View root = inflater.inflate(R.layout.dialog_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_item_search;
      Button btnItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnItemSearch == null) {
        break missingId;
      }

      // The id and the field keep the spelling et_serach / etSerach, so code that refers to this
      // view must use that same spelling.
      id = R.id.et_serach;
      EditText etSerach = ViewBindings.findChildViewById(rootView, id);
      if (etSerach == null) {
        break missingId;
      }

      id = R.id.rv_item_list;
      RecyclerView rvItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemList == null) {
        break missingId;
      }

      return new DialogSelectTypeBinding((BiscuitLinearLayout) rootView, btnItemSearch, etSerach,
          rvItemList);
    }
    // If btn_item_search exists but et_serach does not, id is R.id.et_serach and rv_item_list is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
