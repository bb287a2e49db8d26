/*
 * Shows a full-screen dialog with a gold reward row and back and read buttons. The gold amount
 * travels through the fragment arguments from newInstance and is rendered in bindView once the
 * views have been found. Back notifies the listener and dismisses; read only notifies it, leaving
 * the dialog open.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;

import zhl.common.utils.DensityUtils;

/**
 * 功能描述：预习单词结果页弹窗
 */
public class WordPreviewResultDialog extends BaseFragmentDialog implements View.OnClickListener {
    private TextView goldText;
    private LinearLayout goldLayout;
    /**
     * Raw amount read from the arguments; the displayed figure is this value divided by 100.
     */
    private int gold = 0;

    public WordPreviewResultDialog.ResultListener2 listener;

    public static WordPreviewResultDialog newInstance(int gold) {
        WordPreviewResultDialog dialog = new WordPreviewResultDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("gold", gold);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Does nothing until bindView has looked up both views. A positive amount shows the row using
     * integer division by 100, so 250 gives "+2 " and 50 gives "+0 ". Zero or a negative amount
     * hides the row with INVISIBLE, which keeps its space.
     */
    private void updateGold(int gold) {
        if (goldText != null && goldLayout != null) {
            if (gold > 0) {
                goldLayout.setVisibility(View.VISIBLE);
                goldText.setText("+" + gold / 100 + " ");
            } else {
                goldLayout.setVisibility(View.INVISIBLE);
                goldText.setText("0");
            }
        }
    }

    @Override
    public void bindView(CommonViewHolder view, BaseFragmentDialog dialog) {
        // Outside touches do not close the dialog. The window is then stretched to match its
        // parent in both directions and centred.
        dialog.getDialog().setCanceledOnTouchOutside(false);
        setDimAmount(0.7f);
        setHeightWithMode(DensityUtils.getScreenHeight(getContext()), true);

        Window win = dialog.getDialog().getWindow();
        if (win == null) {
            return;
        }
        win.setGravity(Gravity.CENTER | Gravity.FILL);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnClickListener(R.id.tv_back, this);
        view.setOnClickListener(R.id.tv_read_book, this);

        goldText = (TextView) view.findView(R.id.tv_get_gold_num);
        goldLayout = (LinearLayout) view.findView(R.id.layout_get_gold_num);
        // Without arguments, gold stays 0 and updateGold is never called, so the views keep
        // whatever the layout defines.
        if (getArguments() != null) {
            gold = getArguments().getInt("gold");
            updateGold(gold);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                if (listener != null) {
                    listener.onBackClick();
                }
                dismiss();
                return;
            case R.id.tv_read_book:
                if (listener != null) {
                    listener.onReadClick();
                }
                return;
            default:
                return;
        }
    }

    public void setListener(WordPreviewResultDialog.ResultListener2 listener) {
        this.listener = listener;
    }

    public interface ResultListener2 {
        void onBackClick();

        void onReadClick();
    }

    @Override
    public int intLayoutId() {
        return R.layout.words_preview_result_layout;
    }
}
