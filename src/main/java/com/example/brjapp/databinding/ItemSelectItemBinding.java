/*
 * Binds the item_select_item layout: a LinearLayout root containing a check ImageView and three
 * TextViews. bind is reached from either inflate overload or called on an existing view. It looks
 * up the children in order, reuses the root for the llChone field, and throws an exception naming
 * the first missing child. The fields are final, so one binding always refers to one view tree.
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

/**
 * item_select_item
 */
public final class ItemSelectItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    /**
     * This is not a separate child: bind sets it to the root view, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout llChone;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBuilding;

    @NonNull
    public final TextView tvDistance;

    private ItemSelectItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivCheck,
            @NonNull LinearLayout llChone,
            @NonNull TextView tvAddress,
            @NonNull TextView tvBuilding,
            @NonNull TextView tvDistance) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.llChone = llChone;
        this.tvAddress = tvAddress;
        this.tvBuilding = tvBuilding;
        this.tvDistance = tvDistance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        // If tv_building is missing, id is R.id.tv_building when the block exits, and tv_distance
        // is not searched.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            // This cast needs no lookup and cannot be null, so it leaves id unchanged. A root that
            // is not a LinearLayout fails here with ClassCastException.
            LinearLayout llChone = (LinearLayout) rootView;

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_building;
            TextView tvBuilding = ViewBindings.findChildViewById(rootView, id);
            if (tvBuilding == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            return new ItemSelectItemBinding((LinearLayout) rootView, ivCheck, llChone, tvAddress,
                    tvBuilding, tvDistance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
