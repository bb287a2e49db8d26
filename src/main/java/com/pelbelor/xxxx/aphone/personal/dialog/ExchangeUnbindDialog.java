/*
 * Shows a centered dialog with the avatar and real name from a UserLoginInfo, and reports the
 * user's choice to an UnbindListener. newInstance keeps the info in a field. bindView finds the
 * views, wires both buttons and fills them through bindData once the dialog window exists. Either
 * button calls the listener, if one was set, and then closes the dialog with
 * dismissAllowingStateLoss.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;
import com.pelbelor.xxxx.aphone.personal.entity.UserLoginInfo;

public class ExchangeUnbindDialog extends BaseFragmentDialog implements View.OnClickListener {

    private UnbindListener listener;
    private UserLoginInfo loginInfo;
    TextView exitView;
    TextView okView;
    TextView userNameView;
    ImageView avatarView;

    public static ExchangeUnbindDialog newInstance(UserLoginInfo loginInfo) {
        ExchangeUnbindDialog dialog = new ExchangeUnbindDialog();
        dialog.loginInfo = loginInfo;
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Nothing is filled when loginInfo is null. The avatar is circle-cropped at 120×120, with a
     * placeholder shown while it loads.
     */
    private void bindData() {
        if (loginInfo != null) {
            if (avatarView != null) {
                RequestOptions options = RequestOptions.circleCropTransform().override(120, 120)
                        .placeholder(R.drawable.live_user_head);
                Glide.with(getContext()).load(loginInfo.avatar_url).apply(options).into(avatarView);
            }
            userNameView.setText(loginInfo.real_name);
        }
    }

    @Override
    public void bindView(CommonViewHolder holder, BaseFragmentDialog baseFragmentDialog) {
        // Views are looked up only when the dialog has a window, so bindData runs here only after
        // its fields are set.
        baseFragmentDialog.getDialog().setCanceledOnTouchOutside(true);
        Window window = baseFragmentDialog.getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            exitView = (TextView) holder.findView(R.id.tv_exit);
            okView = (TextView) holder.findView(R.id.tv_ok);
            userNameView = (TextView) holder.findView(R.id.tv_user_name);
            avatarView = (ImageView) holder.findView(R.id.iv_user_head);

            exitView.setOnClickListener(this);
            okView.setOnClickListener(this);

            bindData();
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.exchange_unbind_dialog;
    }

    @Override
    public void onClick(View view) {
        // The listener is told before the dialog closes, and onConfirm receives the same loginInfo
        // the dialog displayed.
        switch (view.getId()) {
            case R.id.tv_exit:
                if (listener != null) {
                    listener.onExit();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    listener.onConfirm(loginInfo);
                }
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    public  void  setListener(UnbindListener listener) {
        this.listener = listener;
    }


    /**
     * One callback per button; either may be left unset, since onClick checks for a null listener.
     */
    public interface UnbindListener {
        void onExit();
        void onConfirm(UserLoginInfo loginInfo);
    }

}
