/*
 * Gives the library's load-more footer the app's own layout and the ids of its loading, failed and
 * end views.
 */
package com.pelbelor.xxxx.aphone.common.ui;

import com.pelbelor.xxxx.aphone.R;

/**
 * The app's load-more row at the end of a list (layout quick_custom_view_load_more).
 */
public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.quick_custom_view_load_more;
    }

    /**
     * Each id must exist in that layout, because the base class shows one of the three views
     * according to the load state.
     */
    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
