/*
 * PK mode for the v5 book view. Regions whose lesson matches get a PK badge, and tapping a region
 * highlights it, shows its badges and plays it. The PK button asks the server for a match on the
 * current region and opens DianduPkMatchDialog with the result. selectedMode 1 adds translations.
 * A shared instance comes from getInstance and is the default mode of BookImageClickManager.
 */
package com.pelbelor.xxxx.aphone.ui.book_v5;

import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.dialog.DianduPkMatchDialog;
import com.pelbelor.xxxx.aphone.english.entity.PK.ClickPkUserEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.ui.ToastUtil;

import java.util.HashMap;

import pkevent.RefreshEvent2;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

public class PkClickMode implements BookImageClickMode {


    private static PkClickMode instance;

    public static PkClickMode getInstance() {
        if (instance == null) {
            instance = new PkClickMode();
        }
        return instance;
    }

    /**
     * 1 shows translations on click, restore and same-mode switch; other values keep them hidden.
     */
    private int selectedMode;
    private int regionSelector = R.drawable.read_region_click_selecter;

    public void setSelectedMode(int selectedMode) {
        this.selectedMode = selectedMode;
    }

    @Override
    public void onPageChanged(int pageNum) {

    }

    @Override
    public void onEnter(BookImageClickView clickView) {
        clickView.stopPlaying();
        clickView.deselectCurrent();
        clickView.hideTranslation();
        clickView.stopPlayback();
    }

    @Override
    public void onDisplay(BookImageClickView clickView) {
        HashMap<BookPageDataEntity, TextView> regionMap = clickView.getRegionViewMap();
        for (BookPageDataEntity region : regionMap.keySet()) {
            TextView regionShape = regionMap.get(region);
            if (regionShape != null) {
                regionShape.setBackgroundResource(regionSelector);
                regionShape.setText("");
            }
            // Each region's badge is removed first, and only regions passing matchesLesson get a
            // PK badge added back.
            if (clickView.matchesLesson(region) ) {
                clickView.removeBadge(region);
                clickView.addPkBadge(region);
            } else {
                clickView.removeBadge(region);
            }
        }
    }

    @Override
    public void onSwitchFrom(BookImageClickView clickView, BookImageClickMode mode, boolean isCurrent) {
        if (mode instanceof PkClickMode) {
            if (selectedMode == 1 && isCurrent) {
                clickView.showTranslation(clickView.getCurrentBoookEntity());
            } else {
                clickView.hideTranslation();
            }
        } else {
            clickView.hideTranslation();
            clickView.deselectCurrent();
            clickView.stopPlayback();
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
        clickView.stopPlaying();
        clickView.hideTranslation();
        clickView.deselectCurrent();
        // All badges are hidden and the current entity is set to null before the new region is
        // looked up, so nothing of the previous region stays visible or current while the tapped
        // one is set up.
        clickView.hideBadges();
        clickView.setCurrentBookEntity(null);
        clickView.stopPlayback();
        BookPageDataEntity region = clickView.findRegionByView(view);
        clickView.highlightRegion(region);
        clickView.showBadges(region);
        clickView.setCurrentBookEntity(region);
        if (selectedMode == 1) {
            clickView.showTranslation(region);
        }
        clickView.playCurrentRegion();
    }

    @Override
    public void onPkClick(final BookImageClickView clickView, View view) {
        // The request needs a current region from a prior click; without one, only a toast is
        // shown.
        final BookPageDataEntity region = clickView.getCurrentBoookEntity();
        if (region != null) {
            ((BaseActivity) clickView.getContext()).showLoadingDialog();
            Request2 r = RequestFactory.create(755, region.id);
            RequestSender.send(r, new RequestCallback() {
                @Override
                public void onFailure(Request2 request, String response) {
                    ((BaseActivity) clickView.getContext()).hideLoadingDialog();
                    // The loading dialog is hidden first in both callbacks, and a failure shows
                    // the response text as a toast.
                    ToastUtil.show(clickView.getContext(), response);
                }

                @Override
                public void onSuccess(Request2 request, AbsResult response) {
                    ((BaseActivity) clickView.getContext()).hideLoadingDialog();
                    // The dialog opens only when the result flag is set and the payload is a
                    // non-null ClickPkUserEntity; otherwise the server message is shown.
                    // RefreshEvent2 is posted before the dialog appears.
                    if (response.getR()) {
                        ClickPkUserEntity entity = (ClickPkUserEntity) response.getT();
                        if (entity != null) {
                            EventBus.getDefault().post(new RefreshEvent2());
                            // The current entity is read again at response time, so it reflects
                            // any region selected while the request was pending.
                            DianduPkMatchDialog dialog = DianduPkMatchDialog.newInstance(clickView.getmBookPageEntity().book_id, clickView.getCurrentBoookEntity(), entity);
                            dialog.show(((BaseActivity) clickView.getContext()).getSupportFragmentManager(), "dianduPkMathDialog");
                        } else {
                            ToastUtil.show(clickView.getContext(), response.getMsg());
                        }
                    } else {
                        ToastUtil.show(clickView.getContext(), response.getMsg());
                    }
                }
            });
        } else {
            ToastUtil.show(clickView.getContext(), "PK资源准备中");
        }
    }

    @Override
    public void onNext(BookImageClickView clickView) {

    }

    @Override
    public void onRestore(BookImageClickView clickView) {
        // Restores highlight, optional translation and playback for whatever entity is still
        // current.
        clickView.highlightRegion(clickView.getCurrentBoookEntity());
        if (selectedMode == 1) {
            clickView.showTranslation(clickView.getCurrentBoookEntity());
        }
        clickView.playCurrentRegion();
    }

    @Override
    public void onReset(BookImageClickView clickView) {

    }
}
