/*
 * Exam click mode, a lazily created singleton. Regions that belong to the exam lesson get the exam
 * background and a question number, the others turn transparent, and clicks do nothing. Switching
 * into this mode stops playback and clears the current region.
 */
package com.pelbelor.xxxx.aphone.ui.book;

import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class ExamRegionState implements BookClickMode {
    private static ExamRegionState Instance;
    private int regionBackground = R.drawable.read_exam_region_selector;

    private ExamRegionState(){}

    public static ExamRegionState getInstance(){
        if (Instance == null){
            Instance = new ExamRegionState();
        }
        return Instance;
    }

    @Override
    public void onPageChanged(int oldPosition) {

    }

    @Override
    public void onEnter(BookImageClickView view) {
        List<BookPageDataEntity> regions = view.getRegions();
        HashMap<BookPageDataEntity, TextView> regionViewMap = view.getRegionViewMap();


        //题号
        int number = 0;
        // Numbers follow list order: a matching region gets a new number when it is first or its
        // edit_sort differs from the previous region's, so regions sharing a sort value share a
        // number; e.g. matching sorts 3, 3, 5 are labelled 1, 1, 2.
        for (int index=0;index<regions.size();index++){
            BookPageDataEntity e = regions.get(index);
            TextView tv = regionViewMap.get(e);

            // The text turns black for every region, including those made transparent.
            tv.setTextColor(OauthApplicationLike.getOauthApplicationContext().getResources().getColor(R.color.black));
            if (!view.matchesExamLesson(e)){
                tv.setBackgroundResource(R.color.transparent);
            }else {
                tv.setBackgroundResource(regionBackground);

                if ((index!=0&&e.edit_sort!=regions.get(index-1).edit_sort) || index == 0){
                    number++;
                }

                tv.setText(String.valueOf(number));
            }
        }
    }

    @Override
    public void onDisplay(BookImageClickView view) {

    }

    @Override
    public void onShow(BookImageClickView view) {

    }

    /**
     * Re-applies the group highlight for the view's current entity, which is null right after
     * switching into this mode.
     */
    @Override
    public void onRefresh(BookImageClickView view) {
        view.highlightRegionGroup(view.getCurrentBoookEntity());
    }

    @Override
    public void onNext(BookImageClickView view) {

    }

    @Override
    public void onClick(BookImageClickView view, View v) {

        /**
         * 考试模式下，不响应用户点击事件
         */
    }

    /**
     * Hiding and then showing refreshes the region views, playback stops and the current entity is
     * cleared; only the selected view then picks its first available region.
     */
    @Override
    public void onSwitchFrom(BookImageClickView view, BookClickMode lastState, boolean isSelected) {
        view.hideRegionViews();
        view.showRegionViews();
        view.stopPlayback();

        view.setCurrentBookEntity(null);
        if (isSelected) {
            view.selectFirstAvailableRegion();
        }
    }
}
