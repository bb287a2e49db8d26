/*
 * Confirmation prompt with cancel and confirm buttons, both reported through one
 * ReadExitConfirmListener that the caller sets.
 */
package com.pelbelor.xxxx.aphone.english.dialog;

import android.view.View;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class ReadExitConfirmDialog extends BaseFragmentDialog {

    TextView cancelView;
    TextView confirmView;

    ReadExitConfirmListener listener;


    public interface ReadExitConfirmListener {
        void onCancel();//用户触发取消之后回调

        void confirm();
    }

    public static ReadExitConfirmDialog newInstance() {
        return new ReadExitConfirmDialog();
    }


    /**
     * Dismisses first and then tells the listener, so onCancel runs after the dismissal has begun;
     * without a listener the dialog just closes.
     */
    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onCancel();
        }
    }


    public void setListener(ReadExitConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(CommonViewHolder viewHolder, BaseFragmentDialog dialog) {

        cancelView = (TextView) viewHolder.findView(R.id.tv_cancle);
        confirmView = (TextView) viewHolder.findView(R.id.tv_confirm);


        cancelView.setOnClickListener(view -> onCancelClick(view));
        // Confirm only calls the listener; unlike cancel, this handler does not dismiss the
        // dialog.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_read_exit_confirm;
    }
}
