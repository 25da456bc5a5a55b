/*
 * Holds direct references to the views of the item_conslut layout: a BiscuitLinearLayout root with
 * one image and three text views. inflate creates the tree, optionally adds it to a parent, and
 * hands it to bind. bind resolves each child by id and throws a NullPointerException that names
 * the first id not found. llBtnConslut is never looked up: it is the root itself, so it and
 * getRoot return the same object.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;
import com.lorbebex.biscuit.widget.container.BiscuitLinearLayout;

public final class ItemConslutBinding implements ViewBinding {

  @NonNull

  private final BiscuitLinearLayout rootView_;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Same object as the root view; bind fills it by casting rootView, not by a child lookup.
   */
  @NonNull
  public final BiscuitLinearLayout llBtnConslut;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemConslutBinding(@NonNull BiscuitLinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull BiscuitLinearLayout llBtnConslut, @NonNull TextView tvAuthor,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView_ = rootView;
    this.ivPhoto = ivPhoto;
    this.llBtnConslut = llBtnConslut;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BiscuitLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemConslutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConslutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. When attachToParent is true, the
    // addView call below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_conslut, parent, false);;
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConslutBinding bind(@NonNull View rootView) {
    int id;
    missingId:
{
      // Setting id before each search is what lets the code after the block report the missing
      // view. For example, if tv_author is absent, the break happens with id equal to
      // R.id.tv_author.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }
;
      // This cast runs only after iv_photo has been found. A root of the wrong type therefore
      // fails here with a ClassCastException, not with the missing-view message.
      BiscuitLinearLayout llBtnConslut = (BiscuitLinearLayout) rootView;

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }
;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
;

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
;

      return new ItemConslutBinding((BiscuitLinearLayout) rootView, ivPhoto, llBtnConslut,
          tvAuthor, tvContent, tvTime);
    }
    // Reached only through a break; id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
