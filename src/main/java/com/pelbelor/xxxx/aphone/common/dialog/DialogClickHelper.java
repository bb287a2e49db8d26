package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click wiring shared by the dialogs.
 */
public class DialogClickHelper {

    /**
     * A tap on the view (e.g. the dimmed area around the content) closes the dialog.
     */
    public static void bindDismissOnClick(View view, final DialogFragment dialog) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> dialog.dismissAllowingStateLoss());
    }
}
