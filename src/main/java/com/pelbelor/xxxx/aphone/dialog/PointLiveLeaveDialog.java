/*
 * A centred, dimmed dialog that asks whether to leave a live session, with leave and continue
 * buttons. onCreateDialog builds and caches the Dialog, injects the button views with xUtils and
 * wires them in setupViews. Leave dismisses and then calls LeaveListener.onLeave, while continue
 * only dismisses. A tap outside also closes it without calling the listener.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseDialogFragment;

public class PointLiveLeaveDialog extends BaseDialogFragment {

    @ViewInject(R.id.tv_not_first_back_hint)
    private Dialog dialog;

    @ViewInject(R.id.tv_leave)
    private TextView tv_leave;
    @ViewInject(R.id.tv_continue)
    private TextView tv_continue;

    private LeaveListener listener;

    public static PointLiveLeaveDialog createWithListener(LeaveListener listener){
        PointLiveLeaveDialog pointLiveLeaveDialog = new PointLiveLeaveDialog();
        pointLiveLeaveDialog.listener = listener;
        return pointLiveLeaveDialog;
    }

    @Override
    public void setupViews() {
        tv_leave.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The dialog is dismissed before onLeave runs; with no listener, leave behaves like
            // continue.
            case R.id.tv_leave:
                dismiss();
                if(listener != null){
                    listener.onLeave();
                }
                break;
            case R.id.tv_continue:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Built once and reused on later calls, so views are injected and wired a single time.
        if (dialog == null)
        {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_point_live_leave);
            // An outside tap cancels the dialog without any callback, just like continue.
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // Without a window the buttons are never injected or wired.
            if (window != null)
            {
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewUtils.inject(this, window.getDecorView());
                initData();
                setupViews();
            }
        }
        return dialog;
    }

    @Override
    public void showDialog(FragmentActivity activity)
    {
        super.showDialog(activity);
    }

    public interface LeaveListener {
        void onLeave();
    }
}
