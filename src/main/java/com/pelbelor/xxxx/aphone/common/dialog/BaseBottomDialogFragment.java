/*
 * Provides an abstract bottom-sheet dialog in which subclasses supply a layout and bind its views,
 * while this class sizes, dims, places and animates the window and sends requests tagged with the
 * fragment's hash code. The setters chain and only store values. onCreate sets the style, asks the
 * subclass for its layout and restores saved settings. onCreateView inflates that layout and
 * passes a CommonViewHolder to bindViewHolder. onStart then calls initParams, which applies the
 * stored settings on every start, so setters take effect only if they are called before show or
 * before the next start.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.CachePolicy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.ProgressDialogFragment;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestSender;
import zhl.common.utils.DensityUtils;

public abstract class BaseBottomDialogFragment extends BottomSheetDialogFragment {

    private static final String KEY_MARGIN = "margin";

    private static final String KEY_WIDTH = "width";

    private static final String KEY_HEIGHT = "height";

    private static final String KEY_DIM_AMOUNT = "dim_amount";

    private static final String KEY_SHOW_BOTTOM = "show_bottom";

    private static final String KEY_OUT_CANCEL = "out_cancel";

    private static final String KEY_ANIM_STYLE = "anim_style";

    private static final String KEY_LAYOUT_ID = "layout_id";

    /**
     * Layout handed to the progress dialog by showLoading and executeWithProgress; it stays zero
     * until setLoadingLayout is called.
     */
    private int loadingLayoutId;
    /**
     * When this is zero and showAtBottom is set, initParams replaces it with
     * R.style.DefaultAnimation.
     */
    @StyleRes
    private int animStyle;

    /**
     * Assigned in initParams, so getBehavior returns null until the dialog has started for the
     * first time.
     */
    private BottomSheetBehavior<FrameLayout> behavior;

    /**
     * Subtracted twice, once for each side, from the screen width, but only while fixedWidth is
     * zero.
     */
    private int horizontalMargin;

    private int fixedWidth;

    /**
     * Zero means WRAP_CONTENT; otherwise heightInPx decides whether the value is used as pixels or
     * goes through dp2px.
     */
    private int fixedHeight;

    private float dimAmount = 0.6f;

    private boolean showAtBottom;

    private boolean cancelOnOutside = true;

    private boolean heightInPx;

    private DismissListener dismissListener;

    /**
     * Re-applied to the bottom sheet on every onStart, so a sheet the user collapsed returns to
     * this state when it starts again.
     */
    private int initialState = BottomSheetBehavior.STATE_EXPANDED;

    @LayoutRes
    protected int layoutId;

    /**
     * Inflates simple_toast, writes content into its tv_title view and shows it centred for the
     * short duration.
     */
    public static void showSimpleToast(Context mContext, String content) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.simple_toast, null);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(content);
        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * 子类需要固定写法，例如
     *
     * @return R.layout.xxxx
     */
    public abstract int intLayoutId();


    /**
     * 绑定view
     *
     * @param holder
     * @param dialog
     */
    public abstract void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog);

    /**
     * Runs from onStart, after super.onStart, so getDialog and its window exist. Example width: if
     * getScreenWidth gives 1080 and dp2px of a margin of 16 gives 48, the width is 1080 - 2 * 48 =
     * 984, and a nonzero fixedWidth replaces this calculation.
     */
    private void initParams() {

        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;

            if (showAtBottom) {
                params.gravity = Gravity.BOTTOM;
                if (animStyle == 0) {
                    animStyle = R.style.DefaultAnimation;
                }
            }

            if (fixedWidth == 0) {
                params.width = DensityUtils.getScreenWidth(getContext()) - 2 * DensityUtils.dp2px(getContext(), horizontalMargin);
            } else {
                params.width = DensityUtils.dp2px(getContext(), fixedWidth);
            }

            if (fixedHeight == 0) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                if (heightInPx) {
                    params.height = fixedHeight;
                } else {
                    params.height = DensityUtils.dp2px(getContext(), fixedHeight);
                }
            }

            // The sheet container gets the same height as the window, so a fixed height also
            // bounds the sheet; with zero, both wrap their content.
            FrameLayout mContentView = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
            if (mContentView != null) {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mContentView.getLayoutParams();
                layoutParams.height = params.height;
                behavior = BottomSheetBehavior.from(mContentView);
                behavior.setState(initialState);
            }


            // Animation and attributes are applied only after all params are computed;
            // setAttributes pushes the edited copy back to the window.
            window.setWindowAnimations(animStyle);
            window.setAttributes(params);
        }
        // DialogFragment's setCancelable controls back-key and outside-touch cancelling together.
        setCancelable(cancelOnOutside);
    }

    public BaseBottomDialogFragment setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * 宽度 默认宽度占满
     */
    public BaseBottomDialogFragment setWidth(int fixedWidth) {
        this.fixedWidth = fixedWidth;
        return this;
    }

    /**
     * 高度：单位为DP
     */
    public BaseBottomDialogFragment setHeight(int fixedHeight) {
        // Resets heightInPx so that a value from an earlier setHeightExact(..., true) isn't read
        // as pixels.
        this.fixedHeight = fixedHeight;
        heightInPx = false;
        return this;
    }

    /**
     * 高度：如果 isPx 为true 则以px为单位，否则以DP为单位
     */
    public BaseBottomDialogFragment setHeightExact(int fixedHeight, boolean isPx) {
        this.fixedHeight = fixedHeight;
        heightInPx = isPx;
        return this;
    }

    /**
     * DialogFragment默认间隔
     * dp单位
     */
    public BaseBottomDialogFragment setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit in a setter chain.
     */
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 灰度 默认0.6
     */
    public BaseBottomDialogFragment setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseBottomDialogFragment setCancelOnOutside(boolean cancel) {
        cancelOnOutside = cancel;
        return this;
    }

    /**
     * Expects a BottomSheetBehavior state constant such as STATE_EXPANDED, the default.
     */
    public BaseBottomDialogFragment setInitialState(int initialState) {
        this.initialState = initialState;
        return this;
    }

    public BaseBottomDialogFragment setShowAtBottom(boolean atBottom) {
        showAtBottom = atBottom;
        return this;
    }

    /**
     * hideLoading dismisses this through ProgressDialogFragment.dismissDialog on the same
     * activity.
     */
    protected void showLoading() {
        new ProgressDialogFragment.ProgressDialogBuilder(getActivity(), loadingLayoutId).show();
    }

    public void setLoadingLayout(int layoutId) {
        this.loadingLayoutId = layoutId;
    }

    public void cancelRequest(Request2 request) {
        request.cancel();
    }

    protected void hideLoading() {
        ProgressDialogFragment.dismissDialog(getActivity());
    }

    /**
     * Does nothing when the fragment is detached, because there is then no activity to show the
     * toast on.
     */
    public void toast(@StringRes int id) {
        if (getActivity() != null) {
            Toast toast = Toast.makeText(getActivity(), id, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Also skips strings that DensityUtils.isEmpty reports as empty.
     */
    public void showToast(String str) {
        if (getActivity() != null && !DensityUtils.isEmpty(str)) {
            showSimpleToast(getActivity(), str);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_MARGIN, horizontalMargin);
        outState.putInt(KEY_WIDTH, fixedWidth);
        outState.putInt(KEY_HEIGHT, fixedHeight);
        outState.putFloat(KEY_DIM_AMOUNT, dimAmount);
        outState.putBoolean(KEY_SHOW_BOTTOM, showAtBottom);
        outState.putBoolean(KEY_OUT_CANCEL, cancelOnOutside);
        outState.putInt(KEY_ANIM_STYLE, animStyle);
        outState.putInt(KEY_LAYOUT_ID, layoutId);
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    /**
     * The current time in milliseconds serves as the fragment tag, so each show gets its own tag.
     * An IllegalStateException, which FragmentManager throws for example after state is saved, is
     * swallowed, and the dialog is then not shown.
     */
    public BaseBottomDialogFragment showDialog(FragmentManager manager) {
        try {
            super.show(manager, String.valueOf(System.currentTimeMillis()));
        } catch (IllegalStateException ignore) {
        }
        return this;
    }

    public void show(FragmentManager manager) {
        showDialog(manager);
    }

    public void executeRequest(Request2 request) {
        // Every request sent from this fragment carries its hashCode as tag, so they can be
        // grouped by this fragment; this overload sends no callback.
        request.setTag(hashCode());
        RequestSender.send(request, null);
    }

    public void executeRequest(Request2 request, RequestCallback callback) {
        executeRequestWithListener(request, callback);
    }

    public void executeRequestWithListener(Request2 request,
                                           RequestCallback callback) {
        request.setTag(hashCode());
        RequestSender.send(request, callback);
    }

    public void executeRequestWithPolicy(Request2 request, RequestCallback callback,
                                         CachePolicy policy) {
        request.setTag(hashCode());
        RequestSender.sendWithCachePolicy(request, callback, policy);
    }

    /**
     * 显示加载框并发送请求，取消加载框时取消该请求
     *
     * @param request
     * @param callback
     */
    public void executeWithProgress(final Request2 request, RequestCallback callback) {
        new ProgressDialogFragment.ProgressDialogBuilder(getActivity(), loadingLayoutId).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelRequest(request);
            }
        }).show();
        request.setTag(hashCode());
        RequestSender.send(request, callback);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before DialogFragment builds the dialog. layoutId comes
        // from intLayoutId first and is then replaced by the saved value on restore.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullDialog);
        layoutId = intLayoutId();
        if (savedInstanceState != null) {
            horizontalMargin = savedInstanceState.getInt(KEY_MARGIN);
            fixedWidth = savedInstanceState.getInt(KEY_WIDTH);
            fixedHeight = savedInstanceState.getInt(KEY_HEIGHT);
            dimAmount = savedInstanceState.getFloat(KEY_DIM_AMOUNT);
            showAtBottom = savedInstanceState.getBoolean(KEY_SHOW_BOTTOM);
            cancelOnOutside = savedInstanceState.getBoolean(KEY_OUT_CANCEL);
            animStyle = savedInstanceState.getInt(KEY_ANIM_STYLE);
            layoutId = savedInstanceState.getInt(KEY_LAYOUT_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view itself; the subclass
        // binds views before the view is returned.
        View dialoView = inflater.inflate(layoutId, container, false);
        bindViewHolder(CommonViewHolder.from(dialoView), this);
        return dialoView;
    }

    @Override
    public void onStart() {
        super.onStart();
        initParams();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dismiss listener runs after the base dismiss handling.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface DismissListener {
        void onDismiss();
    }
}
