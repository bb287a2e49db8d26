/*
 * Single listener type that combines refresh-action and state-change callbacks with per-phase
 * callbacks for the pull-down header and the pull-up footer.
 */
package app.refresh;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface OnMultiPurposeListener extends OnRefreshActionListener, OnStateChangedListener {

    /**
     *  完成下拉刷新
     */
    void onHeaderFinish(RefreshHeader header, boolean isRefreshing);

    /**
     * Reported as the header moves; offset over headerHeight gives pull progress, e.g. offset 60
     * of headerHeight 120 is 0.5, bounded above by maxDragHeight.
     */
    void onHeaderPulling(RefreshHeader refreshHeader, boolean isDragging, float headerInsetStart,
                         int offset, int headerHeight, int maxDragHeight);

    /**
     * 下拉中 “松开立即刷新” 回调
     * @param refreshHeader header下拉头部
     * @param headerHeight header正常高度
     * @param maxDragHeight header可以下拉的最大高度
     */
    void onHeaderReleasing(RefreshHeader refreshHeader, int headerHeight, int maxDragHeight);

    /**
     * 完成上拉加载
     */
    void onFooterFinish(RefreshFooter refreshFooter, boolean isLoading);

    /**
     * Footer mirror of onHeaderPulling with the same parameter meanings.
     */
    void onFooterPulling(RefreshFooter refreshFooter, boolean isDragging, float footerInsetStart,
                         int offset, int footerHeight, int maxDragHeight);

    /**
     * 上拉中 “松开立即加载” 回调
     * @param refreshFooter footer上拉尾部
     * @param footerHeight footer正常高度
     * @param maxDragHeight footer可以上拉的最大高度
     */
    void onFooterReleasing(RefreshFooter refreshFooter, int footerHeight, int maxDragHeight);

    /**
     * Passes the header's normal and maximum drag heights when its animator starts;
     * onFooterStartAnimator is the footer equivalent.
     */
    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight);

    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight);

}
