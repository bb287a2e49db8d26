/*
 * Gathers the header start, footer start and state-change callbacks together with further ones for
 * dragging, releasing, resizing and opening or closing a header or footer, each passing heights or
 * offsets. The layout argument is one of the h2 request types, and which type varies by method.
 */
package app.refresh2;

import h2.GetProvinceInfoRequest;
import h2.GetRjBookProductRequest;

public interface OnMultiRefreshListener extends OnHeaderFooterListener,
        OnStateChangeListener {

    /*Header*/
    void onHeaderReleased(GetProvinceInfoRequest header, int headerHeight, int maxDragHeight);

    void onHeaderMoving(GetRjBookProductRequest header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    /*Footer*/
    void onFooterReleased(GetRjBookProductRequest footer, int footerHeight, int maxDragHeight);

    void onFooterMoving(GetRjBookProductRequest footer, int offset, int footerHeight);

    void onHeaderChanged(GetProvinceInfoRequest layout, int headerHeight, int extendHeight);

    void onHeaderToggled(GetProvinceInfoRequest layout, boolean isOpen);


    void onFooterToggled(GetRjBookProductRequest layout, boolean isOpen);

    void onFooterMovingFull(GetProvinceInfoRequest footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);
}
