/*
 * Confirmation dialog fragment. onCreateView inflates the layout, sizes the window and, only when
 * the window exists, wires the close, cancel and confirm views and sets a partly colored hint.
 * Close and cancel only dismiss; confirm dismisses and then calls CloseDialogListener.onConfirm.
 * The listener lives in a field set by newInstance, so a fragment re-created by the system has
 * none, and confirm then only dismisses.
 */
package com.pelbelor.xxxx.aphone.util.eyeshield;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelbelor.xxxx.aphone.R;

public class EyeShieldCloseDialog extends DialogFragment implements View.OnClickListener {

    private TextView titleView;
    private ImageView closeIcon;
    private TextView hintView;
    private TextView cancelView;
    private TextView confirmView;
    private Dialog dialog;
    private CloseDialogListener listener;


    public static EyeShieldCloseDialog newInstance(CloseDialogListener listener) {
        EyeShieldCloseDialog dialog = new EyeShieldCloseDialog();
        dialog.listener = listener;
        return dialog;
    }


    /**
     * Colors characters 4 to 12 of the hint string, since end index 13 is exclusive; the string
     * must have at least 13 characters or setSpan throws. EXCLUSIVE_INCLUSIVE means text appended
     * at the span's end also takes the color.
     */
    private SpannableStringBuilder buildHintText(Context context) {
        String str = getString(R.string.eye_shield_dialog_hint);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.chinese_class_learn_gray_color_eye));
        builder.setSpan(colorSpan, 4, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }


    public void bindViews() {
        closeIcon.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // The color is read through the application held by EyeShieldLifecycleManager, so
        // setApplication must have run first.
        hintView.setText(buildHintText(EyeShieldLifecycleManager.getInstance().application));
    }


    public void onExtraSetup() {
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close || id == R.id.tv_cancel) {//说明点击了选项
            dismissAllowingStateLoss();
        }
        if (id == R.id.tv_confirm) {
            // dismissAllowingStateLoss does not throw if the host has already saved its state.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_eye_shield_close, container, false);
        titleView = rootView.findViewById(R.id.tv_title);
        closeIcon = rootView.findViewById(R.id.iv_close);
        hintView = rootView.findViewById(R.id.tv_hint);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        confirmView = rootView.findViewById(R.id.tv_confirm);
        // getDialog is non-null here because the fragment is shown as a dialog. If its window is
        // null, the views are returned without listeners or hint text.
        Window window = getDialog().getWindow();
        if (window != null) {
            //这里可以设置dialog的位置
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            onExtraSetup();
            bindViews();
        }
        return rootView;
    }


    public interface CloseDialogListener {
        void onConfirm();
    }
}
