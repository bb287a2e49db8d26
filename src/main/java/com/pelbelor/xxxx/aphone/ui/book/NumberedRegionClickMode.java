/*
 * Labels the playable regions of a page with consecutive numbers and plays a region when it is
 * tapped, unless clicks are locked. Regions that fail matchesExamLesson get a transparent
 * background, no number, and ignore clicks. On switching in, the view is reset and the active view
 * selects its first available region.
 */
package com.pelbelor.xxxx.aphone.ui.book;

import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

/**
 * 按顺序为可点区域编号，可锁定点击
 */
public class NumberedRegionClickMode  implements BookClickMode {

    private int regionSelector = R.drawable.read_common_region_selecter;
    /**
     * When true, onClick plays nothing; set through setLocked.
     */
    private boolean locked;

    @Override
    public void onPageChanged(int pageNumber) {

    }

    @Override
    public void onEnter(BookImageClickView clickView) {
        List<BookPageDataEntity> regions = clickView.getRegions();
        HashMap<BookPageDataEntity, TextView> regionMap = clickView.getRegionViewMap();
        // Numbers count only matching regions, in getRegions order. For example, if the second of
        // three regions does not match, the first and third are labelled 1 and 2. Each region
        // needs a shape in the map, because the shape is used without a null check.
        int i = 1;
        for (BookPageDataEntity region : regions) {
            TextView regionShape = regionMap.get(region);
            regionShape.setTextColor(OauthApplicationLike.getOauthApplicationContext().getResources().getColor(R.color.black));
            if (!clickView.matchesExamLesson(region)) {
                regionShape.setBackgroundResource(R.color.transparent);
                continue;
            }
            regionShape.setBackgroundResource(regionSelector);
            regionShape.setText(String.valueOf(i ++));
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
        BookPageDataEntity region = clickView.getCurrentBoookEntity();
        clickView.highlightRegionGroup(region);
    }

    @Override
    public void onNext(BookImageClickView clickView) {

    }

    @Override
    public void onClick(BookImageClickView clickView, View view) {
        if (!locked && clickView.matchesExamLesson(clickView.findRegionByView(view))) {
            clickView.playRegion(clickView.findRegionByView(view));
        }
    }

    @Override
    public void onSwitchFrom(BookImageClickView clickView, BookClickMode mode, boolean isCurrent) {
        clickView.reset();
        if (isCurrent) {
            clickView.selectFirstAvailableRegion();
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
