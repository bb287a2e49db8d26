/*
 * Listen mode plays a page's regions one after another. A switch from another mode, or onReset,
 * selects the first region, and onNext moves to the following one through moveToRegion. At the
 * end, completionMode 0 loops back to the first region; any other value clears the selection and
 * translation and posts NextPageEvent. modeType 1 adds the translation of the played region. A
 * ListenStateListener set through setManager is told whether the page has click data on entry, and
 * is notified when a loop cannot continue.
 */
package com.pelbelor.xxxx.aphone.ui.book_v5;

import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;

import java.util.HashMap;

import de.greenrobot.event.EventBus;
import readevent.NextPageEvent;

/**
 * 听读模式：依次播放区域，读完后循环或翻页
 */
public class ListenClickMode implements BookImageClickMode {

    private int regionSelector = R.drawable.read_region_listen_selecter;
    /**
     * 1 shows the translation of the played region alongside it; other values keep it hidden.
     */
    private int modeType;
    private int completionMode; // 0：循环 1：翻页

    /**
     * Optional listener; every notification is skipped while it is null.
     */
    private ListenStateListener manager;

    @Override
    public void onPageChanged(int pageNum) {

    }

    @Override
    public void onEnter(BookImageClickView clickView) {
        clickView.stopPlaying();
        clickView.deselectCurrent();
        clickView.hideTranslation();
        clickView.stopPlayback();
        // After everything on the page is stopped, the listener gets true when the view has click
        // data and false otherwise.
        if (clickView.hasClickData()) {
            if (manager != null) {
                manager.onStateChanged(true);
            }
        } else {
            if (manager != null) {
                manager.onStateChanged(false);
            }
        }
    }

    @Override
    public void onDisplay(BookImageClickView clickView) {
        HashMap<BookPageDataEntity, TextView> regionMap = clickView.getRegionViewMap();
        for (BookPageDataEntity region : regionMap.keySet()) {
            TextView regionShape = regionMap.get(region);
            // Shapes may be missing from the map here, so null entries are skipped; badges are
            // then removed for every region of the page.
            if (regionShape != null) {
                regionShape.setBackgroundResource(regionSelector);
                regionShape.setText("");
            }
        }
        for (BookPageDataEntity region : clickView.getRegions()) {
            clickView.removeBadge(region);
        }
    }

    @Override
    public void onSwitchFrom(BookImageClickView clickView, BookImageClickMode mode, boolean isCurrent) {
        // Same-mode switches only toggle translation, which is shown only on the active view with
        // modeType 1. A switch from another mode stops everything and restarts the active view at
        // its first region. For an empty page it posts NextPageEvent instead, but only when
        // completionMode is 1.
        if (mode instanceof ListenClickMode) {
            if (modeType == 1 && isCurrent) {
                clickView.showTranslation(clickView.getCurrentBoookEntity());
            } else {
                clickView.hideTranslation();
            }
        } else {
            clickView.hideTranslation();
            clickView.deselectCurrent();
            clickView.stopPlayback();
            if (isCurrent) {
                BookPageDataEntity region = clickView.getFirstRegion();
                if (region != null) {
                    clickView.selectRegion(region);
                } else {
                    if (completionMode == 1) {
                        EventBus.getDefault().post(new NextPageEvent());
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh(BookImageClickView clickView) {
        clickView.hideTranslation();
        clickView.deselectCurrent();
        clickView.stopPlayback();
    }

    @Override
    public void onLeave(BookImageClickView clickView) {

    }

    @Override
    public void onClick(BookImageClickView clickView, View view) {
        // Clicking stops the running sequence and playback before the tapped region becomes
        // current and is played.
        clickView.stopPlaying();
        clickView.hideTranslation();
        clickView.deselectCurrent();
        clickView.stopPlayback();
        BookPageDataEntity region = clickView.findRegionByView(view);
        clickView.highlightRegion(region);
        clickView.setCurrentBookEntity(region);
        if (modeType == 1) {
            clickView.showTranslation(region);
        }
        clickView.playCurrentRegion();
    }

    @Override
    public void onPkClick(BookImageClickView clickView, View view) {

    }

    @Override
    public void onNext(BookImageClickView clickView) {
        BookPageDataEntity region = clickView.getNextRegion();
        if (region != null) {
            if (clickView.getCurrentBoookEntity() != null) {
                clickView.moveToRegion(region);
            }
        } else {
            // Any completionMode other than 0 takes the page-turn branch. In loop mode, if there
            // is no current entity or no first region, the listener receives true instead of a
            // move.
            if (completionMode == 0) {
                BookPageDataEntity first = clickView.getFirstRegion();
                if (first != null) {
                    if (clickView.getCurrentBoookEntity() != null) {
                        clickView.moveToRegion(first);
                    } else {
                        if (manager != null) {
                            manager.onStateChanged(true);
                        }
                    }
                } else {
                    if (manager != null) {
                        manager.onStateChanged(true);
                    }
                }
            } else {
                clickView.deselectCurrent();
                clickView.hideTranslation();
                EventBus.getDefault().post(new NextPageEvent());
            }
        }
    }

    @Override
    public void onRestore(BookImageClickView clickView) {
        // The current entity is set back from the view's currentRegion field before highlight,
        // translation and playback resume.
        clickView.setCurrentBookEntity(clickView.currentRegion);
        clickView.highlightRegion(clickView.getCurrentBoookEntity());
        if (modeType == 1) {
            clickView.showTranslation(clickView.getCurrentBoookEntity());
        }
        clickView.playCurrentRegion();
    }

    @Override
    public void onReset(BookImageClickView clickView) {
        BookPageDataEntity region = clickView.getFirstRegion();
        if (region != null) {
            clickView.selectRegion(region);
        } else {
            if (completionMode == 1) {
                EventBus.getDefault().post(new NextPageEvent());
            }
        }
    }

    public interface ListenStateListener {
        void onStateChanged(boolean isClick);
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public void setManager(ListenStateListener manager) {
        this.manager = manager;
    }

    public void setEndAction(int at) {
        completionMode = at;
    }
}
