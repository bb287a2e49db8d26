/*
 * Drives automatic reading of a page's regions. onShow, or a switch from another mode, starts at
 * the first region through scrollAndScheduleNext; onRefresh highlights and plays the current
 * region; onNext advances to the following region. When the regions run out, loopEnabled selects
 * the first region again. Otherwise the highlight and translation are cleared and a NextPageEvent
 * is posted on the default EventBus to request the next page. A click plays the tapped region
 * instead, and syncEnabled adds its translation.
 */
package com.pelbelor.xxxx.aphone.ui.book;

import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;

import java.util.HashMap;

import de.greenrobot.event.EventBus;
import readevent.NextPageEvent;

/**
 * 自动抽读，开关翻页
 */
public class AutoReadClickMode implements BookClickMode {

    /**
     * Background drawable given to every region shape on entry; labels are cleared at the same
     * time.
     */
    private int regionSelector = R.drawable.read_common_region_selecter;
    private boolean syncEnabled; // 为true时同时显示翻译
    private boolean loopEnabled; // 为true时读完回到首个区域，否则翻页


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
        clickView.stopPlayback();
    }

    @Override
    public void onShow(BookImageClickView clickView) {
        // With no first region and looping off, an empty page is skipped at once by posting
        // NextPageEvent; with looping on, nothing is scheduled and the page stays.
        BookPageDataEntity region = clickView.getFristRegion();
        if (region != null) {
            clickView.scrollAndScheduleNext(region);
        } else {
            if (!loopEnabled) {
                EventBus.getDefault().post(new NextPageEvent());
            }
        }
    }

    @Override
    public void onRefresh(BookImageClickView clickView) {
        BookPageDataEntity region = clickView.getCurrentBoookEntity();
        clickView.highlightRegionGroup(region);
        if (syncEnabled) {
            clickView.showTranslation(clickView.getCurrentBoookEntity());
        }
        clickView.playCurrentRegion();
    }

    @Override
    public void onNext(BookImageClickView clickView) {
        BookPageDataEntity region = clickView.getNextRegion();
        if (region != null) {
            // The next region is selected only while some region is current; with no current
            // entity the advance is dropped.
            if (clickView.getCurrentBoookEntity() != null) {
                clickView.selectRegion(region);
            }
        } else {
            if (loopEnabled) {
                BookPageDataEntity first = clickView.getFristRegion();
                // Looping back also needs a current entity; if there is none, or the page has no
                // regions, onNext ends without action.
                if (first != null && clickView.getCurrentBoookEntity() != null) {
                    clickView.selectRegion(first);
                }
            } else {
                clickView.clearHighlight();
                clickView.hideTranslation();
                EventBus.getDefault().post(new NextPageEvent());
            }
        }
    }

    @Override
    public void onClick(BookImageClickView clickView, View view) {
        // Animation, translation, highlight and playback are stopped before the tapped region is
        // looked up, so the previous region's state is cleared before the new one becomes current.
        clickView.cancelAnimation();
        clickView.hideTranslation();
        clickView.clearHighlight();
        clickView.stopPlayback();
        BookPageDataEntity region = clickView.findRegionByView(view);

        clickView.highlightRegionGroup(region);
        clickView.setCurrentBookEntity(region);
        if (syncEnabled) {
            clickView.showTranslation(region);
        }
        clickView.playCurrentRegion();
    }

    @Override
    public void onSwitchFrom(BookImageClickView clickView, BookClickMode mode, boolean isCurrent) {
        // Switching between two auto-read configurations only updates translation visibility and
        // leaves highlight and playback as they are. For example, turning sync on shows the
        // current entity's translation, but only on the active view.
        if (mode instanceof AutoReadClickMode) {
            if (syncEnabled && isCurrent) {
                clickView.showTranslation(clickView.getCurrentBoookEntity());
            } else {
                clickView.hideTranslation();
            }
        } else {
            clickView.hideTranslation();
            clickView.clearHighlight();
            clickView.stopPlayback();
            // Only the active view restarts from its first region; other views stay cleared.
            if (isCurrent) {
                BookPageDataEntity first = clickView.getFristRegion();
                if (first != null) {
                    clickView.scrollAndScheduleNext(first);
                } else {
                    if (!loopEnabled) {
                        EventBus.getDefault().post(new NextPageEvent());
                    }
                }
            }
        }
    }


    public void setSyncEnabled(boolean syncEnabled) {
        this.syncEnabled = syncEnabled;
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

}
