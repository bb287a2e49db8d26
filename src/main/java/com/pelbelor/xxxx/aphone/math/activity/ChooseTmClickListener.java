/*
 * Handles a tap on a list entry's print action: it opens a MathChooseTMdialog, gives it a
 * ChooseTmCallback that reads this listener's entity and activity, and then closes the activity's
 * popup.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.view.View;

import com.pelbelor.xxxx.aphone.math.dialog.MathChooseTMdialog;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;

class ChooseTmClickListener implements View.OnClickListener {
    /**
     * Both fields are final and read later by ChooseTmCallback when the user picks in the dialog.
     */
    final MouthCalculateItemEntity entity;
    final MouthCalculateListActivity activity;

    ChooseTmClickListener(MouthCalculateListActivity activity, MouthCalculateItemEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        MathChooseTMdialog chooseTMdialog = MathChooseTMdialog.newInstance();
        chooseTMdialog.showDialog(activity.getSupportFragmentManager());
        chooseTMdialog.setListener(new ChooseTmCallback(this));
        activity.dismissPopup();
    }
}
