/*
 * Binds the jump_map_dialog layout: a LinearLayout root with four Buttons. bind is reached from
 * either inflate overload or called on an existing view. It finds the buttons in order, reuses the
 * root itself as popupWindow, and throws an exception naming the first button not found. Every
 * public field is set once and never changes.
 */
package com.example.brjapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.brjapp.R;

/**
 * jump_map_dialog.xml
 */
public final class JumpMapDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBaidu;

    @NonNull
    public final Button btnGaode;

    @NonNull
    public final Button btnSelectCancel;

    @NonNull
    public final Button btnTenxun;

    /**
     * This is the same object as the root: bind fills it by casting rootView, not by an ID lookup.
     */
    @NonNull
    public final LinearLayout popupWindow;

    private JumpMapDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnBaidu,
            @NonNull Button btnGaode,
            @NonNull Button btnSelectCancel,
            @NonNull Button btnTenxun,
            @NonNull LinearLayout popupWindow) {
        this.rootView = rootView;
        this.btnBaidu = btnBaidu;
        this.btnGaode = btnGaode;
        this.btnSelectCancel = btnSelectCancel;
        this.btnTenxun = btnTenxun;
        this.popupWindow = popupWindow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JumpMapDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JumpMapDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only. The root is attached by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.jump_map_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JumpMapDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID, reported if that view is missing.
        int id;
        // Lookups run btn_baidu, btn_gaode, btn_select_cancel, btn_tenxun. If btn_select_cancel is
        // absent, the block exits with id on it, btn_tenxun is skipped and the message names
        // btn_select_cancel.
        missingId: {
            id = R.id.btn_baidu;
            Button btnBaidu = ViewBindings.findChildViewById(rootView, id);
            if (btnBaidu == null) {
                break missingId;
            }

            id = R.id.btn_gaode;
            Button btnGaode = ViewBindings.findChildViewById(rootView, id);
            if (btnGaode == null) {
                break missingId;
            }

            id = R.id.btn_select_cancel;
            Button btnSelectCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectCancel == null) {
                break missingId;
            }

            id = R.id.btn_tenxun;
            Button btnTenxun = ViewBindings.findChildViewById(rootView, id);
            if (btnTenxun == null) {
                break missingId;
            }

            // This step needs no lookup, so it cannot break out. A root that is not a LinearLayout
            // throws ClassCastException here instead of the missing-ID exception.
            LinearLayout popupWindow = (LinearLayout) rootView;

            return new JumpMapDialogBinding((LinearLayout) rootView, btnBaidu, btnGaode,
                    btnSelectCancel, btnTenxun, popupWindow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
