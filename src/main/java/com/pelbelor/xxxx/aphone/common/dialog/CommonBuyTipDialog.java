/*
 * Shows a short trial-ended prompt whose message embeds a label fixed at creation, with a close
 * control and a join button. newInstance stores the label, convert binds the views and writes the
 * text, and onViewClicked reports the tap to the optional ActionListener before dismissing. Every
 * dismissal is also passed to the optional dismiss listener.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;

public class CommonBuyTipDialog extends BaseNoTitileDialogFragment {
    private String label;
    private int stage = 1;

    public static CommonBuyTipDialog newInstance(String label, int stage) {
        CommonBuyTipDialog dialog = new CommonBuyTipDialog();
        dialog.label = label;
        dialog.stage = stage;
        dialog.setCancelable(true);
        dialog.setOutCancel(true);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.common_buy_tip_layout;
    }

    /**
     * onConfirm follows a join tap and onCancel a close tap; other dismissals call neither.
     */
    public interface ActionListener {
        void onConfirm();

        void onCancel();
    }

    public ActionListener actionListener;
    private DialogInterface.OnDismissListener dismissListener;

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Created in convert and released in onDestroy, after which the bound view fields are null.
     */
    private Unbinder unbinder;

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void convert(CommonViewHolder holder, BaseNoTitileDialogFragment dialog) {
        unbinder = ButterKnife.bind(this, holder.getItemView());

        // The label sits inside fixed text with a line break before the second sentence; a null
        // label appears as "null".
        tvTitle.setText("试看结束, " + label + "\n可免费学习完整内容!");
        // Only the exact label "领取会员" gives "立即领取"; anything else, null included, gives "立即加入".
        if ("领取会员".equals(label)) {
            tvJoin.setText("立即领取");
        } else {
            tvJoin.setText("立即加入");
        }
    }

    @OnClick({R.id.iv_exit, R.id.tv_join})
    public void onViewClicked(View view) {
        // The listener runs before dismissAllowingStateLoss, which closes the dialog even after
        // the host has saved its state.
        switch (view.getId()) {
            case R.id.iv_exit:
                if (actionListener != null) {
                    actionListener.onCancel();
                }
                dismissAllowingStateLoss();

                break;
            case R.id.tv_join:
                if (actionListener != null) {
                    actionListener.onConfirm();
                }
                dismissAllowingStateLoss();

                break;
            default:
                break;
        }
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Bound to the iv_exit id as a TextView, so the view with that id in this layout must be a
     * TextView or a subclass, or binding throws.
     */
    @BindView(R.id.iv_exit)
    TextView tvExit;
    @BindView(R.id.tv_join)
    TextView tvJoin;

}
