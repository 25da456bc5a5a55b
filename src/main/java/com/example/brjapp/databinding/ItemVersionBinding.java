/*
 * Binds the item_version layout: a LinearLayout root holding an inner LinearLayout, two TextViews
 * and a plain View. Either inflate overload hands the new tree to bind, which looks up the four
 * children in order. bind builds the binding only when all four exist; a missing child raises an
 * exception naming it.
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

/**
 * item_version.xml
 */
public final class ItemVersionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by ID among the root's children, so it is a different object from the one getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout llQuestionItem;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvVersion;

    /**
     * Typed as a plain View, so a view of any class with the view_line ID satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    private ItemVersionBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llQuestionItem,
            @NonNull TextView tvTime,
            @NonNull TextView tvVersion,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.llQuestionItem = llQuestionItem;
        this.tvTime = tvTime;
        this.tvVersion = tvVersion;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVersionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. addView below attaches the root and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVersionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        // For example, with tv_version missing, the block exits with id on tv_version, view_line
        // is skipped and the exception names tv_version.
        missingId: {
            id = R.id.ll_question_item;
            LinearLayout llQuestionItem = ViewBindings.findChildViewById(rootView, id);
            if (llQuestionItem == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemVersionBinding((LinearLayout) rootView, llQuestionItem, tvTime, tvVersion,
                    viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
