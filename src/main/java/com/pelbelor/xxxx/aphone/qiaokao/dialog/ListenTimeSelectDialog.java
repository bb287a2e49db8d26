/*
 * Lets the user pick one of three delay values with radio buttons in a bottom dialog, then hands
 * the chosen value and the dialog to a listener. newInstance stores the preselected value in the
 * arguments, and bindView reads it to check the matching button.
 */
package com.pelbelor.xxxx.aphone.qiaokao.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.ButtomDialog;

public class ListenTimeSelectDialog extends ButtomDialog implements View.OnClickListener {
    private static final String DELAY_KEY = "DELAY_KEY";

    private RadioGroup radioGroup;
    private OnDelaySelectListener listener;

    /**
     * Maps the checked button to 1000, 3000 or 5000; with no button checked, or any other id, it
     * falls back to 3000. The dialog is not dismissed here, so the listener decides whether to
     * close it, and without a listener submit does nothing.
     */
    private void onSubmit(View view) {
        if (listener != null) {
            int checkedButtonId = radioGroup.getCheckedRadioButtonId();
            int delay;
            switch (checkedButtonId) {
                case R.id.rb_fast:
                    delay = 1000;
                    break;
                case R.id.rb_middle:
                    delay = 3000;
                    break;
                case R.id.rb_slow:
                    delay = 5000;
                    break;
                default:
                    delay = 3000;
            }
            listener.onDelaySelected(view, delay, this);
        }
    }

    public static ListenTimeSelectDialog newInstance(int preSelectedDelay) {
        ListenTimeSelectDialog listenTimeSelectDialog = new ListenTimeSelectDialog();
        Bundle arg = new Bundle();
        arg.putInt(DELAY_KEY, preSelectedDelay);
        listenTimeSelectDialog.setArguments(arg);
        return listenTimeSelectDialog;
    }

    public void setListener(OnDelaySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.learn_listen_time_select_dialog;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.tv_submit).setOnClickListener(this);
        v.findViewById(R.id.img_close).setOnClickListener(this);
        radioGroup = (RadioGroup) v.findViewById(R.id.radioGroup);
        // Expects the arguments set by newInstance. Only the exact values 1000, 3000 and 5000
        // preselect a button; any other value leaves the group unchecked, and a submit then
        // reports 3000.
        int delay = getArguments().getInt(DELAY_KEY);
        if (delay == 5000) {
            radioGroup.check(R.id.rb_slow);
        } else if (delay == 3000) {
            radioGroup.check(R.id.rb_middle);
        } else if (delay == 1000) {
            radioGroup.check(R.id.rb_fast);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                onSubmit(view);
                break;
            case R.id.img_close:
                dismiss();
                break;
        }

    }

    public interface OnDelaySelectListener {
        void onDelaySelected(View view, int delay, DialogFragment dialog);
    }
}
