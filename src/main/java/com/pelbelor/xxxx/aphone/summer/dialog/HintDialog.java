/*
 * Confirmation dialog with a title, a message and confirm/cancel buttons, set up through setters
 * before it is shown. The setters only store fields, and onCreateView copies them into the views
 * that ButterKnife binds, so a change made after the view exists does not appear. The fields
 * survive recreation through onSaveInstanceState and onCreate, but the listener is not saved.
 * After recreation the listener is taken from the parent fragment or the activity, if either
 * implements Listener. Either button dismisses the dialog and then reports to the listener.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;

public class HintDialog extends DialogFragment {
    public static HintDialog create() {
        return new HintDialog();
    }

    private String title;
    private String content;
    private String confirmText;
    private String cancelText;
    private boolean hideCancel;
    private Listener listener;
    /**
     * Passed to TextView.setGravity for the message; it stays 0 unless setGravity is called.
     */
    private int gravity;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;


    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCancelHidden(boolean hideCancel) {
        this.hideCancel = hideCancel;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated dialog gets a bundle, and a fresh one keeps the values given to the
        // setters. The keys match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
            confirmText = savedInstanceState.getString("confirmText");
            cancelText = savedInstanceState.getString("cancelText");
            hideCancel = savedInstanceState.getBoolean("hideCancel");
            gravity = savedInstanceState.getInt("gravity");
            // A listener set before recreation is not kept, so the parent fragment is tried first
            // and then the activity. If neither implements Listener, a button click only dismisses
            // the dialog.
            if (listener == null) {
                if (getParentFragment() instanceof Listener) {
                    listener = (Listener) getParentFragment();
                } else if (getActivity() instanceof Listener) {
                    listener = (Listener) getActivity();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("content", content);
        outState.putString("confirmText", confirmText);
        outState.putString("cancelText", cancelText);
        outState.putBoolean("hideCancel", hideCancel);
        outState.putInt("gravity", gravity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a transparent window background, the window adds no background of its own behind
        // the inflated layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_hint, container, false);
        // Fills the four @BindView fields and attaches onViewClicked to both buttons; the fields
        // are null before this call.
        ButterKnife.bind(this, view);

        tvTitle.setText(title);
        tvContent.setText(content);
        tvContent.setGravity(gravity);

        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);

        // GONE rather than INVISIBLE, so the hidden cancel button also gives up its space in the
        // layout.
        tvCancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);

        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Full screen width, with the height sized to the content and the window centered.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return view;

    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // dismissAllowingStateLoss does not throw if the host has already saved its state.
                // The dialog is dismissed before the listener runs, so the listener does not need
                // to dismiss it.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onCancel(this);
                }
                break;
            case R.id.tv_confirm:
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onConfirm(this);
                }
                break;
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public interface Listener {
        void onCancel(HintDialog dialog);

        void onConfirm(HintDialog dialog);
    }
}
