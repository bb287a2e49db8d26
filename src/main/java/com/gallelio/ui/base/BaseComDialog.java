/*
 * DialogFragment base. onCreateView inflates the subclass's layout and hands it to bindView, then
 * onStart styles the dialog window from getGravity and getAnimStyle. Subclasses implement the two
 * abstract methods and may override the two style hooks; show(manager) tags the fragment with the
 * class's simple name.
 */
package com.gallelio.ui.base;

import android.graphics.Color;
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
 * Dialog base: the subclass names its layout (intLayoutId) and binds its views (bindView); the window
 * sits at getGravity(), full width, with the animation style getAnimStyle() (0: none).
 */
public abstract class BaseComDialog extends DialogFragment {

    protected int layoutId;

    public abstract int intLayoutId();

    public abstract void bindView(View view);

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getAnimStyle() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar must be turned off before the dialog gets its content view, which the
        // fragment sets after this method returns.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(intLayoutId(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is built, so its attributes are set here; a
        // fragment used without a dialog skips this step.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // A transparent background shows the layout's own background and corners instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getGravity();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A value of 0 keeps the window's default animation rather than overwriting it.
        if (getAnimStyle() != 0) {
            params.windowAnimations = getAnimStyle();
        }
        window.setAttributes(params);
    }

    public void show(FragmentManager manager) {
        // Every instance of one subclass shares this tag, so a tag lookup cannot tell them apart.
        show(manager, getClass().getSimpleName());
    }
}
