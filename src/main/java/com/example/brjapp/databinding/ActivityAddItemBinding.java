/*
 * Binds the add-item form layout, rooted in a LinearLayout, to twelve typed child views, five of
 * them EditTexts that hold the entered text. The inflate overloads load the layout and pass its
 * root to bind. bind finds each child in declaration order and calls the private constructor only
 * after all of them are found, so every field of a returned object is non-null. The first absent
 * id stops the process with a NullPointerException naming it.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.base.BiscuitButton;

public final class ActivityAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns this lookup to a BiscuitButton variable, so the btn_submit view must be that
   * class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final BiscuitButton btnSubmit;

  @NonNull
  public final EditText etContacts;

  @NonNull
  public final EditText etItemName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etSelectAddress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed as ImageView to match its lookup in bind. A tv_select_address view of an unrelated type
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView tvSelectAddress;

  @NonNull
  public final TextView tvSelectCity;

  @NonNull
  public final TextView tvSelectType;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddItemBinding(@NonNull LinearLayout rootView, @NonNull BiscuitButton btnSubmit,
      @NonNull EditText etContacts, @NonNull EditText etItemName, @NonNull EditText etPhone,
      @NonNull EditText etRemarks, @NonNull EditText etSelectAddress, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitle, @NonNull ImageView tvSelectAddress,
      @NonNull TextView tvSelectCity, @NonNull TextView tvSelectType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContacts = etContacts;
    this.etItemName = etItemName;
    this.etPhone = etPhone;
    this.etRemarks = etRemarks;
    this.etSelectAddress = etSelectAddress;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.tvSelectAddress = tvSelectAddress;
    this.tvSelectCity = tvSelectCity;
    this.tvSelectType = tvSelectType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller places getRoot wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching is
    // done separately below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order. If et_phone and tv_title are both missing, id still holds
    // et_phone when the block is left, so only that one is reported.
    missingId: {
      id = R.id.btn_submit;
      BiscuitButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_contacts;
      EditText etContacts = ViewBindings.findChildViewById(rootView, id);
      if (etContacts == null) {
        break missingId;
      }

      id = R.id.et_item_name;
      EditText etItemName = ViewBindings.findChildViewById(rootView, id);
      if (etItemName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_select_address;
      EditText etSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSelectAddress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_address;
      ImageView tvSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      TextView tvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root is cast to LinearLayout here and fails
      // with ClassCastException if it is another type.
      return new ActivityAddItemBinding((LinearLayout) rootView, btnSubmit, etContacts, etItemName,
          etPhone, etRemarks, etSelectAddress, ivBack, llTitle, tvSelectAddress, tvSelectCity,
          tvSelectType, tvTitle);
    }
    // Resolves the id saved by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
