/*
 * Default click mode, a lazily created singleton shared by all views. Regions show a common
 * selector background with no text. A click reports the region, highlights its group and plays it.
 * Several callbacks do nothing in this mode.
 */
package com.pelbelor.xxxx.aphone.ui.book;

import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;

import java.util.HashMap;
import java.util.Set;

import de.greenrobot.event.EventBus;
import events.BookPageClickEvent;

public class CommonRegionState implements BookClickMode {
    private static CommonRegionState Instance;
    private int regionBackground = R.drawable.read_common_region_selecter;

    private CommonRegionState(){}

    /**
     * Returns the shared instance typed as the mode interface; ClickManager starts in this mode.
     */
    public static BookClickMode getInstance(){
        if (Instance == null){
            Instance = new CommonRegionState();
        }
        return Instance;
    }

    @Override
    public void onPageChanged(int oldPosition) {

    }

    /**
     * Clears any numbers an earlier mode wrote into the region views and restores this mode's
     * background.
     */
    @Override
    public void onEnter(BookImageClickView view) {
        HashMap<BookPageDataEntity, TextView> regionViewMap = view.getRegionViewMap();
        Set<BookPageDataEntity> regions = regionViewMap.keySet();
        for (BookPageDataEntity e:regions){
            TextView tv = regionViewMap.get(e);
            tv.setBackgroundResource(regionBackground);
            tv.setText("");
        }
    }

    @Override
    public void onDisplay(BookImageClickView view) {

    }

    @Override
    public void onShow(BookImageClickView view) {

    }

    @Override
    public void onRefresh(BookImageClickView view) {

    }

    @Override
    public void onNext(BookImageClickView view) {
        view.hideRegionViews();
        view.showRegionViews();
    }

    @Override
    public void onClick(BookImageClickView view, View v) {
        view.showRegionViews();
        view.hideRegionViews();
        // The entity behind the clicked view is posted to subscribers before the view highlights
        // it and plays it.
        BookPageDataEntity entity = view.findRegionByView(v);
        EventBus.getDefault().post(new BookPageClickEvent(entity));
        view.highlightRegionGroup(entity);
        view.setCurrentBookEntity(entity);
        view.playCurrentRegion();
    }

    /**
     * Only a view that is playing when the previous mode is ReadClickMode keeps its regions shown
     * without a reset; any other view, selected or not, is reset.
     */
    @Override
    public void onSwitchFrom(BookImageClickView view, BookClickMode lastState, boolean selected) {
        if (lastState instanceof ReadClickMode && view.isPlaying()){
            view.showRegionViews();
        }else {
            view.reset();
        }
    }
}
