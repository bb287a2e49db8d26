/*
 * Per-page region behaviour for the v5 book view, driven by BookImageClickManager. It styles
 * regions, reacts to entering, refreshing, leaving, restoring and resetting a page, and handles
 * region clicks, the PK button and advancing to the next region.
 */
package com.pelbelor.xxxx.aphone.ui.book_v5;

import android.view.View;

public interface BookImageClickMode {

    void onPageChanged(int pageNum);

    /**
     * 变为当前活动的页时
     */
    void onEnter(BookImageClickView clickView);

    /**
     * 页面加入或切换模式时设置区域样式
     */
    void onDisplay(BookImageClickView clickView);

    /**
     * 切换模式时调用，mode为之前的模式，isCurrent标识是否为活动的clickView
     */
    void onSwitchFrom(BookImageClickView clickView, BookImageClickMode mode, boolean isCurrent);

    void onRefresh(BookImageClickView clickView);

    void onLeave(BookImageClickView clickView);

    /**
     * 点击区域
     */
    void onClick(BookImageClickView clickView, View view);

    /**
     * 点击pk按钮
     */
    void onPkClick(BookImageClickView clickView, View view);

    /**
     * 切换到下一个区域
     */
    void onNext(BookImageClickView clickView);

    void onRestore(BookImageClickView clickView);

    void onReset(BookImageClickView clickView);

}
