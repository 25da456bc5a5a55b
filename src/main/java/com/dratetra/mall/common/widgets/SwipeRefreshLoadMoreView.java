package com.dratetra.mall.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// Paging at the list's end is done by the BRVAH adapters' load-more inside it.
public class SwipeRefreshLoadMoreView extends SwipeRefreshLayout {

    public SwipeRefreshLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(0xFF1449CE);
    }
}
