/*
 * Recitation mode: regions that pass matchesExamLesson get the recitation selector and a sequence
 * number, and the others are transparent and unlabeled. Tapping a matching region highlights its
 * group, makes it current and plays it. onNext only clears the highlight, and any mode switch
 * resets the view. A single instance comes from getInstance.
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
 *点读背诵模式
 */
public class RecitationClickMode implements BookClickMode {

    private static RecitationClickMode instance;
    private int regionSelector = R.drawable.read_recitation_region_selector;

    private RecitationClickMode() { }

    public static RecitationClickMode getInstance() {
        if (instance == null) {
            instance = new RecitationClickMode();
        }
        return instance;
    }

    @Override
    public void onPageChanged(int pageNumber) {

    }

    @Override
    public void onEnter(BookImageClickView clickView) {
        List<BookPageDataEntity> regions = clickView.getRegions();
        HashMap<BookPageDataEntity, TextView> regionMap = clickView.getRegionViewMap();
        int i = 0;
        for (int fakeIndex = 0; fakeIndex < regions.size(); fakeIndex ++) {
            BookPageDataEntity region = regions.get(fakeIndex);
            TextView regionShape = regionMap.get(region);
            // The text colour is a colour state list, so the label colour follows the shape's view
            // state.
            regionShape.setTextColor(OauthApplicationLike.getOauthApplicationContext().getResources().getColorStateList(R.color.text_style_black_to_transparent));
            if (!clickView.matchesExamLesson(region)) {
                regionShape.setBackgroundResource(R.color.transparent);
                continue;
            }
            regionShape.setBackgroundResource(regionSelector);
            // 相邻区域edit_sort相同时共用一个序号
            if (fakeIndex == 0 || regions.get(fakeIndex).edit_sort != regions.get(fakeIndex - 1).edit_sort) {
                i ++;
            }
            regionShape.setText(String.valueOf(i));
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
        clickView.clearHighlight();
    }

    @Override
    public void onClick(BookImageClickView clickView, View view) {
        // Non-matching regions ignore taps entirely, so the current highlight and playback stay
        // untouched.
        if (clickView.matchesExamLesson(clickView.findRegionByView(view))) {
            clickView.clearHighlight();
            BookPageDataEntity region = clickView.findRegionByView(view);
            clickView.highlightRegionGroup(region);
            clickView.setCurrentBookEntity(region);
            clickView.playCurrentRegion();
        }
    }

    @Override
    public void onSwitchFrom(BookImageClickView clickView, BookClickMode mode, boolean isCurrent) {
        clickView.reset();
    }


}
