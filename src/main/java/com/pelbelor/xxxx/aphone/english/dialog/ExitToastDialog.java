/*
 * Two-button prompt whose views are bound by ButterKnife in convert; button taps and dismissal are
 * forwarded to listeners the caller sets. Both buttons go through notifyClick with the tapped
 * view, so the listener tells them apart by view id, and neither tap dismisses the dialog here.
 * The Unbinder from convert is released in onDestroyView.
 */
package com.pelbelor.xxxx.aphone.english.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;
import com.pelbelor.xxxx.aphone.common.ui.DialogButtonListener;

/**
 * 自定义dialog
 */
public class ExitToastDialog extends BaseNoTitileDialogFragment implements View.OnClickListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private Unbinder unbinder;
    private DialogButtonListener clickListener;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Passes this dialog along so the listener can close it; with no listener set, taps do
     * nothing.
     */
    private void notifyClick(View view){
        if (clickListener != null) {
            clickListener.onButtonClick(view, this);
        }
    }

    public static ExitToastDialog newInstance(){
        return new ExitToastDialog();

    }

    public void setClickListener(DialogButtonListener clickListener){
        this.clickListener = clickListener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener){
        this.dismissListener = dismissListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                notifyClick(view);
                break;
            case R.id.tv_right:
                notifyClick(view);
                break;
            default:
                break;
        }
    }

    /**
     * unbinder is set only in convert, so this relies on convert having run for this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal, cancel and the back key included, forwards to the listener when one is set.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void convert(CommonViewHolder viewHolder, BaseNoTitileDialogFragment dialogFragment) {

        // Binds the four @BindView fields against the item view. This must come before the
        // setOnClickListener calls, which use tvLeft and tvRight.
        unbinder = ButterKnife.bind(this, viewHolder.getItemView());
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_exit_toast;
    }

}
