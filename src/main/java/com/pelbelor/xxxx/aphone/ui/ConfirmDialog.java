/*
 * Builds a rounded white prompt entirely in code: a title, a message, a thin rule and a row of
 * equal-width buttons, inside a window 80% as wide as the screen. The constructor creates every
 * view once and keeps references to them. The setters only change text, visibility and click
 * handlers on those views, so they may run before or after show(). Many public setters are other
 * names that forward to one real setter.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Centered prompt with an optional title, a message and one or two buttons (cancel on the left,
 * confirm on the right). Setters return the dialog so calls can be chained; a button with an
 * empty label keeps its default label, and one without a listener just closes the dialog.
 */
public class ConfirmDialog {

    /**
     * Kept for dp(), button() and the resource-id setters, which all use it after construction.
     */
    private final Context context;
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView negativeButton;
    private final TextView positiveButton;
    /**
     * One-pixel vertical rule between the buttons; hidden with the cancel button so a lone confirm
     * button has no stray line beside it.
     */
    private final View buttonDivider;

    public ConfirmDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        // Must come before setContentView below; Android rejects window feature requests once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The rounded white shape lives on the content root; the window background is made
        // transparent below so these corners show.
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(20), dp(20), dp(20), 0);
        // Hidden until setTitle gets non-empty text, so a message-only dialog has no empty title
        // row.
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(dp(20), dp(20), dp(20), dp(20));
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // Height 1 is raw pixels, not dp, so the rule is one pixel thick at every density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = button("取消", Color.GRAY);
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.LTGRAY);
        positiveButton = button("确定", Color.rgb(0x33, 0x99, 0xff));
        // Width 0 with weight 1 splits the row evenly; a GONE child takes no share, so the confirm
        // button alone fills the whole row.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        // The initial layout shows only the confirm button.
        negativeButton.setVisibility(View.GONE);
        buttonDivider.setVisibility(View.GONE);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 80% of the display's pixel width when the dialog is built, e.g. 864 px on a
            // 1080 px screen; height follows the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Default handlers that only close; setButton replaces them.
        positiveButton.setOnClickListener(v -> dismiss());
        negativeButton.setOnClickListener(v -> dismiss());
    }

    private TextView button(String text, int color) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        b.setTextColor(color);
        b.setGravity(Gravity.CENTER);
        return b;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28
        // px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public ConfirmDialog setTitle(CharSequence title) {
        titleView.setText(title);
        // Null or empty hides the title view; the text is still stored.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ConfirmDialog setTitleText(CharSequence title) {
        return setTitle(title);
    }

    public ConfirmDialog setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public ConfirmDialog setMessageRes(int resId) {
        // Looks the string up at call time through the constructor's context.
        return setMessage(context.getString(resId));
    }

    public ConfirmDialog setContentText(CharSequence message) {
        return setMessage(message);
    }

    public ConfirmDialog setMessageText(CharSequence message) {
        return setMessage(message);
    }

    public ConfirmDialog setContent(CharSequence message) {
        return setMessage(message);
    }

    /** The confirm button, on the right. */
    public ConfirmDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        setButton(positiveButton, text, listener);
        return this;
    }

    public ConfirmDialog setPositiveButtonRes(int textRes, View.OnClickListener listener) {
        return setPositiveButton(context.getString(textRes), listener);
    }

    public ConfirmDialog setConfirmButton(CharSequence text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public ConfirmDialog setRightButton(CharSequence text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    /** The cancel button, on the left; shown only once set. */
    public ConfirmDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        setButton(negativeButton, text, listener);
        // Once set, the cancel button and its divider stay visible for the life of this dialog.
        negativeButton.setVisibility(View.VISIBLE);
        buttonDivider.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setNegativeButtonRes(int textRes, View.OnClickListener listener) {
        return setNegativeButton(context.getString(textRes), listener);
    }

    public ConfirmDialog setCancelButton(CharSequence text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public ConfirmDialog setLeftButton(CharSequence text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    private void setButton(TextView button, CharSequence text, View.OnClickListener listener) {
        // Null or empty text keeps the current label, whether the default or one set by an earlier
        // call.
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        }
        // A supplied listener replaces the close-on-tap handler entirely, so it must call
        // dismiss() itself if the dialog should close.
        button.setOnClickListener(listener != null ? listener : v -> dismiss());
    }

    /** Whether the back key closes the dialog; false also keeps outside taps from closing it. */
    public ConfirmDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ConfirmDialog setDialogCancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public ConfirmDialog setCanCancel(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public ConfirmDialog setCancelEnable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public ConfirmDialog setCancelEnabled(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public ConfirmDialog setBackCancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    /** Whether a tap outside the dialog closes it. */
    public ConfirmDialog setCanceledOnTouchOutside(boolean cancel) {
        // With true, Dialog also turns on back-key cancelling, so the later of this and
        // setCancelable decides the back key.
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ConfirmDialog setOutsideCancelable(boolean cancel) {
        return setCanceledOnTouchOutside(cancel);
    }

    public ConfirmDialog setCancelOnTouchOutside(boolean cancel) {
        return setCanceledOnTouchOutside(cancel);
    }

    public ConfirmDialog setOutsideCancel(boolean cancel) {
        return setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        // Guarded so a second show() on a visible dialog does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showDialog() {
        show();
    }

    public void display() {
        show();
    }

    public void dismiss() {
        // No-op when not showing, so a button handler and its caller can both call dismiss()
        // without harm.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    public void close() {
        dismiss();
    }

    /**
     * Reads the Dialog's own state, so it is false as well after the back key or an outside tap
     * closed it.
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }
}
