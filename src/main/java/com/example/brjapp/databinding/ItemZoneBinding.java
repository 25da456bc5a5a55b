/*
 * Binds the item_zone layout, whose BiscuitLinearLayout root holds two ImageViews, a TextView and
 * a plain View. inflate creates the tree and calls bind, which searches the four children in
 * order. bind returns a binding with every field set, or throws an exception naming the first view
 * not found. getRoot returns the root typed as that layout class.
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

public final class ItemZoneBinding implements ViewBinding {
    /**
     * Typed as BiscuitLinearLayout, so the layout's root element must be that class; bind casts to
     * it.
     */
    @NonNull
    private final BiscuitLinearLayout rootView;

    @NonNull
    public final ImageView ivZoneDelete;

    @NonNull
    public final ImageView ivZoneEdit;

    @NonNull
    public final TextView tvZonename;

    @NonNull
    public final View viewLine;

    private ItemZoneBinding(
            @NonNull BiscuitLinearLayout rootView,
            @NonNull ImageView ivZoneDelete,
            @NonNull ImageView ivZoneEdit,
            @NonNull TextView tvZonename,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivZoneDelete = ivZoneDelete;
        this.ivZoneEdit = ivZoneEdit;
        this.tvZonename = tvZonename;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public BiscuitLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params without attaching. When attachToParent is true, addView is
        // called, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZoneBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        // The order is iv_zone_delete, iv_zone_edit, tv_zonename, view_line. If iv_zone_edit is
        // missing, the message names iv_zone_edit and the last two are never searched.
        missingId: {
            id = R.id.iv_zone_delete;
            ImageView ivZoneDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivZoneDelete == null) {
                break missingId;
            }

            id = R.id.iv_zone_edit;
            ImageView ivZoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivZoneEdit == null) {
                break missingId;
            }

            id = R.id.tv_zonename;
            TextView tvZonename = ViewBindings.findChildViewById(rootView, id);
            if (tvZonename == null) {
                break missingId;
            }

            id = R.id.view_line;
            // A plain View is enough here, so a widget of any type carrying view_line passes.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemZoneBinding((BiscuitLinearLayout) rootView, ivZoneDelete, ivZoneEdit,
                    tvZonename, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
