/*
 * Shows a two-button confirmation whose left and right buttons both report to one
 * DialogButtonListener with the tapped view and this dialog, so the caller decides from the view
 * id. convert binds the buttons and registers this dialog as their click handler; onClick routes
 * them to handleClick, which dismisses before calling the listener. Every dismissal is also
 * forwarded to the optional dismiss listener.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;
import com.pelbelor.xxxx.aphone.common.ui.DialogButtonListener;

public class DeleteToastDialog extends BaseNoTitileDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private Unbinder unbinder;
    /**
     * Null means a tap only closes the dialog.
     */
    private DialogButtonListener listener;

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * 新建一个dialog
     */
    public static DeleteToastDialog newInstance() {
        return new DeleteToastDialog();
    }


    public void setListener(DialogButtonListener listener) {
        this.listener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }


    @Override
    public void convert(CommonViewHolder holder, BaseNoTitileDialogFragment dialog) {
        // Binding must come before the listeners are set, since the button fields are null until
        // then.
        unbinder = ButterKnife.bind(this, holder.getItemView());
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_delete_toast;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
            case R.id.tv_right:
                handleClick(v);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls tvLeft and tvRight, so they must not be used after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    private void handleClick(View view) {
        // Dismissing first means the listener is called after the close was requested; the dialog
        // is still passed so the listener can tell which one it came from.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onButtonClick(view, this);
        }
    }

}
