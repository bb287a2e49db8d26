/*
 * Bottom sheet offering three play counts: tapping an option reports 1, 2 or 3 to the listener and
 * closes the sheet, while cancel closes it without any callback. bindViewHolder finds the four
 * text views and routes each one to its handler.
 */
package com.pelbelor.xxxx.aphone.english.dialog;

import android.view.View;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class PlayTimesSettingDialog extends BaseBottomDialogFragment {

    private TextView optionOneView;
    private TextView optionTwoView;
    private TextView optionThreeView;
    private TextView cancelView;

    /**
     * Optional; when it is null, the options still dismiss the sheet but the choice is not
     * reported.
     */
    private OnPlayTimesSelectedListener listener;


    /**
     * times is the fixed value of the tapped option, 1, 2 or 3, not a position in a list.
     */
    public interface OnPlayTimesSelectedListener {
        void onSelected(int times);
    }

    public static PlayTimesSettingDialog newInstance() {
        return new PlayTimesSettingDialog();
    }


    /**
     * Cancel reports nothing to the listener.
     */
    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * The callback fires before dismissAllowingStateLoss, so it runs while the sheet is still
     * showing.
     */
    private void onOptionOneClick(View view) {
        if (listener != null) {
            listener.onSelected(1);
        }
        dismissAllowingStateLoss();
    }

    private void onOptionTwoClick(View view) {
        if (listener != null) {
            listener.onSelected(2);
        }
        dismissAllowingStateLoss();
    }

    private void onOptionThreeClick(View view) {
        if (listener != null) {
            listener.onSelected(3);
        }
        dismissAllowingStateLoss();
    }

    public void setListener(OnPlayTimesSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(CommonViewHolder viewHolder, BaseBottomDialogFragment dialogFragment) {
        optionOneView = (TextView) viewHolder.findView(R.id.tv_time_one);
        optionTwoView = (TextView) viewHolder.findView(R.id.tv_time_two);
        optionThreeView = (TextView) viewHolder.findView(R.id.tv_time_three);
        cancelView = (TextView) viewHolder.findView(R.id.tv_cancel);


        cancelView.setOnClickListener(view -> onCancelClick(view));
        optionOneView.setOnClickListener(view -> onOptionOneClick(view));
        optionTwoView.setOnClickListener(view -> onOptionTwoClick(view));
        optionThreeView.setOnClickListener(view -> onOptionThreeClick(view));

    }

    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_play_times_setting;
    }
}
