/*
 * Lets the user edit a device name and passes the result to a listener set by the caller.
 * newInstance stores the current name, and convert binds the views, wires both buttons to onClick
 * and prefills the field. The left button closes the dialog at once. The right button closes it
 * only when the trimmed text is non-empty, and it carries that text in the view's tag. Dismissal
 * is also forwarded to an optional dismiss listener.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;
import com.pelbelor.xxxx.aphone.common.ui.DialogButtonListener;

/**
 * @Desp 设备重命名弹窗
 */
public class ModifyDeviceNameDialog extends BaseNoTitileDialogFragment implements View.OnClickListener {

    @BindView(R.id.et_new_name)
    EditText etNewName;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    //点击监听接口
    private DialogButtonListener clickListener;
    //取消监听接口
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Defaults to empty, which gives convert a cursor position of 0 when no name is supplied.
     */
    private String deviceName = "";

    /**
     * Dismisses first and then calls the listener with the clicked view and this dialog, so the
     * listener runs once the dismissal has begun.
     */
    private void dispatchClick(View view) {
        dismissAllowingStateLoss();
        if (clickListener != null) {
            clickListener.onButtonClick(view, this);
        }
    }


    public static ModifyDeviceNameDialog newInstance(String deviceName) {
        ModifyDeviceNameDialog dialog = new ModifyDeviceNameDialog();
        dialog.deviceName = deviceName;
        return dialog;
    }


    /**
     * 设置监听
     *
     * @param listener listener
     */
    public void setClickListener(DialogButtonListener listener) {
        clickListener = listener;
    }


    /**
     * 设置取消监听
     *
     * @param listener
     */
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_left:
                dispatchClick(v);
                break;
            case R.id.tv_right:
                // For example, "  Tablet " becomes "Tablet" and is stored as the view's tag for
                // the listener to read. Input made only of spaces shows a toast and keeps the
                // dialog open.
                String name = etNewName.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    v.setTag(name);
                    dispatchClick(v);
                } else {
                    toast("请输入设备名称");
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. unbinder is assigned in convert.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }


    private Unbinder unbinder;

    @Override
    public void convert(CommonViewHolder viewHolder, BaseNoTitileDialogFragment fragment) {
        unbinder = ButterKnife.bind(this, viewHolder.getItemView());
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        etNewName.setText(deviceName);
        // Puts the cursor after the last character, for example at position 6 for a six-character
        // name.
        etNewName.setSelection(deviceName.length());
        etNewName.requestFocus();

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_modify_device_name;
    }
}
