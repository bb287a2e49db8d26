/*
 * Shows a dialog with three share targets and a cancel button; a tap dismisses it and, for a share
 * target, passes the matching SHARE_MEDIA constant to the ShareListener given to newInstance.
 * onCreateDialog builds the Dialog once, binds the @ViewInject fields against the window's decor
 * view and then registers this fragment as the click handler of each text view, so the fields stay
 * null until that runs.
 */
package com.pelbelor.xxxx.aphone.dialog.share;

import android.app.Dialog;
import android.content.DialogInterface;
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
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.MathBaseDialog;

public class LSShareDialog extends MathBaseDialog {
    /**
     * Set only by newInstance and not stored in the fragment arguments; onClick checks it for
     * null, so with no listener every button just dismisses.
     */
    private ShareListener listener;

    @ViewInject(R.id.tv_wx_share)
    private TextView tvWxShare;//微信好友
    @ViewInject(R.id.tv_ding_share)
    private TextView tvDingShare;//钉钉
    @ViewInject(R.id.tv_qq_share)
    private TextView tvQqShare;//qq
    @ViewInject(R.id.tv_cancel)
    private TextView tvCancel;//取消

    /**
     * Cached so repeated onCreateDialog calls on the same fragment reuse one Dialog and inject and
     * wire its views only once.
     */
    private android.app.Dialog dialog;


    public static LSShareDialog newInstance(ShareListener listener){
        LSShareDialog lsShareDialog = new LSShareDialog();
        lsShareDialog.listener = listener;
        return lsShareDialog;
    }

    @Override
    public void onClick(View v) {
        // Each branch dismisses first and calls the listener afterwards; dismissAllowingStateLoss
        // lets the click still close the dialog after the activity has saved its state.
        switch (v.getId()) {
            case R.id.tv_wx_share:
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onShareSelected(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.tv_ding_share:
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onShareSelected(SHARE_MEDIA.DINGTALK);
                }
                break;
            case R.id.tv_qq_share:
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onShareSelected(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    @NonNull
    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.ls_share_dialog);

            Window window = dialog.getWindow();
            // If the window is null, injection and listener setup are skipped and the dialog shows
            // with no working buttons.
            if (null != window) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Must run before setClickListeners, which dereferences the injected text views.
                ViewUtils.inject(this, window.getDecorView());
                initViews();
                setClickListeners();
            }
        }
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        releaseSound();
    }

    @Override
    public void initViews() {
    }

    public void setClickListeners() {
        tvWxShare.setOnClickListener(this);
        tvDingShare.setOnClickListener(this);
        tvQqShare.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    public void onAttach(FragmentActivity activity) {
        super.onAttach(activity);
    }

    public interface ShareListener{
        void onShareSelected(SHARE_MEDIA shareMedia);
    }
}
