/*
 * Base for dialog fragments with no title bar, whose content comes from a subclass layout and
 * whose window look comes from chained setters. Callers set size, margin, dim, gravity, animation
 * and the cancel flag through the setters, then call showDialog. onCreate applies the no-title
 * style and restores those fields, and onCreateView inflates the subclass layout and hands it to
 * convert. onStart pushes the fields onto the dialog window through initParams, so setter changes
 * take effect at the next onStart. onSaveInstanceState writes the same fields back, so a recreated
 * dialog keeps its look.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentManager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;

import zhl.common.base.BaseDialogFragment;
import zhl.common.utils.DensityUtils;

public abstract class BaseNoTitileDialogFragment extends BaseDialogFragment {

    private float dimAmount = 0.6F; //背景灰色深度

    private int width; //宽度

    private int height; //高度

    private boolean heightExact; //高度是否直接按像素使用，不做 dp 转换

    private int margin; //左右间距

    private boolean showBottom;  //Dialog 显示在底部

    private boolean outCancel = true; //点击外部是否取消

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; each field is written and read under
     * the same key, so a rename must change both sides.
     */
    private static final String KEY_MARGIN = "margin";

    private static final String KEY_WIDTH = "width";

    private static final String KEY_HEIGHT = "height";

    private static final String KEY_HEIGHT_EXACT = "height_exact";

    private static final String KEY_DIM_AMOUNT = "dim_amount";

    private static final String KEY_SHOW_BOTTOM = "show_bottom";

    private static final String KEY_OUT_CANCEL = "out_cancel";

    private static final String KEY_ANIM_STYLE = "anim_style";

    private static final String KEY_LAYOUT_ID = "layout_id";

    /**
     * 自定义动画
     */
    @StyleRes
    private int animStyle;

    /**
     * Set from intLayoutId in onCreate, then overwritten from the saved bundle when one exists;
     * onCreateView inflates it.
     */
    @LayoutRes
    protected int layoutId;


    public abstract int intLayoutId();

    /**
     * Called from onCreateView with the new root view wrapped in a holder and with this dialog, so
     * subclasses fill their views and wire clicks there.
     */
    public abstract void convert(CommonViewHolder holder, BaseNoTitileDialogFragment mDialog);

    /**
     * Runs from onStart, so it runs each time the dialog starts and getDialog must already return
     * the dialog.
     */
    private void initParams() {

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            if (showBottom) {
                lp.gravity = Gravity.BOTTOM;
                // A bottom dialog with no chosen animation gets the default one; the field itself
                // is changed, so the default is also saved with the state.
                if (animStyle == 0) {
                    animStyle = R.style.NotitleDialogDefaultAnimation;
                }
            } else {
                lp.gravity = Gravity.CENTER;
            }
            // With no width, for example if the screen width is 1080 and dip2px returns 48 for the
            // margin, the width is 1080 - 48 * 2 = 984; a set width goes through dip2px alone and
            // ignores the margin.
            if (width == 0) {
                //未设置宽度时，宽度为屏幕宽度减去左右间距
                lp.width = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), margin) * 2);
            } else {
                lp.width = DensityUtils.dip2px(getContext(), width);
            }
            if (height == 0) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // heightExact true takes height as raw pixels, and false passes it through dip2px;
                // for example, setHeight(300, true) gives 300. A height of 0 means wrap content
                // whatever heightExact says.
                if (heightExact) {
                    lp.height = height;
                } else {
                    lp.height = DensityUtils.dip2px(getContext(), height);
                }
            }
            // When animStyle is still 0 here (a centered dialog with no style set), 0 is passed as
            // the animation resource.
            window.setWindowAnimations(animStyle);
            window.setAttributes(lp);
        }
        // Applied even when the window is null; on a DialogFragment this governs dismissal by back
        // press and by outside touch.
        setCancelable(outCancel);
    }

    /**
     * 设置背景昏暗度
     */
    public BaseNoTitileDialogFragment setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * 设置高度(dp)
     */
    public BaseNoTitileDialogFragment setHeight(int height) {
        // Resets heightExact so that an exact flag from an earlier two-argument call does not
        // carry over to this dp height.
        this.height = height;
        heightExact = false;
        return this;
    }

    /**
     * 设置高度
     */
    public BaseNoTitileDialogFragment setHeight(int height, boolean heightExact) {
        this.height = height;
        this.heightExact = heightExact;
        return this;
    }

    /**
     * 设置横向margin
     */
    public BaseNoTitileDialogFragment setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /**
     * 点击外部取消
     */
    public BaseNoTitileDialogFragment setOutCancel(boolean cancel) {
        this.outCancel = cancel;
        return this;
    }

    /**
     * 底部显示
     */
    public BaseNoTitileDialogFragment setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * 设置宽度 (dp)
     */
    public BaseNoTitileDialogFragment setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNoTitileDialogFragment setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseNoTitileDialogFragment showDialog(FragmentManager manager) {
        // Uses the current time as the tag, so repeated shows get distinct tags unless they fall
        // in the same millisecond.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called here, before the dialog is built, so the no-title style takes effect.
        setStyle(STYLE_NO_TITLE, R.style.NotitleDialog);
        layoutId = intLayoutId();
        // On recreation, every field, including layoutId, comes from the bundle written in
        // onSaveInstanceState and replaces the setter values and defaults.
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(KEY_MARGIN);
            width = savedInstanceState.getInt(KEY_WIDTH);
            height = savedInstanceState.getInt(KEY_HEIGHT);
            heightExact = savedInstanceState.getBoolean(KEY_HEIGHT_EXACT);
            dimAmount = savedInstanceState.getFloat(KEY_DIM_AMOUNT);
            showBottom = savedInstanceState.getBoolean(KEY_SHOW_BOTTOM);
            outCancel = savedInstanceState.getBoolean(KEY_OUT_CANCEL);
            animStyle = savedInstanceState.getInt(KEY_ANIM_STYLE);
            layoutId = savedInstanceState.getInt(KEY_LAYOUT_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, and convert runs before the view
        // is returned to the framework.
        View view = inflater.inflate(layoutId, container, false);
        convert(CommonViewHolder.from(view), this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_MARGIN, margin);
        outState.putInt(KEY_WIDTH, width);
        outState.putInt(KEY_HEIGHT, height);
        outState.putBoolean(KEY_HEIGHT_EXACT, heightExact);
        outState.putFloat(KEY_DIM_AMOUNT, dimAmount);
        outState.putBoolean(KEY_SHOW_BOTTOM, showBottom);
        outState.putBoolean(KEY_OUT_CANCEL, outCancel);
        outState.putInt(KEY_ANIM_STYLE, animStyle);
        outState.putInt(KEY_LAYOUT_ID, layoutId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here, once the dialog window exists, rather than in
        // onCreate.
        initParams();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
