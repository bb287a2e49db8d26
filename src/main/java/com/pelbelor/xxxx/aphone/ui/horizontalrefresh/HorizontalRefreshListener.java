package com.pelbelor.xxxx.aphone.ui.horizontalrefresh;

/** Hears that a HorizontalRefreshLayout was pulled past its header at the left or the right end. */
public interface HorizontalRefreshListener {
    void onLeftRefreshing();

    void onRightRefreshing();
}
