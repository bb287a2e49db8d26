/*
 * Named alias of the PDF view's page event listener, adding nothing.
 */
package com.velvalix.frame.pepbook.listener;

import com.zaltero.sdk.PDFViewCtrl;

public interface PepPageChangeListener extends PDFViewCtrl.IPageEventListener{
}
