/*
 * Binds the item_rechar_type layout, which exposes only its LinearLayout root; no child views are
 * looked up. inflate creates the view and passes it to bind, which checks and casts the root.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.brjapp.R;

public final class ItemRecharTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemRecharTypeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecharTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecharTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // parent is given only for its layout params. The root is added to it below when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_rechar_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecharTypeBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView". A root that is not a LinearLayout
        // fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemRecharTypeBinding((LinearLayout) rootView);
    }
}
