/*
 * Shows a centered dialog with links to the user agreement and the privacy text and buttons to
 * agree or decline, and forwards each tap to an AgreementListener set by the caller. Each tap is
 * debounced per view id through AbcGuideUtils.isFastClick with a 500 ms window, so a quick repeat
 * is dropped. Without a listener, nothing is forwarded. onClick never dismisses the dialog itself,
 * so closing it is left to the listener or the caller.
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
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

public class KOPAgreementDialog extends BaseFragmentDialog implements View.OnClickListener {
    private KOPAgreementDialog.AgreementListener listener;
    TextView userAgreementView;
    TextView privacyView;
    TextView notAgreeView;
    TextView agreeView;

    public static KOPAgreementDialog newInstance() {
        KOPAgreementDialog dialogFragment = new KOPAgreementDialog();
        // The caller gets a dialog with outside cancel turned off and an empty arguments bundle.
        dialogFragment.setOutCancel(false);
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void bindView(CommonViewHolder commonViewHolder, BaseFragmentDialog baseFragmentDialog) {
        // Views and click handlers are wired only when the dialog has a window; otherwise taps
        // reach nothing.
        baseFragmentDialog.getDialog().setCanceledOnTouchOutside(true);
        Window window = baseFragmentDialog.getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            userAgreementView = (TextView) commonViewHolder.findView(R.id.tv_user_agreement);
            privacyView = (TextView) commonViewHolder.findView(R.id.tv_user_private);
            notAgreeView = (TextView) commonViewHolder.findView(R.id.tv_not_agree);
            agreeView = (TextView) commonViewHolder.findView(R.id.tv_agree);

            userAgreementView.setOnClickListener(this);
            privacyView.setOnClickListener(this);
            notAgreeView.setOnClickListener(this);
            agreeView.setOnClickListener(this);
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.kop_agreement_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_private:
                // isFastClick receives the view id and a 500 ms window; a tap it reports as fast
                // skips the listener call.
                if(!AbcGuideUtils.isFastClick(R.id.tv_user_private,500)){
                    if (listener != null) {
                        listener.onPrivacyClick();
                    }
                }

                break;
            case R.id.tv_user_agreement:
                if(!AbcGuideUtils.isFastClick(R.id.tv_user_agreement,500)){
                    if (listener != null) {
                        listener.onAgreementClick();
                    }
                }
                break;
            case R.id.tv_not_agree:
                // The decline tap is tracked before the fast-click check, so analytics counts
                // repeated taps even when the listener call is skipped.
                AnalyticsEvents.trackNotAgreeClick();
                if(!AbcGuideUtils.isFastClick(R.id.tv_not_agree,500)){
                    if (listener != null) {
                        listener.onNotAgree();
                    }
                }
                break;
            case R.id.tv_agree:
                // As with decline, the agree tap is tracked on every tap, including ones the
                // debounce then drops.
                AnalyticsEvents.trackAgreeClick();
                if(!AbcGuideUtils.isFastClick(R.id.tv_agree,500)){
                    if (listener != null) {
                        listener.onAgree();
                    }
                }
                break;
            default:
                break;
        }
    }

    public void setListener(KOPAgreementDialog.AgreementListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per tappable view; the caller decides what each does, including whether the
     * dialog closes.
     */
    public interface AgreementListener {
        void onAgree();
        void onNotAgree();
        void onPrivacyClick();
        void onAgreementClick();
    }
}
