/*
 * Shows a dialog that can't be closed by an outside touch, with a round progress bar and an
 * optional tip line, and lets callers push progress into it. The tip travels through the fragment
 * arguments: newInstanceWithTip stores it, onCreate reads it back, and onCreateDialog shows or
 * hides the tip view from it. A key listener set after the dialog is built is attached only on the
 * next onCreateDialog call. removeProgressFragment takes the dialog down by its tag from the given
 * activity.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.RoundProgressBar;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import zhl.common.base.BaseDialogFragment;

public class DownProgressDialog extends BaseDialogFragment {

    /**
     * Tag that removeProgressFragment looks up; the fragment must have been added under this tag
     * for the removal to find it.
     */
    private static final String FRAGMENT_TAG = "com.fragment.dialogs.downloadProgress";

    private static final String DOWNLOAD_TIP_KEY = "DOWNLOAD_TIP";

    private Dialog progressDialog;

    private RoundProgressBar progressBar;

    private TextView tipView;

    /**
     * Starts empty so a dialog built by newInstance, which sets no arguments, hides the tip view.
     */
    private String tip = "";

    private DialogInterface.OnKeyListener keyListener;

    public static DownProgressDialog newInstanceWithTip(String tip) {
        Bundle bundle = new Bundle();
        bundle.putString(DOWNLOAD_TIP_KEY, tip);

        DownProgressDialog dialog = new DownProgressDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    public static DownProgressDialog newInstance() {
        return new DownProgressDialog();
    }

    public void setKeyListener(DialogInterface.OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    /**
     * Does nothing until onCreateDialog has found the bar, so progress sent before that is
     * dropped.
     */
    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tip = getArguments().getString(DOWNLOAD_TIP_KEY, "");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog and its views are built once and reused if the framework calls this again;
        // the key listener and progress reset after this block run on every call.
        if (progressDialog == null) {
            progressDialog = new Dialog(getActivity(), R.style.framework_loading_dialog);
            progressDialog.setContentView(R.layout.dialog_download_progress);
            progressBar = progressDialog.findViewById(R.id.rpb_download);
            tipView = progressDialog.findViewById(R.id.tv_download_tip);
            if (!TextUtils.isEmpty(tip)) {
                tipView.setText(tip);
                tipView.setVisibility(View.VISIBLE);
            } else {
                tipView.setVisibility(View.GONE);
            }
            progressDialog.setCanceledOnTouchOutside(false);
        }

        if (keyListener != null) {
            progressDialog.setOnKeyListener(keyListener);
        }

        // Each call restarts the bar at 0, so a rebuilt dialog does not carry earlier progress.
        if (progressBar != null) {
            progressBar.setProgress(0);
        }

        return progressDialog;
    }

    public void removeProgressFragment(FragmentActivity activity) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction ft = fragmentManager.beginTransaction();

        Fragment df = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (df != null) {
            ft.remove(df);
        }

        // Commits even after the activity state is saved, where a plain commit would throw; when
        // no fragment carries the tag, an empty transaction is committed.
        ft.commitAllowingStateLoss();
    }
}
