/*
 * Passive mode that makes every region shape transparent with no label and ignores clicks,
 * advances and refreshes; switching into it calls reset on the view. One shared instance is
 * created lazily by getInstance.
 */
package com.pelbelor.xxxx.aphone.ui.book;

import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;

import java.util.HashMap;

/**
 * 区域透明，不显示区域序号
 */
public class IdleClickMode implements BookClickMode {

    private static IdleClickMode instance;

    /**
     * Private so getInstance is the only way to obtain the mode.
     */
    private IdleClickMode() {

    }

    public static IdleClickMode getInstance() {
        if (instance == null) {
            instance = new IdleClickMode();
        }
        return instance;
    }

    @Override
    public void onPageChanged(int pageNumber) {

    }

    @Override
    public void onEnter(BookImageClickView clickView) {
        HashMap<BookPageDataEntity, TextView> regionMap = clickView.getRegionViewMap();
        for (BookPageDataEntity region : regionMap.keySet()) {
            TextView regionShape = regionMap.get(region);
            regionShape.setBackgroundResource(R.color.transparent);
            regionShape.setText("");
        }
    }

    @Override
    public void onDisplay(BookImageClickView clickView) {

    }

    @Override
    public void onShow(BookImageClickView clickView) {

    }

    @Override
    public void onRefresh(BookImageClickView clickView) {

    }

    @Override
    public void onNext(BookImageClickView clickView) {

    }

    @Override
    public void onClick(BookImageClickView clickView, View view) {

    }

    @Override
    public void onSwitchFrom(BookImageClickView clickView, BookClickMode mode, boolean isCurrent) {
        // Reset runs whatever the previous mode was and whether or not this view is active, so
        // switching into idle clears each view the same way.
        clickView.reset();
    }
}
