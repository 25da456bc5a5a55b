/*
 * Shows the fragment_blank layout with no views, data or listeners of its own.
 */
package com.example.brjapp.mvp.factory.view.fragment;

import com.example.brjapp.R;
import com.dratetra.mall.common.base.BaseFragment;

public class BlankFragment extends BaseFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_blank;
    }
}
