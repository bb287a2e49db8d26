/*
 * Dialog that shows a closed-account notice with a title, a content text and two buttons.
 * onCreateView inflates the layout, binds the views with ButterKnife and sizes the window to full
 * width, centered. A click on either button dismisses the dialog, then tells the listener which
 * button it was. Set the listener before the dialog can be clicked; without one, a click only
 * dismisses.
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

/**
 * Tells the user that the account has been closed. Cancel and confirm both dismiss the dialog and
 * then report the choice to the listener.
 */
public class DialogCloseSuccess extends DialogFragment {

    private Listener listener;

    /**
     * ButterKnife fills these annotated fields during bind, and it cannot bind private fields.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The transparent window background lets the layout's own background and corners show
        // instead of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_close_success, container, false);
        // The views must be bound before anything touches them, and the click bindings are
        // installed here as well.
        ButterKnife.bind(this, view);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Full width and content height, centered vertically.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return view;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Dismissing with state loss allowed avoids an exception when the click arrives after the
        // host has saved its state. The listener then runs after dismissal has been requested.
        dismissAllowingStateLoss();
        if (listener == null) {
            return;
        }
        // Any view other than tv_cancel counts as confirm; only the two ids are bound, so that
        // means tv_confirm.
        if (view.getId() == R.id.tv_cancel) {
            listener.onCancel(this);
        } else {
            listener.onConfirm(this);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCancel(DialogCloseSuccess dialog);

        void onConfirm(DialogCloseSuccess dialog);
    }
}
