/*
 * Shows a confirmation dialog before the user asks to join a class. newInstance stores the class
 * name in the arguments. onCreateDialog supplies a bare styled Dialog, and onCreateView inflates
 * the layout, looks up the views and wires the submit and close clicks. onActivityCreated runs
 * after onCreateView, so the views exist when it fills the class name and a warning line. The
 * submit button calls OnConfirmListener.onSubmit and the close button calls onClose, and the
 * dialog is dismissed in both cases.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.SimpleImageSpan;

public class AddClassConfirmDialog extends DialogFragment implements View.OnClickListener{
    private OnConfirmListener listener;

    public static AddClassConfirmDialog newInstance(String targetClass){
        Bundle bundle = new Bundle();
        bundle.putString(TARGET_CLASS_KEY, targetClass);
        AddClassConfirmDialog dialog = new AddClassConfirmDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener{
        void onSubmit();
        void onClose();
    }

    /**
     * The Bundle key is shared by newInstance, which writes it, and onActivityCreated, which reads
     * it.
     */
    private static String TARGET_CLASS_KEY = "KEY_TARGET_CLASS";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String targetClass = getArguments().getString(TARGET_CLASS_KEY);
        // The text reads "you will apply to join", followed by the class name rendered in orange
        // through a font tag.
        targetClassView.setText(Html.fromHtml("你将申请加入 <font color='#ffb257'>"+targetClass+"</font>"));
        // The leading "?" is only a placeholder character that the image span below replaces.
        SpannableString ss = new SpannableString("? 重要提示： 请加入你真实所在的班级，若加入班级被同学投诉，我们将会扣除5000智慧币作为惩罚！");
        //加入图片
        ss.setSpan(new SimpleImageSpan(getContext(),R.drawable.ic_warn,1),0,1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ffb257")), 1, 7,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The image span covers index 0 (the "?") and the color span covers indices 1 to 6, a
        // space plus the five characters of "重要提示：".
        warnView.setText(ss);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the two cases skips the listener and only dismisses the dialog.
        switch (v.getId()){
            case R.id.tv_submit:
                if(listener != null){
                    listener.onSubmit();
                }
                break;
            case R.id.iv_close:
                if(listener != null){
                    listener.onClose();
                }
                break;
        }
        this.dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(),R.style.dim_dialog);
    }

    /**
     * These fields are null until onCreateView has run.
     */
    TextView titleView,targetClassView,summaryView,warnView,submitView;
    ImageView closeButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.dialog_add_class_confirm,container);
        titleView = view.findViewById(R.id.tv_title);
        targetClassView = view.findViewById(R.id.tv_target_calss);
        summaryView = view.findViewById(R.id.tv_summary);
        warnView = view.findViewById(R.id.tv_warn);
        submitView = view.findViewById(R.id.tv_submit);
        closeButton = view.findViewById(R.id.iv_close);
        submitView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Uses the same branching as onClick: it calls the listener for submit or close, then
     * dismisses.
     */
    @OnClick({R.id.tv_submit, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_submit:
                if(listener != null){
                    listener.onSubmit();
                }
                break;
            case R.id.iv_close:
                if(listener != null){
                    listener.onClose();
                }
                break;
        }
        this.dismiss();
    }
}
