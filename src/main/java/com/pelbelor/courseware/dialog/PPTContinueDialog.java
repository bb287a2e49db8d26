/*
 * A two-button dialog that can't be cancelled, built with PPTConfirmQuitDialog.buildTwoButtonView.
 * Each button dismisses first and then calls the listener: the left one onRestart, the right one
 * onContinue.
 */
package com.pelbelor.courseware.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 有学习记录时进入课件的弹窗：从上次学到的页继续，或从第一页重新开始。
 */
public class PPTContinueDialog extends DialogFragment {

    public interface IContinueListener {
        void onContinue();

        void onRestart();
    }

    private IContinueListener listener;

    /**
     * The listener is kept only in a field. A dialog recreated by the framework has none, so its
     * buttons just dismiss.
     */
    public static PPTContinueDialog instance(IContinueListener listener) {
        PPTContinueDialog dialog = new PPTContinueDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Disables dismissal by back press and outside touch, so the dialog closes only through
        // one of its two buttons.
        setCancelable(false);
        return PPTConfirmQuitDialog.buildTwoButtonView(this, "上次学到这里，是否继续学习？", "重新开始", "继续学习",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissAllowingStateLoss();
                        if (listener != null) {
                            listener.onRestart();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissAllowingStateLoss();
                        if (listener != null) {
                            listener.onContinue();
                        }
                    }
                });
    }

    public PPTContinueDialog show(FragmentManager fragmentManager) {
        // The current time in milliseconds serves as the fragment tag.
        show(fragmentManager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
