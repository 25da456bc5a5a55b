/*
 * Binds the layout_sand_add_pop layout: a LinearLayout root with two EditTexts for input and two
 * TextViews. inflate creates the tree and passes it to bind, which looks up the four children in
 * order. bind returns a binding only when all four are present; otherwise it throws an exception
 * with the name of the first one missing. The fields are final, so a binding stays tied to one
 * view tree.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;

/**
 * layout_sand_add_pop.xml
 */
public final class LayoutSandAddPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPopSandName;

    @NonNull
    public final EditText etPopSandPrice;

    @NonNull
    public final TextView tvSandPopCancel;

    @NonNull
    public final TextView tvSandPopConfirm;

    private LayoutSandAddPopBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText etPopSandName,
            @NonNull EditText etPopSandPrice,
            @NonNull TextView tvSandPopCancel,
            @NonNull TextView tvSandPopConfirm) {
        this.rootView = rootView;
        this.etPopSandName = etPopSandName;
        this.etPopSandPrice = etPopSandPrice;
        this.tvSandPopCancel = tvSandPopCancel;
        this.tvSandPopConfirm = tvSandPopConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSandAddPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSandAddPopBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only. Attaching happens below through addView and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_sand_add_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSandAddPopBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        // With et_pop_sand_price missing, the block exits with id on it, the two TextViews are
        // never searched and the message names et_pop_sand_price.
        missingId: {
            id = R.id.et_pop_sand_name;
            EditText etPopSandName = ViewBindings.findChildViewById(rootView, id);
            if (etPopSandName == null) {
                break missingId;
            }

            id = R.id.et_pop_sand_price;
            EditText etPopSandPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPopSandPrice == null) {
                break missingId;
            }

            id = R.id.tv_sand_pop_cancel;
            TextView tvSandPopCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvSandPopCancel == null) {
                break missingId;
            }

            id = R.id.tv_sand_pop_confirm;
            TextView tvSandPopConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvSandPopConfirm == null) {
                break missingId;
            }

            // The root cast runs only after all lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new LayoutSandAddPopBinding((LinearLayout) rootView, etPopSandName,
                    etPopSandPrice, tvSandPopCancel, tvSandPopConfirm);
        }
        // getResourceName converts the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
