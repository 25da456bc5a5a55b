/*
 * Binds the item_alarm_set layout, whose BiscuitLinearLayout root holds llChildCont and the text
 * view parnetName. bind finds both children by id, reports the first missing one by resource name,
 * and otherwise builds the binding around the cast root.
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
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;

public final class ItemAlarmSetBinding implements ViewBinding {
  @NonNull
  private final BiscuitLinearLayout rootView;

  /**
   * Only the container itself is bound; views that code adds to it later get no fields here.
   */
  @NonNull
  public final LinearLayout llChildCont;

  @NonNull
  public final TextView parnetName;

  private ItemAlarmSetBinding(@NonNull BiscuitLinearLayout rootView,
      @NonNull LinearLayout llChildCont, @NonNull TextView parnetName) {
    this.rootView = rootView;
    this.llChildCont = llChildCont;
    this.parnetName = parnetName;
  }

  @Override
  @NonNull
  public BiscuitLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done afterwards so that bind
    // receives the item root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_alarm_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_child_cont;
      LinearLayout llChildCont = ViewBindings.findChildViewById(rootView, id);
      if (llChildCont == null) {
        break missingId;
      }

      id = R.id.parnet_name;
      TextView parnetName = ViewBindings.findChildViewById(rootView, id);
      if (parnetName == null) {
        break missingId;
      }

      // Unlike ItemAlarmChildBinding, the root is cast only here, after both lookups, so a wrong
      // root type surfaces only when both children exist.
      return new ItemAlarmSetBinding((BiscuitLinearLayout) rootView, llChildCont, parnetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
