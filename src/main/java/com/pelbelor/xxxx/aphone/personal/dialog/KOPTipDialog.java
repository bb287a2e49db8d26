/*
 * Shows a centered notice with two choices: leave the app or see the agreement again. bindView
 * wires both buttons to onClick, which debounces each one by its view id. Exit closes the app
 * through ActivityStack, and see-again asks the hosting GuideActivity to show its agreement dialog
 * and then dismisses this one.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;
import com.pelbelor.xxxx.aphone.english.activity.home.GuideActivity;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import zhl.common.base.ActivityStack;

public class KOPTipDialog extends BaseFragmentDialog implements View.OnClickListener {

    TextView exitView, seeAgainView;

    public static KOPTipDialog newInstance() {
        Bundle args = new Bundle();
        KOPTipDialog fragment = new KOPTipDialog();
        fragment.setOutCancel(false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(CommonViewHolder viewHolder, BaseFragmentDialog baseFragmentDialog) {
        baseFragmentDialog.getDialog().setCanceledOnTouchOutside(true);
        Window window = baseFragmentDialog.getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            exitView = viewHolder.findView(R.id.tv_exit);
            seeAgainView = viewHolder.findView(R.id.tv_see_again);

            exitView.setOnClickListener(this);
            seeAgainView.setOnClickListener(this);
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.kop_tip_layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                // Exit is debounced with a window of 1000, against 500 for see-again; a tap inside
                // the window is ignored.
                if (!AbcGuideUtils.isFastClick(R.id.tv_exit, 1000)) {
                    ActivityStack.getInstance().exitApp();
                }
                break;
            case R.id.tv_see_again:
                if (!AbcGuideUtils.isFastClick(R.id.tv_see_again, 500)) {
                    // The host must be a GuideActivity, since the cast throws for any other
                    // activity; a null activity skips the call, but the dialog is still dismissed.
                    GuideActivity activity = (GuideActivity) getActivity();
                    if (activity != null) {
                        activity.showKOPAgreementDialog();
                    }
                    dismiss();
                }
                break;
        }
    }

}
