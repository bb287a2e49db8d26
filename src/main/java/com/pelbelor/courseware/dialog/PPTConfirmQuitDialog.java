/*
 * A two-button confirm dialog built in code rather than from a layout. instance sets the message
 * and button texts, and setOnQuitClick sets the quit action. The left button only dismisses; the
 * right one dismisses and then runs the action. buildTwoButtonView is also used by
 * PPTContinueDialog. Texts and action live only in fields, so a dialog recreated by the framework
 * closes itself in onCreate.
 */
package com.pelbelor.courseware.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 退出课件的确认弹窗：左边按钮留下继续学习，右边按钮退出。
 */
public class PPTConfirmQuitDialog extends DialogFragment {
    private String tipMsg;
    private String leftText;
    private String rightText;
    private Runnable onQuitClick;

    /**
     * Values go straight into fields, not into fragment arguments, so they are lost when the
     * fragment is recreated.
     */
    public static PPTConfirmQuitDialog instance(String tipMsg, String leftText, String rightText) {
        PPTConfirmQuitDialog dialog = new PPTConfirmQuitDialog();
        dialog.tipMsg = tipMsg;
        dialog.leftText = leftText;
        dialog.rightText = rightText;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only on recreation, and the new instance was made by the
        // framework rather than through instance. Its callback and texts are therefore null, and
        // the dialog is dismissed instead of showing empty buttons.
        if (savedInstanceState != null && onQuitClick == null) {
            // 重建后退出回调无法恢复，直接关闭弹窗
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return buildTwoButtonView(this, tipMsg, leftText, rightText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the dialog is already closing when the quit action
                // runs. A null action leaves only the dismissal.
                dismissAllowingStateLoss();
                if (onQuitClick != null) {
                    onQuitClick.run();
                }
            }
        });
    }

    public PPTConfirmQuitDialog show(FragmentManager fragmentManager) {
        show(fragmentManager, String.valueOf(System.currentTimeMillis()));
        return this;
    }

    /**
     * Returns this so the call can be chained, for example after instance and before show.
     */
    public PPTConfirmQuitDialog setOnQuitClick(Runnable onQuitClick) {
        this.onQuitClick = onQuitClick;
        return this;
    }

    /**
     * 白色圆角卡片：提示文字与左右两个按钮
     */
    static View buildTwoButtonView(DialogFragment fragment, String tipMsg, String leftText, String rightText,
                                   View.OnClickListener leftClick, View.OnClickListener rightClick) {
        // requireContext throws if the fragment isn't attached; the method is meant to be called
        // from onCreateView, when it is attached.
        android.content.Context context = fragment.requireContext();
        // A transparent window background leaves only the white rounded card visible.
        if (fragment.getDialog() != null && fragment.getDialog().getWindow() != null) {
            fragment.getDialog().getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0x00000000));
        }
        // All sizes are dp values scaled by density. For example, at density 2 the padding is 40
        // px, the corner radius 24 px and the minimum width 560 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        root.setBackground(bg);
        int padding = (int) (20 * density);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth((int) (280 * density));

        TextView tvTip = new TextView(context);
        tvTip.setText(tipMsg);
        tvTip.setTextColor(Color.parseColor("#333333"));
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTip.setGravity(Gravity.CENTER);
        root.addView(tvTip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The button row sits below the tip text, with a top margin equal to the card padding.
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = padding;
        root.addView(buttons, buttonsParams);

        TextView tvLeft = new TextView(context);
        tvLeft.setText(leftText);
        tvLeft.setGravity(Gravity.CENTER);
        tvLeft.setTextColor(Color.parseColor("#666666"));
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLeft.setPadding(0, padding / 2, 0, padding / 2);
        tvLeft.setOnClickListener(leftClick);
        // Both buttons have width 0 and weight 1, so they split the row evenly. Half the padding
        // above and below each one enlarges its touch area, for example 20 px at density 2.
        buttons.addView(tvLeft, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView tvRight = new TextView(context);
        tvRight.setText(rightText);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setTextColor(Color.parseColor("#FF8A00"));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setPadding(0, padding / 2, 0, padding / 2);
        tvRight.setOnClickListener(rightClick);
        buttons.addView(tvRight, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return root;
    }
}
