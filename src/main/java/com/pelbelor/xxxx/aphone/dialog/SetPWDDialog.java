/*
 * Shows a two-button dialog whose layout comes from intLayoutId and whose views are bound in
 * convert. Either button dismisses the dialog and then reports the choice to the listener passed
 * to newInstance.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;

public class SetPWDDialog extends BaseNoTitileDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    public interface PwdDialogListener {
        void onPositive();

        void onNegative();
    }

    private Unbinder unbinder;

    private PwdDialogListener listener;

    public static SetPWDDialog newInstance(PwdDialogListener listener) {
        SetPWDDialog setPWDDialog = new SetPWDDialog();
        // The listener lives only in a field, not in the arguments, and onClick checks it for null
        // before calling it.
        setPWDDialog.listener = listener;
        return setPWDDialog;

    }

    /**
     * Left reports negative and right reports positive; in both cases dismiss is requested before
     * the callback runs.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_left) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onNegative();
            }

        } else if (i == R.id.tv_right) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onPositive();
            }

        }
    }

    /**
     * Releases the bindings made in convert; convert must have run before the view is destroyed,
     * because unbinder is used without a null check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void convert(CommonViewHolder holder, BaseNoTitileDialogFragment dialog) {
        unbinder = ButterKnife.bind(this, holder.getItemView());
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_set_pwd;
    }
}
