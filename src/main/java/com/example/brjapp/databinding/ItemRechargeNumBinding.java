/*
 * Holds the views of the item_recharge_num layout: a FrameLayout root with a check ImageView and a
 * RadioButton. inflate builds the view tree and hands it to bind. bind looks up each child in a
 * fixed order and either returns a complete binding or throws an exception naming the first
 * missing ID. Once built, the fields never change.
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

public final class ItemRechargeNumBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RadioButton rbRechargeNum;

    private ItemRechargeNumBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView ivCheck,
            @NonNull RadioButton rbRechargeNum) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.rbRechargeNum = rbRechargeNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRechargeNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeNumBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching happens below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recharge_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeNumBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        // A failed lookup breaks out of this labelled block with id still set. For example, if
        // iv_check is found but rb_recharge_num is not, id is R.id.rb_recharge_num and the
        // exception names that resource.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.rb_recharge_num;
            RadioButton rbRechargeNum = ViewBindings.findChildViewById(rootView, id);
            if (rbRechargeNum == null) {
                break missingId;
            }

            return new ItemRechargeNumBinding((FrameLayout) rootView, ivCheck, rbRechargeNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
