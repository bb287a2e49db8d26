/*
 * Collects the reason for turning down a request to join a class. Two preset buttons mark
 * themselves as selected and put a ready-made reason into the text field. The user can then edit
 * that reason or write their own. Go checks that the field is not empty, passes the current text
 * to RejectListener.onSubmit, and closes the dialog.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import zhl.common.base.BaseDialogFragment;

/**
 * 仅用于加入班级是不同意理由的填写
 */

public class ClassRejectApplyDialog extends BaseDialogFragment {
    @ViewInject(R.id.btn_reject1)
    Button btnReject1;
    @ViewInject(R.id.btn_reject2)
    Button btnReject2;
    @ViewInject(R.id.btn_go)
    Button btnGo;
    @ViewInject(R.id.et_msg)
    private EditText etMsg;
    private Dialog dialog;
    /**
     * Set only through newInstance.
     */
    private RejectListener listener;

    public static ClassRejectApplyDialog newInstance(RejectListener listener) {
        ClassRejectApplyDialog dialog = new ClassRejectApplyDialog();
        dialog.listener = listener;
        return dialog;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reject1:
                // Keeps the two presets exclusive: selecting one clears the other.
                btnReject1.setSelected(true);
                btnReject2.setSelected(false);
                // Clears the field first, so a preset replaces any earlier text instead of adding
                // to it.
                etMsg.setText("");
                etMsg.append("你不是我们班上的，请加入你自己的班级！");
                break;
            case R.id.btn_reject2:
                btnReject1.setSelected(false);
                btnReject2.setSelected(true);
                etMsg.setText("");
                etMsg.append("无法确认你的身份，请在申请的时候填写你的真实名字！");
                break;
            case R.id.btn_go:
                // Checks whatever is in the field now, including user edits to a preset. An empty
                // field shows a toast and keeps the dialog open.
                if (AbcGuideUtils.isEmptyObject(etMsg.getText().toString())) {
                    showToast("请填写拒绝的理由");
                    return;
                }
                // With no listener the reason is dropped, but the dialog still closes.
                if (listener != null) {
                    listener.onSubmit(etMsg.getText().toString());
                }
                dismiss();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.me_class_reject_apply_dialog);
            // A fixed 315 x 300 dp box, converted to pixels.
            dialog.getWindow().getAttributes().width = AbcGuideUtils.dip2px(getActivity(), 315);
            dialog.getWindow().getAttributes().height = AbcGuideUtils.dip2px(getActivity(), 300);
            dialog.getWindow().setGravity(Gravity.CENTER);
            ViewUtils.inject(ClassRejectApplyDialog.this, dialog.getWindow().getDecorView());
            initListeners();
            initViews();
        }
        return dialog;
    }


    @Override
    public void initListeners() {
        btnGo.setOnClickListener(this);
        btnReject1.setOnClickListener(this);
        btnReject2.setOnClickListener(this);
    }

    @Override
    public void initViews() {

    }

    public interface RejectListener {
        void onSubmit(String msg);
    }
}
