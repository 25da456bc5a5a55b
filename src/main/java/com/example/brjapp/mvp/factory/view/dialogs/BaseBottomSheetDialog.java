/*
 * Base for bottom-sheet dialog fragments. A subclass supplies a layout id, an initView hook and a
 * loadData hook. The layout is inflated once and kept in mView; initView then runs from
 * onViewCreated, and loadData runs afterwards from onActivityCreated with the fragment arguments.
 * onStart makes the sheet wrap its content and, after layout, opens it fully expanded, not
 * hideable and with a half-screen peek height. showDialog sets optional arguments before showing,
 * and show removes this instance first so the same object can be shown again.
 */
package com.example.brjapp.mvp.factory.view.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.brjapp.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    protected abstract int layoutResId();

    protected abstract void initView(View view);

    protected abstract void loadData(Bundle savedInstanceState);

    protected View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStyle returns 0 unless a subclass overrides it, so 0 selects the app's
        // BottomSheetDialogStyle; any other value is used as the theme for STYLE_NORMAL.
        if (getStyle() == 0) {
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle);
        } else {
            setStyle(STYLE_NORMAL, getStyle());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept across view recreation, so it must be detached from its old parent
        // before it is returned; a view that still has a parent cannot be added to a new one.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(layoutResId(), container, false);
        }
        return mView;
    }

    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewById(@IdRes int resId) {
        // Searches only mView, which is set in onCreateView, so this works from initView or later
        // hooks but not before the view exists.
        return mView.findViewById(resId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadData receives the fragment arguments, not saved state; they are null if none were
        // ever set, for example after showDialog with a null bundle.
        loadData(getArguments());
    }

    //拖拽时改为折叠状态
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A drag start forces the collapsed state; this relies on mBottomSheetBehavior, which
            // is only assigned in the runnable posted by onStart.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    private BottomSheetBehavior mBottomSheetBehavior;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // design_bottom_sheet is the Material container holding the fragment view inside the
            // dialog; WRAP_CONTENT lets short layouts stay short.
            View bottomSheet = dialog.findViewById(com.lorbebex.biscuit.R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        View view = getView();
        // Posted so it runs once the view is attached: only then does its parent, the sheet
        // container, carry CoordinatorLayout params holding the BottomSheetBehavior.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
            mBottomSheetBehavior = (BottomSheetBehavior) params.getBehavior();
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            mBottomSheetBehavior.setPeekHeight(getPeekHeight());
            // Not hideable, so swiping down cannot hide the sheet; the container turns transparent
            // so that the layout's own background shows.
            mBottomSheetBehavior.setHideable(false);
            parent.setBackgroundColor(Color.TRANSPARENT);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    protected int getPeekHeight() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Height minus half the height is the larger half on odd sizes: 1921 px gives 1921 - 960 =
        // 961. Subclasses may override it.
        return displayMetrics.heightPixels - displayMetrics.heightPixels / 2;
    }

    protected void showToast(int resId) {
        if (resId == 0) {
            return;
        }
        showToast(getString(resId));
    }

    protected void showToast(String msg) {
        // Skipped when the fragment has no activity or the message is empty.
        if (getActivity() == null || msg.isEmpty()) {
            return;
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected int getStyle() {
        return 0;
    }

    public void showDialog(FragmentManager fragmentManager, String tag){
        showDialog(fragmentManager,null,tag);
    }

    public void showDialog(FragmentManager fragmentManager, Bundle bundle, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentByTag(tag) != null) {
            ft.remove(fragmentManager.findFragmentByTag(tag));
        }
        // Arguments are replaced only when a bundle is given, so a null bundle keeps those from an
        // earlier call.
        if (bundle != null) {
            setArguments(bundle);
        }
        show(fragmentManager, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this instance first lets the same object be shown again; errors such as a
            // commit after state is saved are printed instead of thrown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
