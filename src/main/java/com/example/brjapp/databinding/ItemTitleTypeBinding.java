/*
 * Holds the views of the item_title_type layout: a FrameLayout root with an ImageView and a
 * RadioButton. inflate creates the tree and passes it to bind. bind returns a binding only if both
 * children are found; otherwise it throws an exception with the missing resource name.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;

public final class ItemTitleTypeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RadioButton rbType;

    private ItemTitleTypeBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView ivCheck,
            @NonNull RadioButton rbType) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.rbType = rbType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleTypeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. The root is added below when attachToParent is
        // true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_title_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleTypeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        // Breaking out leaves id at the view that was null. If iv_check is absent, rb_type is
        // never searched and the message names iv_check.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.rb_type;
            RadioButton rbType = ViewBindings.findChildViewById(rootView, id);
            if (rbType == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other root type throws ClassCastException at
            // this cast.
            return new ItemTitleTypeBinding((FrameLayout) rootView, ivCheck, rbType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
