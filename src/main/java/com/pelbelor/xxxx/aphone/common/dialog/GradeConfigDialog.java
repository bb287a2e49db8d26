/*
 * Shows a dialog that tells the user which school term the current date falls in and the matching
 * grade-and-term name, then reports what the user chose. newInstance stores the entity, and
 * convert binds the views and fills in the text. Each of the two buttons sets dismissResult and
 * then dismisses. onDismiss passes the entity and that result to the listener, so closing the
 * dialog by a back press also ends in a callback.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;
import com.pelbelor.xxxx.aphone.entity.GradeConfigEntity;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

public class GradeConfigDialog extends BaseNoTitileDialogFragment {

    /**
     * Receives the entity given to newInstance, with 1 when the user confirmed and 0 otherwise.
     */
    public interface OnResultListener2 {
        void onResult(GradeConfigEntity entity, int result);
    }


    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;

    @BindView(R.id.tv_grade)
    AppCompatTextView tvGrade;

    @BindView(R.id.iv_exit)
    AppCompatTextView tvExit;

    @BindView(R.id.tv_ok)
    AppCompatTextView tvOk;


    public OnResultListener2 resultListener;
    private GradeConfigEntity gradeEntity;
    /**
     * Read only in onDismiss. A dismissal not caused by either button keeps the current value,
     * which starts at 0.
     */
    private int dismissResult = 0;//完成为1，跳过为0


    /**
     * setCancelable(true) lets a back press close the dialog without a button, and onDismiss then
     * reports result 0.
     */
    public static GradeConfigDialog newInstance(GradeConfigEntity gradeEntity) {
        GradeConfigDialog dialog = new GradeConfigDialog();
        dialog.gradeEntity = gradeEntity;
        dialog.setCancelable(true);
        dialog.setOutCancel(true);
        return dialog;
    }


    public void setResultListener(OnResultListener2 resultListener) {
        this.resultListener = resultListener;
    }


    /**
     * A volume of 1 shows the first-term text, and any other value, for example 2, shows the
     * second-term text. The grade name comes from Constants using grade_id and volume and is
     * wrapped in 【】. This must run after binding because it writes to tvContent and tvGrade.
     */
    private void bindText() {
        String volume = "下学期";
        if (gradeEntity.volume == 1) {
            volume = "上学期";
        }
        String gradeName = "【" + Constants.getGradeVolumeName(gradeEntity.grade_id, gradeEntity.volume) + "】";
        tvContent.setText("系统检测到当前时间为" + volume);
        tvGrade.setText(gradeName);
    }


    @Override
    public void convert(CommonViewHolder viewHolder, BaseNoTitileDialogFragment fragment) {
        // Binding must come before bindText, which writes into the bound views. The Unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this, viewHolder.getItemView());
        bindText();
    }


    @Override
    public int intLayoutId() {
        return R.layout.grade_config_layout;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // unbinder is still null if convert never ran, and the check skips unbinding in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs for every dismissal, so the listener receives whichever result the last button
        // click set.
        super.onDismiss(dialog);
        if (resultListener != null) {
            resultListener.onResult(gradeEntity, dismissResult);
        }
    }


    private Unbinder unbinder;

    @OnClick({R.id.iv_exit, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Exit reports 0 and OK reports 1. The value is set before dismissing so that
            // onDismiss reads it. dismissAllowingStateLoss still dismisses after the fragment's
            // state has been saved.
            case R.id.iv_exit:
                dismissResult = 0;
                dismissAllowingStateLoss();
                break;
            case R.id.tv_ok:
                dismissResult = 1;
                dismissAllowingStateLoss();
                break;
        }
    }
}
