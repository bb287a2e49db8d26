package com.pelbelor.xxxx.aphone.common.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A tap on one of a dialog's buttons; the view's id tells the buttons apart.
 */
public interface DialogButtonListener {
    void onButtonClick(View view, DialogFragment dialogFragment);
}
