/*
 * Base for dialogs whose subclass gives a layout id and binds the inflated view in convertView.
 * onCreateView removes the title and makes the window background transparent before inflating.
 * onStart writes the window attributes, pinning the window to the bottom at full size when
 * showBottom is set. setShowBottom must be called before the dialog starts for it to take effect.
 */
package com.pelbelor.courseware.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 课件弹窗基类：子类给出布局（intLayoutId）并在 convertView 中绑定视图；
 * setShowBottom(true) 时弹窗贴在屏幕底部并占满宽度。
 */
public abstract class BasePPTBottomDialogFragment extends DialogFragment {
    private boolean showBottom;

    public abstract int intLayoutId();

    public abstract void convertView(View view, BasePPTBottomDialogFragment dialog);

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The window feature has to be requested before the dialog's content is set, which is
            // why this happens here, ahead of inflation.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(view, this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Without showBottom, the attributes are written back unchanged. With it, gravity becomes
        // bottom and both width and height become MATCH_PARENT.
        if (showBottom) {
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        window.setAttributes(params);
    }

    public BasePPTBottomDialogFragment show(FragmentManager fragmentManager) {
        // The current time in milliseconds serves as the fragment tag, so each show normally gets
        // a different tag.
        show(fragmentManager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
