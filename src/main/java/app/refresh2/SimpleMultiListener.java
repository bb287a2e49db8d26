/*
 * Implements every callback of OnMultiRefreshListener, including the inherited header start,
 * footer start and state-change ones, with an empty body and no state, so a subclass overrides
 * only the callbacks it needs and the rest do nothing.
 */
package app.refresh2;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import h2.GetProvinceInfoRequest;
import h2.GetRjBookProductRequest;
import h2.GetSchoolListByKeywordRequest;

/**
 * 简单多功能监听器
 */

public class SimpleMultiListener implements OnMultiRefreshListener {

    /*Header*/

    @Override
    public void onHeaderReleased(GetProvinceInfoRequest header, int headerHeight, int extendHeight) {

    }

    /**
     * Parameter names in an override need not match the interface: this one calls its last
     * argument extendHeight where the interface says maxDragHeight, yet the same value arrives by
     * position.
     */
    @Override
    public void onHeaderMoving(GetRjBookProductRequest header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderStart(@NonNull GetSchoolListByKeywordRequest header) {

    }

    @Override
    public void onHeaderChanged(GetProvinceInfoRequest layout, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderToggled(GetProvinceInfoRequest layout, boolean isOpen) {

    }

    /*Footer*/

    @Override
    public void onFooterReleased(GetRjBookProductRequest footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterMoving(GetRjBookProductRequest footer, int offset, int footerHeight) {

    }

    @Override
    public void onFooterToggled(GetRjBookProductRequest layout, boolean isOpen) {

    }

    @Override
    public void onFooterStart(@NonNull GetSchoolListByKeywordRequest footer) {

    }

    /**
     * Here the names are swapped the other way: the interface calls the last argument extendHeight
     * and this override maxDragHeight.
     */
    @Override
    public void onFooterMovingFull(GetProvinceInfoRequest footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull GetSchoolListByKeywordRequest refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

}
