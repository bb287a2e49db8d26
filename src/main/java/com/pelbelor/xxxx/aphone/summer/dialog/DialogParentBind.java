/*
 * Shows a centered, full-width dialog with a confirm button and a cancel icon. Back presses and
 * outside taps do not close it, so only the two buttons can. Each button first dismisses the
 * dialog, then reports the choice to a listener if one is set.
 */
package com.pelbelor.xxxx.aphone.summer.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;

public class DialogParentBind extends DialogFragment {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    /**
     * May be null; taps then only dismiss the dialog.
     */
    private ParentActionListener listener;

    public static DialogParentBind newInstance(){
        DialogParentBind dialog = new DialogParentBind();
        return dialog;
    }

    public void setListener(ParentActionListener listener){
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_parent_bind,container,false);
        ButterKnife.bind(this,view);
        Window window = getDialog().getWindow();
        // The window is sized after the content is inflated: full screen width, and height wrapped
        // to the content.
        if (window != null){
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // setCancelable(false) blocks the back key, and setCanceledOnTouchOutside(false) blocks
        // outside taps.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @OnClick({R.id.tv_confirm, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Dismissal is requested before the callback runs. The callback receives this
                // instance so one listener can serve several dialogs.
                dismissAllowingStateLoss();
                if(listener != null) listener.onConfirm(DialogParentBind.this);
                break;
            case R.id.iv_cancel:
                dismissAllowingStateLoss();
                if(listener != null) listener.onCancel(DialogParentBind.this);
                break;
        }
    }


    /**
     * Callback for the two buttons; exactly one method is called per tap.
     */
    public interface ParentActionListener{
        void onCancel(DialogParentBind dialog);
        void onConfirm(DialogParentBind dialog);
    }
}
