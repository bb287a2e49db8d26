package com.pelbelor.refresh.autoload;

/** A content view of PullToRefreshLayout: whether it is at its top and may be pulled down. */
public interface Pullable {
    boolean canPullDown();
}
