/*
 * Fragment with no behaviour of its own that only supplies the fragment_blank layout to
 * BaseFragment.
 */
package com.example.brjapp.mvp.agents.view.fragment;

import com.example.brjapp.R;
import com.dratetra.mall.common.base.BaseFragment;

public class BlankFragment extends BaseFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_blank;
    }
}
