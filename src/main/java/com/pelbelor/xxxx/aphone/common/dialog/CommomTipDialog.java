/*
 * Shows common_tip_layout as a dialog that can be cancelled, with a title, content and an exit and
 * confirm button. All texts are passed to newInstance. convert binds the views through
 * ButterKnife, hides the title when it is empty and replaces empty content or button labels with
 * fixed defaults. Each button calls the optional TipDialogListener and then dismisses. onDismiss
 * also forwards to an optional OnDismissListener, and onDestroy releases the bindings.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;

public class CommomTipDialog extends BaseNoTitileDialogFragment {

    /**
     * Texts are stored in fields and read later in convert; null or empty values are allowed and
     * fall back to defaults there.
     */
    public static CommomTipDialog newInstance(String title, String content, String exitText, String okText) {
        CommomTipDialog fragment = new CommomTipDialog();
        fragment.title = title;
        fragment.content = content;
        fragment.exitText = exitText;
        fragment.okText = okText;
        fragment.setCancelable(true);
        fragment.setOutCancel(true);
        return fragment;
    }

    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_exit)
    TextView tvExit;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private Unbinder unbinder;
    private String title;
    private String content;
    private String okText;
    private String exitText;
    /**
     * Public and nullable; onViewClicked checks it before each call.
     */
    public TipDialogListener listener;
    private DialogInterface.OnDismissListener dismissListener;

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }


    @OnClick({R.id.iv_exit, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                if (listener != null) {
                    listener.onExit();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void convert(CommonViewHolder holder, BaseNoTitileDialogFragment dialog) {
        unbinder = ButterKnife.bind(this, holder.getItemView());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            // Defaults are written back into the fields, so a later convert finds them already
            // filled in.
            content = "是否继续编辑上次草稿？";
        }

        if (TextUtils.isEmpty(exitText)) {
            exitText = "否";
        }
        if (TextUtils.isEmpty(okText)) {
            okText = "是";
        }
        tvContent.setText(content);
        tvExit.setText(exitText);
        tvOk.setText(okText);
    }

    @Override
    public int intLayoutId() {
        return R.layout.common_tip_layout;
    }


    public interface TipDialogListener {
        void onExit();

        void onConfirm();
    }
}
