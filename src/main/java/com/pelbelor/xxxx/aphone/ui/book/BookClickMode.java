/*
 * Contract for per-page region behaviour: each implementation reacts to page changes, entry,
 * display, show, refresh, advance, region clicks and a switch from a previous mode.
 */
package com.pelbelor.xxxx.aphone.ui.book;

import android.view.View;

public interface BookClickMode {

    void onPageChanged(int pageNumber);

    void onEnter(BookImageClickView clickView);

    void onDisplay(BookImageClickView clickView);

    void onShow(BookImageClickView clickView);

    void onRefresh(BookImageClickView clickView);

    void onNext(BookImageClickView clickView);

    void onClick(BookImageClickView clickView, View view);

    void onSwitchFrom(BookImageClickView clickView, BookClickMode previousMode, boolean isCurrent);


}
