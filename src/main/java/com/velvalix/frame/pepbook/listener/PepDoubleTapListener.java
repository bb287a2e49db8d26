/*
 * Named alias of the PDF view's double-tap event listener, adding nothing.
 */
package com.velvalix.frame.pepbook.listener;

import com.zaltero.sdk.PDFViewCtrl;

public interface PepDoubleTapListener extends PDFViewCtrl.IDoubleTapEventListener{
}
