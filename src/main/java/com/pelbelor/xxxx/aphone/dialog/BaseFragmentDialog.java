/*
 * Base DialogFragment that inflates a subclass layout, hands it to bindView through a
 * CommonViewHolder, and sizes and places the window from chained setters. The setters only store
 * values; initParams applies them to the window in onStart, so values set before the dialog starts
 * are used on that start. Every setting is written to the saved-state Bundle and read back in
 * onCreate, so a recreated dialog keeps its size, gravity, dim, animation, cancel rule and layout.
 * show removes the fragment and adds it again under its simple class name.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.content.DialogInterface;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;

import zhl.common.utils.DensityUtils;

public abstract class BaseFragmentDialog extends DialogFragment{

    /**
     * 内容View
     */
    @LayoutRes protected int layoutId;

    /**
     * 动画资源
     */
    @StyleRes private int animStyle;

    /**
     * 左右边距 单位dp
     */
    private int margin;

    /**
     * 宽度-优先级大于margin
     */
    private int width;

    /**
     * 弹窗高度
     */
    private int height;

    /**
     * 弹窗高度 - 精准高度
     */
    private boolean heightExact;

    /**
     * 布局资源id
     */
    public abstract int intLayoutId();

    /**
     * 灰色背景透明度
     */
    private float dimAmount = 0.5f;

    /**
     * 是否显示在底部
     */
    private boolean showBottom;

    /**
     * Each key is used once in onSaveInstanceState and once in onCreate; the two sides must stay
     * in step.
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
     * 点击外部是否消失
     */
    private boolean outCancel = true;

    /**
     * 设置自定义View
     */
    public abstract void bindView(CommonViewHolder holder, BaseFragmentDialog dialog);

    /**
     * dialog初始化的一些参数
     */
    private void initParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            // Bottom placement sets the default slide animation only when none was set, and that
            // value stays in animStyle for later starts.
            if (showBottom) {
                params.gravity = Gravity.BOTTOM;
                if (animStyle == 0) {
                    animStyle = R.style.DefaultAnimation;
                }
            }
            // With no width set, the width is the screen width minus margin dp on each side. For
            // example, a 1080px screen with margin 16 at density 3 gives 1080 - 48*2 = 984px. A
            // nonzero width replaces this, so width 300 gives 900px.
            if (width == 0) {
                params.width = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), margin) * 2;
            } else {
                params.width = DensityUtils.dp2px(getContext(), width);
            }
            if (height == 0) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                // With heightExact the height is used as raw pixels; otherwise it is taken as dp.
                // A height of 0 means wrap content in either mode.
                if (heightExact) {
                    params.height = height;
                } else {
                    params.height = DensityUtils.dp2px(getContext(), height);
                }
            }
            window.setWindowAnimations(animStyle);
            window.setAttributes(params);
        }
        // Applied through setCancelable, which governs the back key as well as outside touches.
        setCancelable(outCancel);
    }

    /**
     * 设置动画格式
     */
    public BaseFragmentDialog setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * 设置背景透明度
     */
    public BaseFragmentDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * 设置弹窗高度
     */
    public BaseFragmentDialog setHeight(int height) {
        this.height = height;
        // setHeight always switches back to dp mode, even if setHeightWithMode chose pixels
        // earlier.
        this.heightExact = false;
        return this;
    }

    public BaseFragmentDialog setHeightWithMode(int height, boolean heightExact) {
        this.height = height;
        this.heightExact = heightExact;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId comes from the subclass first; on recreation the saved value below overwrites
        // it.
        setStyle(STYLE_NO_TITLE, R.style.FullDialog);
        layoutId = intLayoutId();
        // getFloat falls back to 0 when a key is missing, so the restore relies on
        // onSaveInstanceState having written every key.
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
        View v = inflater.inflate(layoutId, container, false);
        // bindView runs before the view is returned, so subclasses can find and wire views right
        // away.
        bindView(CommonViewHolder.from(v), this);
        return v;
    }

    private DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after the framework's own dismiss handling, on every dismiss path that
        // reaches this method.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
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
        // initParams runs after super.onStart, so the window attributes are set while the dialog
        // is being shown.
        initParams();
    }

    /**
     * 设置弹窗左右边距
     */
    public BaseFragmentDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 设置是否点击外部消失
     */
    public BaseFragmentDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    /**
     * 是否显示在底部
     */
    public BaseFragmentDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * Shows a centered short toast from a string resource; nothing is shown when the fragment is
     * detached.
     */
    public void toast(int txt) {
        if (getActivity() != null) {
            Toast toast = Toast.makeText(getActivity(), txt, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * 设置宽度
     */
    public BaseFragmentDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseFragmentDialog show(FragmentManager manager) {
        try {
            //先移除再重新添加
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, getClass().getSimpleName());
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void showMessage(String message) {
        if (getActivity() != null) {
            // Nothing is shown when DensityUtils.isEmpty reports the message empty.
            if (!DensityUtils.isEmpty(message)) {
                Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
}
