/*
 * A dialog with a switch that turns sharing of the user's study activity on or off. The initial
 * state comes from the mode passed to newInstance, and only 1 counts as on. Each toggle notifies
 * the optional CheckedListener, then updates the hint text and shows a confirmation toast. The
 * close icon dismisses the dialog. The base class inflates the layout from intLayoutId and calls
 * convert to wire up the views.
 */
package com.pelbelor.xxxx.aphone.summer.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;

public class ShareDynamicDialog extends BaseNoTitileDialogFragment {
    private SwitchButton switchButton;
    private TextView switchHint;
    /**
     * Only 1 means sharing is on; 0 or 2, for example, both start the switch off.
     */
    private int shareMode;
    private CheckedListener changeListener;
    private ImageView closeView;

    public static ShareDynamicDialog newInstance(int mode) {
        ShareDynamicDialog dialogFragment = new ShareDynamicDialog();
        dialogFragment.shareMode = mode;
        return dialogFragment;
    }

    public void setChangeListener(CheckedListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void convert(CommonViewHolder viewholder, BaseNoTitileDialogFragment dialog) {
        switchButton = (SwitchButton) viewholder.findView(R.id.switch_share);
        switchHint = (TextView) viewholder.findView(R.id.tv_switch_hint);
        if (shareMode == 1) {
            switchHint.setText("已开启");
        } else {
            switchHint.setText("已关闭");
        }
        closeView = (ImageView)viewholder.findView(R.id.iv_close);
        // Set before the change listener is attached, so the initial state fires no callback and
        // no toast.
        switchButton.setChecked(shareMode == 1);

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The external listener hears about the change before the hint and toast update;
                // with no listener, only the dialog's own UI changes.
                if (changeListener!=null){
                    changeListener.onCheckedChanged(isChecked);
                }
                if (isChecked) {
                    switchHint.setText("已开启");
                    showToast("设置成功，学习动态将分享到同学圈");
                } else {
                    switchHint.setText("已关闭");
                    showToast("设置成功，已经将学习动态对他人隐藏。");
                }
            }
        });

        // The close icon is the only dismiss path set up here.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_share_dynamic;
    }
    public interface  CheckedListener{
        void onCheckedChanged(boolean isChecked);
    }
}
