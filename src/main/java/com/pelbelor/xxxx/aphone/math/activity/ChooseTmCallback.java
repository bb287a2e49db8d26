/*
 * Handles the choice made in a MathChooseTMdialog. It reads the tapped entry's detail and the
 * activity's context and ruleType through the ChooseTmClickListener that created it. It then hands
 * these, with the chosen type, to WebPageLauncher: downloads go to one page and prints to another.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.math.dialog.MathChooseTMdialog;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;

class ChooseTmCallback implements MathChooseTMdialog.TmChooseListener{
    final ChooseTmClickListener clickListener;

    ChooseTmCallback(ChooseTmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDownload(int type) {
        // Header rows have no detail, so t is null and nothing opens; onPrint applies the same
        // check.
        MouthCalculateItemEntity.DetailsBean detailsBean = clickListener.entity.t;
        if (detailsBean != null) {
            WebPageLauncher.openMathDownloadPage(clickListener.activity.context, clickListener.activity.ruleType, detailsBean.catalog_id,type);
        }
    }

    @Override
    public void onPrint(int type) {
        MouthCalculateItemEntity.DetailsBean detailsBean = clickListener.entity.t;
        if (detailsBean != null) {
            WebPageLauncher.openDownloadPage(clickListener.activity.context, clickListener.activity.ruleType, detailsBean.catalog_id,type);
        }
    }
}
