/*
 * Shows a centred dialog where the user picks one of two sexes and then confirms with a start
 * button. Tapping either option row toggles it and, when turning it on, also clears the other, so
 * at most one checkbox is checked and each row's image follows its checkbox. The start button
 * reports 1 for the man option or 2 for the woman option to the listener given to newInstance,
 * then dismisses. The close icon dismisses without reporting anything.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseDialogFragment;

public class VisualizeChooseSexDialog extends BaseDialogFragment {

    @ViewInject(R.id.ll_man)
    LinearLayout manLayout;
    @ViewInject(R.id.ll_woman)
    LinearLayout womanLayout;
    @ViewInject(R.id.cb_man)
    AppCompatCheckBox manCheckBox;
    @ViewInject(R.id.cb_woman)
    AppCompatCheckBox womanCheckBox;
    @ViewInject(R.id.tv_start)
    AppCompatTextView startText;
    @ViewInject(R.id.iv_man)
    ImageView manImage;
    @ViewInject(R.id.iv_woman)
    ImageView womanImage;
    @ViewInject(R.id.iv_close)
    ImageView closeImage;

    private Dialog dialog;
    private View contentView;
    /**
     * Set only through newInstance and kept in a field rather than in the arguments bundle; every
     * use below checks it for null first.
     */
    private SexChooseListener listener;

    public static VisualizeChooseSexDialog newInstance(SexChooseListener listener) {
        VisualizeChooseSexDialog dialog = new VisualizeChooseSexDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Tapping the checked man row unchecks it and leaves neither option chosen. Tapping it
            // while unchecked selects it and forces the woman option off, which keeps the two
            // options mutually exclusive.
            case R.id.ll_man:
                if (manCheckBox.isChecked()) {
                    manCheckBox.setChecked(false);
                    manImage.setImageResource(R.drawable.vis_man_unchecked);
                } else {
                    manCheckBox.setChecked(true);
                    manImage.setImageResource(R.drawable.vis_man_checked);

                    womanCheckBox.setChecked(false);
                    womanImage.setImageResource(R.drawable.vis_woman_unchecked);
                }
                break;
            case R.id.ll_woman:
                if (womanCheckBox.isChecked()) {
                    womanCheckBox.setChecked(false);
                    womanImage.setImageResource(R.drawable.vis_woman_unchecked);
                } else {
                    womanCheckBox.setChecked(true);
                    womanImage.setImageResource(R.drawable.vis_woman_checked);

                    manCheckBox.setChecked(false);
                    manImage.setImageResource(R.drawable.vis_man_unchecked);
                }
                break;
            // Start does nothing until one option is checked. Because the row handlers never leave
            // both checked, the else branch means woman: man unchecked and woman checked sends 2.
            // The dialog is dismissed whether or not a listener is set.
            case R.id.tv_start:
                if (manCheckBox.isChecked() || womanCheckBox.isChecked()) {
                    if (manCheckBox.isChecked()) {
                        if (listener != null) {
                            listener.onSexChosen(1);
                        }
                    } else {
                        if (listener != null) {
                            listener.onSexChosen(2);
                        }
                    }
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog, its inflated layout and the injected fields are built once per fragment
        // instance; later calls return the cached dialog without injecting again or registering
        // listeners again.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_visualize_choose_sex, null);
            dialog.setContentView(contentView);
            Window dialogWindow = dialog.getWindow();

            dialogWindow.setGravity(Gravity.CENTER);
            // Fills the screen width and wraps the content height, centred on screen.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            // Injection fills the @ViewInject fields from the decor view. It must run before
            // initListeners, which dereferences those fields.
            ViewUtils.inject(this, dialogWindow.getDecorView());
            initListeners();
            initViews();
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // All four clickable views route to onClick above, which switches on the view id.
        manLayout.setOnClickListener(this);
        womanLayout.setOnClickListener(this);
        startText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * Receives 1 for the man option or 2 for the woman option when start is pressed.
     */
    public interface SexChooseListener {
        void onSexChosen(int sex);
    }
}
