/*
 * Base fragment that keeps the host activity as its context on attach, passes the arguments to
 * getBundle in onCreate, inflates the subclass layout and injects xUtils views into it, then runs
 * initData, initView and initListener once the view exists.
 */
package com.dratetra.mall.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.xutils.x;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected View rootView;

    protected abstract int getLayoutResId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when no arguments were set, so overrides of getBundle must
        // accept null.
        getBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        x.view().inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        initView();
        initListener();
    }

    protected void getBundle(Bundle bundle) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Does nothing when no view in the activity has focus, since there is then no window token to
     * hide the keyboard from.
     */
    protected void hintKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
