/*
 * Wraps an inflated item_question layout so that its LinearLayout root and the tv_question
 * TextView can be read as fields. Both inflate overloads end in bind, which checks that the text
 * view exists and builds the holder. Callers may also call bind directly on a view that is already
 * inflated.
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
 * ViewBinding能够将提供的布局或 一个view节点树绑定到一个ViewBinding类
 * 实列上，这就意味着通过ViewBinding可以很方便的获取到Xml文件中所
 * 有的View控件，无需使用findViewbyid（）
 */
public final class ItemQuestionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind fills it by casting the root rather than
     * by an ID lookup.
     */
    @NonNull
    public final LinearLayout llQuestionItem;

    @NonNull
    public final TextView tvQuestion;

    private ItemQuestionBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llQuestionItem,
            @NonNull TextView tvQuestion) {
        this.rootView = rootView;
        this.llQuestionItem = llQuestionItem;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take parent's layout params for
        // the root without adding the root to it. Attaching is done just below, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionBinding bind(@NonNull View rootView) {
        // The root view itself is the question item container.
        LinearLayout llQuestionItem = (LinearLayout) rootView;

        // Throwing here, instead of returning a half-filled binding, means every public field is
        // non-null once construction succeeds.
        TextView tvQuestion = ViewBindings.findChildViewById(rootView, R.id.tv_question);
        if (tvQuestion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.tv_question)));
        }

        return new ItemQuestionBinding((LinearLayout) rootView, llQuestionItem, tvQuestion);
    }
}
