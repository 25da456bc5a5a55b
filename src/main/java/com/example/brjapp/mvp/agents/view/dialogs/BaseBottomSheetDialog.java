/*
 * Base for bottom-sheet dialogs that open expanded. The fragment lifecycle drives the hooks in
 * order: onCreate picks the theme, onCreateView inflates or reuses the cached view, onViewCreated
 * calls initView, onActivityCreated calls loadData with the arguments, and onStart configures the
 * sheet behavior after layout. showDialog and show wrap display so a bundle can be attached and a
 * repeat show starts from a removed fragment.
 */
package com.example.brjapp.mvp.agents.view.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.brjapp.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Inflated once and kept across view recreation; findViewById relies on it, so it is usable
     * only from onCreateView onward.
     */
    protected View mView;

    private BottomSheetBehavior mBottomSheetBehavior;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // getStyle's default returns STYLE_NORMAL, which is 0, so the shared
        // BottomSheetDialogStyle theme applies unless a subclass returns its own style resource.
        if (getStyle() == 0) {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, getStyle());
        }

        getPeekHeight();
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A reused view may still sit in an earlier container; a view can have only one parent, so
        // it is detached before being returned again.
        if (mView != null){
            final ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null){
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(layoutResId(), container, false);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        initView(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Runs after initView, so loadData can fill views already set up; the bundle may be null
        // when no arguments were ever set.
        loadData(getArguments());
    }

    @Override
    public void onStart() {

        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null){
            View bottomSheet = dialog.findViewById(com.lorbebex.biscuit.R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        final View view = getView();

        // Posted so it runs after layout, when the view sits in the sheet container whose
        // CoordinatorLayout params carry the BottomSheetBehavior.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            mBottomSheetBehavior = (BottomSheetBehavior) layoutParams.getBehavior();
            getActivity().getWindowManager().getDefaultDisplay();
            // Peek height is two thirds of the screen: on a 1920-pixel-tall display, 1920 - 640 =
            // 1280.
            mBottomSheetBehavior.setPeekHeight(getPeekHeight());
            mBottomSheetBehavior.setHideable(false);
            // The container's own background is cleared so only the inflated layout's background
            // shows.
            parent.setBackgroundColor(Color.TRANSPARENT);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    /**
     * Snaps the sheet back to collapsed the moment a drag begins; it reads mBottomSheetBehavior,
     * which is assigned only inside the posted block in onStart.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    // 拖动时回到折叠状态
                    if (newState == BottomSheetBehavior.STATE_DRAGGING){
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            };


    /**
     * view id
     *
     * @return
     */
    protected abstract int layoutResId();

    /**
     * init view, create data
     */
    protected abstract void initView(View view);

    /**
     * calculate data
     *
     */
    protected abstract void loadData(Bundle data);

    /**
     * find view
     * @param viewId
     * @param <T>
     * @return
     */
    protected final <T extends View> T findViewById(@IdRes int viewId) {
        //noinspection ConstantConditions
        return mView.findViewById(viewId);
    }

    protected void showToast(@StringRes int messageId) {
        if (messageId == 0){
            return;
        }
        showToast(getString(messageId));
    }

    protected void showToast(String message) {
        // Skipped when the fragment is detached, since the toast needs the activity as context, or
        // when the message is empty.
        if (getActivity() == null || message.isEmpty() ){
            return;
        }

        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹框
     *
     * @param manager
     * @param tag
     */
    public void showDialog (FragmentManager manager, String tag) {

        showDialog(manager, null, tag);
    }

    /**
     * 弹框
     * @param manager
     * @param tag
     */
    public void showDialog (FragmentManager manager, Bundle bundle, String tag) {

        FragmentTransaction transaction = manager.beginTransaction();
        if (manager.findFragmentByTag(tag) != null){
            transaction.remove(manager.findFragmentByTag(tag));
        }
        // A null bundle keeps any arguments set earlier, so loadData sees the last ones supplied.
        if (bundle != null){
            setArguments(bundle);
        }
        show(manager, tag);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {

        // Any exception from removing or showing, such as committing after state is saved, is only
        // printed, so a failed show leaves no dialog and reports nothing to the caller.
        try {
            // 先移除自身，避免重复添加
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected int getPeekHeight (){

        int diff = getResources().getDisplayMetrics().heightPixels;
        return diff - diff / 3;
    }

    /**
     * 继承自BaseBottomSheetDialog 并且重写此方法返回dialog的style
     */
    protected int getStyle(){

        return DialogFragment.STYLE_NORMAL;
    }
}
