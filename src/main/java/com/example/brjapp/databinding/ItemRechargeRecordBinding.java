/*
 * Binds the item_recharge_record layout: a LinearLayout root holding an ImageView and four
 * TextViews. inflate creates the tree and passes it to bind, which looks up the five children in
 * order. It returns a binding only when all five are present; otherwise it throws an exception
 * naming the first absent one. After that, callers read the public final fields with no further
 * lookups.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;

public final class ItemRechargeRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivUrl;

    @NonNull
    public final TextView tvRechargeStuts;

    @NonNull
    public final TextView tvRecordMoney;

    @NonNull
    public final TextView tvRecordTitle;

    @NonNull
    public final TextView tvTime;

    private ItemRechargeRecordBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivUrl,
            @NonNull TextView tvRechargeStuts,
            @NonNull TextView tvRecordMoney,
            @NonNull TextView tvRecordTitle,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivUrl = ivUrl;
        this.tvRechargeStuts = tvRechargeStuts;
        this.tvRecordMoney = tvRecordMoney;
        this.tvRecordTitle = tvRecordTitle;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeRecordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent only for layout params keeps the root detached until addView below. Calling
        // with attachToParent true and a null parent fails there.
        View root = inflater.inflate(R.layout.item_recharge_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeRecordBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        // The lookups run iv_url, tv_recharge_stuts, tv_record_money, tv_record_title, tv_time,
        // and the first null stops them. If the first three exist but tv_record_title does not,
        // tv_time is never searched and the message names tv_record_title.
        missingId: {
            id = R.id.iv_url;
            ImageView ivUrl = ViewBindings.findChildViewById(rootView, id);
            if (ivUrl == null) {
                break missingId;
            }

            id = R.id.tv_recharge_stuts;
            TextView tvRechargeStuts = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeStuts == null) {
                break missingId;
            }

            id = R.id.tv_record_money;
            TextView tvRecordMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordMoney == null) {
                break missingId;
            }

            id = R.id.tv_record_title;
            TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout. Any other root type throws
            // ClassCastException here, even after all lookups succeed.
            return new ItemRechargeRecordBinding((LinearLayout) rootView, ivUrl, tvRechargeStuts,
                    tvRecordMoney, tvRecordTitle, tvTime);
        }
        // getResourceName turns the integer ID into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
