/*
 * Shows the result of a math practice level at the top of the screen. It displays the number of
 * right answers and the time used, switching between a first-play layout and a repeat-play layout.
 * newInstance copies every value into fields. onCreateDialog then builds a non-cancelable dialog
 * once, ignores the back key, sets the background dim to 0.8, injects the views, and runs
 * initViews followed by bindListeners. The share button logs an analytics event and calls onShare
 * while the dialog stays open. The next-level button dismisses the dialog and then calls
 * onNextLevel on the ResultListener2.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import zhl.common.base.BaseDialogFragment;

public class MathPracticeResultDialog extends BaseDialogFragment {

    @ViewInject(R.id.tv_nut_count)
    private TextView nutCountView;

    @ViewInject(R.id.tv_share)
    private TextView shareView;

    @ViewInject(R.id.tv_next_level)
    private TextView nextLevelView;

    @ViewInject(R.id.ll_first_play_info)
    private LinearLayout firstPlayInfoLayout;

    @ViewInject(R.id.ll_not_first_play_info)
    private LinearLayout notFirstPlayInfoLayout;

    @ViewInject(R.id.tv_first_right_count)
    private TextView firstRightCountView;

    @ViewInject(R.id.tv_first_use_time)
    private TextView firstUseTimeView;

    @ViewInject(R.id.tv_not_first_right_count)
    private TextView notFirstRightCountView;

    @ViewInject(R.id.tv_not_first_use_time)
    private TextView notFirstUseTimeView;

    private Dialog dialog;

    private int level;

    private int totalNuts;

    /**
     * This is the divisor used in initViews. Values of 0 or less are replaced by 5 there before
     * the division.
     */
    private int exchangeUnit = 5;

    private boolean firstPlay;

    private ResultListener2 listener;

    private MouthCalculateDetailEntity detailEntity;

    private int rightCount;

    /**
     * This string is inserted as-is into the time description for both layouts.
     */
    private String useTime;

    private boolean isLastLevel = false;

    /**
     * All values go into fields, not the arguments bundle. The listener may be null, in which case
     * share does nothing and next level only dismisses.
     */
    public static MathPracticeResultDialog newInstance(ResultListener2 listener, int level, int totalNuts,
                                                       int exchangeUnit, boolean firstPlay, MouthCalculateDetailEntity detailEntity, int rightCount
            , String useTime, boolean isLastLevel) {
        MathPracticeResultDialog practiceResultDialog = new MathPracticeResultDialog();
        practiceResultDialog.level = level;
        practiceResultDialog.totalNuts = totalNuts;
        practiceResultDialog.exchangeUnit = exchangeUnit;
        practiceResultDialog.firstPlay = firstPlay;
        practiceResultDialog.listener = listener;
        practiceResultDialog.detailEntity = detailEntity;
        practiceResultDialog.rightCount = rightCount;
        practiceResultDialog.useTime = useTime;
        practiceResultDialog.isLastLevel = isLastLevel;
        return practiceResultDialog;
    }

    /**
     * Bolds str from start1 up to, but not including, end1. SPAN_EXCLUSIVE_INCLUSIVE also makes
     * text later inserted at end1 bold. For example, start1 0 and end1 2 on 12分 bolds only 12.
     */
    private SpannableStringBuilder buildBoldText(int start1, int end1, String str) {
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        //设置粗体
        style.setSpan(new StyleSpan(Typeface.BOLD), start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_share:
                // The analytics event is logged only when a listener exists. The dialog stays open
                // after sharing.
                if (listener != null) {
                    //分享
                    AnalyticsEvents.logMathResultShareClick();
                    listener.onShare();

                }
                break;

            case R.id.tv_next_level:
                // The dialog is dismissed before onNextLevel is called, so the caller moves on
                // with this dialog already closing.
                dismiss();
                if (listener != null) {
                    listener.onNextLevel();
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_math_practice_result);
            // Touch outside, cancel and the back key are all blocked; the key listener consumes
            // back by returning true. From the UI, only the next-level button closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.TOP);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // dimAmount ranges from 0, meaning no dimming, to 1, meaning fully black. It is
                // applied after setLayout by writing the attributes back.
                windowParams.dimAmount = 0.8f;
                window.setAttributes(windowParams);
                ViewUtils.inject(this, window.getDecorView());
                initViews();
                bindListeners();
            }
        }
        return dialog;
    }

    @Override
    public void bindListeners() {
        shareView.setOnClickListener(this);
        nextLevelView.setOnClickListener(this);
    }

    @Override
    public void initViews() {

        if (firstPlay) {
            firstPlayInfoLayout.setVisibility(View.VISIBLE);
            notFirstPlayInfoLayout.setVisibility(View.GONE);
        } else {
            firstPlayInfoLayout.setVisibility(View.GONE);
            notFirstPlayInfoLayout.setVisibility(View.VISIBLE);
        }
        // This guards the integer division below. For example, 23 nuts with exchangeUnit 5 gives
        // 23 / 5 = 4.
        if (exchangeUnit <= 0) {
            exchangeUnit = 5;
        }
        nutCountView.setText(String.format(getString(R.string.math_get_nut_count), String.valueOf(2)));

        String desc = String.format(getString(R.string.math_get_nut_total_count), String.valueOf(totalNuts));

        String iconDesc = String.format(getString(R.string.math_exchange_icon_count), String.valueOf(totalNuts / exchangeUnit));

        // Both layouts get the same right-count and time text, so firstPlay only changes which
        // copy is visible.
        firstRightCountView.setText(String.format(getString(R.string.math_result_right_desc), String.valueOf(rightCount)));

        notFirstRightCountView.setText(String.format(getString(R.string.math_result_right_desc), String.valueOf(rightCount)));

        firstUseTimeView.setText(String.format(getString(R.string.math_result_time_desc), useTime));

        notFirstUseTimeView.setText(String.format(getString(R.string.math_result_time_desc), useTime));
        if (isLastLevel) {
            nextLevelView.setText("返回");
        } else {
            nextLevelView.setText("返回");
        }
    }

    @Override
    public void attach(FragmentActivity activity) {
        super.attach(activity);

    }

    public interface ResultListener2 {
        void onNextLevel();

        void onShare();
    }
}
