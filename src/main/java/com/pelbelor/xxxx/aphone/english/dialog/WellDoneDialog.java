/*
 * Shows the dialog_well_done layout as a dialog not pinned to the bottom edge, with a click
 * listener on its container that takes no action.
 */
package com.pelbelor.xxxx.aphone.english.dialog;

import android.view.View;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;

/**
 * Description: 恭喜弹窗
 */
public class WellDoneDialog extends BaseBottomDialogFragment {

    public WellDoneDialog() {
    }

    public static WellDoneDialog newInstance() {
        return new WellDoneDialog();
    }

    @Override
    public void bindViewHolder(CommonViewHolder viewHolder, BaseBottomDialogFragment mDialog) {
        viewHolder.findView(R.id.fl_container)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
    }

    @Override
    public void onStart() {
        // The flag is set before super.onStart() so whatever the base class does in its onStart
        // already sees false; WordInfoDialog sets true the same way.
        setShowAtBottom(false);
        super.onStart();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_well_done;
    }
}
