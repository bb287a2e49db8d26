/*
 * Shows the dialog_close_edit_toast layout with a content view and left and right buttons. A click
 * on either button goes, together with this dialog, to an optional DialogButtonListener; this
 * class never dismisses on click, so the listener decides what happens next. Views are bound in
 * convert and unbound in onDestroyView. onDismiss passes the dismiss on to an optional
 * OnDismissListener after the base handling.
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

public class CloseEditToastDialog extends BaseNoTitileDialogFragment implements View.OnClickListener{
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private Unbinder unbinder;
    private DialogButtonListener listener;
    private DialogInterface.OnDismissListener dismissListener;



    /**
     * 将点击事件传递给监听器（未设置时忽略）
     * @param view
     */
    private void dispatchClick(View view){
        if(listener !=null){
            listener.onButtonClick(view, this);
        }
    }

    @Override
    public void onDestroyView() {
        // unbind is called here, so convert must have run; otherwise unbinder is still null.
        super.onDestroyView();
        unbinder.unbind();
    }

    public static CloseEditToastDialog newInstance() {
        return new CloseEditToastDialog();
    }

    public void setListener(DialogButtonListener listener) {
        this.listener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(dismissListener !=null){
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void convert(CommonViewHolder holder, BaseNoTitileDialogFragment dialog) {
        unbinder = ButterKnife.bind(this, holder.getItemView());
        // Click listeners are attached by hand, since the binding only fills the fields.
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_close_edit_toast;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
                dispatchClick(v);
                break;
            case R.id.tv_right:
                dispatchClick(v);
                break;
        }
    }
}
