package app.refresh;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/** Pull-to-refresh and load-more of a refresh layout, in one listener. */
public interface OnRefreshActionListener extends OnRefreshLoadMoreListener {
}
