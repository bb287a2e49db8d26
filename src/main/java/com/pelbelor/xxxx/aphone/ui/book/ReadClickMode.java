/*
 * Plain tap-to-read mode. Each region shows the common selector background without a label.
 * Tapping a region highlights its group, makes it current, shows its translation and plays it.
 * Display clears any previous highlight and translation, and there is no automatic advance. A
 * single instance comes from getInstance.
 */
package com.pelbelor.xxxx.aphone.ui.book;

import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;

import java.util.HashMap;

/**
 *点读模式
 */
public class ReadClickMode implements BookClickMode {

    private static ReadClickMode instance;
    private int regionSelector = R.drawable.read_common_region_selecter;

    private ReadClickMode() { }

    public static ReadClickMode getInstance() {
        if (instance == null) {
            instance = new ReadClickMode();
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
            regionShape.setBackgroundResource(regionSelector);
            regionShape.setText("");
        }
    }

    @Override
    public void onDisplay(BookImageClickView clickView) {
        clickView.hideTranslation();
        clickView.clearHighlight();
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
        // The old translation and highlight are cleared first so that only the tapped region's
        // group stays marked.
        clickView.hideTranslation();
        clickView.clearHighlight();
        BookPageDataEntity region = clickView.findRegionByView(view);
        clickView.highlightRegionGroup(region);
        clickView.setCurrentBookEntity(region);
        // Translation is always shown here; no flag controls it.
        clickView.showTranslation(clickView.getCurrentBoookEntity());
        clickView.playCurrentRegion();
    }

    @Override
    public void onSwitchFrom(BookImageClickView clickView, BookClickMode mode, boolean isCurrent) {
        // A previous CommonRegionState mode keeps the current entity and just shows its
        // translation again; every other previous mode resets the view.
        if (mode instanceof CommonRegionState) {
            clickView.showTranslation(clickView.getCurrentBoookEntity());
        } else {
            clickView.reset();
        }
    }


}
