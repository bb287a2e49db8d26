/*
 * Shows a centered, wrap-content notice whose text is built from string resources and whose single
 * OK button reports to a listener set by the caller. A caller builds it with newInstance, sets the
 * listener through setOnConfirmListener, and shows it; bindView fills the text and wires OK, and
 * onClick passes debounced taps on to the listener. The dialog does not dismiss itself on OK, so
 * closing it after confirmation is up to the listener.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

public class KOPExplainDialog extends BaseFragmentDialog implements View.OnClickListener {

    TextView  contentView, okView;

    private OnConfirmListener listener;
    public static KOPExplainDialog newInstance() {
        Bundle args = new Bundle();
        KOPExplainDialog fragment = new KOPExplainDialog();
        fragment.setOutCancel(false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(CommonViewHolder viewHolder, BaseFragmentDialog baseFragmentDialog) {
        baseFragmentDialog.getDialog().setCanceledOnTouchOutside(true);
        Window window = baseFragmentDialog.getDialog().getWindow();
        // All view lookups and the OK wiring sit inside this check, so with no window the text
        // stays unset and OK gets no click listener.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            contentView = viewHolder.findView(R.id.tv_content);

            String deleteContent2 = KOPExplainDialog.this.getString(R.string.zhl_app_name);
            String deleteContent3 = KOPExplainDialog.this.getString(R.string.keep_on_record_tip1);
            String deleteContent1 = "国有出版社";
            String tip_4 = KOPExplainDialog.this.getString(R.string.keep_on_record_tip2);
            // When the first record tip is empty, the three-argument template is used so no blank
            // slot appears; otherwise the four-argument template takes app name, publisher text,
            // first tip and second tip in that order, which must match the order of the template's
            // placeholders.
            if (TextUtils.isEmpty(deleteContent3)) {
                contentView.setText(String.format(KOPExplainDialog.this.getString(R.string.permission_dialog_content3), deleteContent2, deleteContent1, tip_4));
            } else {
                contentView.setText(String.format(KOPExplainDialog.this.getString(R.string.permission_dialog_content), deleteContent2, deleteContent1, deleteContent3, tip_4));
            }

            okView = viewHolder.findView(R.id.tv_ok);
            okView.setOnClickListener(this);
        }
    }


    @Override
    public int intLayoutId() {
        return R.layout.kop_explain_layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The analytics event is logged on every tap, before the fast-click check, so
                // repeats that the check drops are still counted.
                AnalyticsEvents.logPrivacyPopupYesClick();
                if (!AbcGuideUtils.isFastClick(R.id.tv_ok, 500)) {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
                break;
        }
    }


    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
