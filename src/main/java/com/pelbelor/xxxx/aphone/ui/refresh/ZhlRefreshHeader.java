/*
 * Supplies the pull-down header for the smart refresh layout: an inflated view holding a Lottie
 * animation and a hint text. The layout calls onStateChanged as the user drags, which swaps the
 * hint. onStartAnimator plays the animation once refreshing begins, and onFinish stops it, shows
 * the result and asks for a short pause before the header closes.
 */
package com.pelbelor.xxxx.aphone.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * lottie刷新头部
 *
 */

public class ZhlRefreshHeader extends FrameLayout implements RefreshHeader {

    View headerView;
    private LottieAnimationView lottieView;
    private TextView tipText;

    public ZhlRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public ZhlRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root's layout attributes from the XML are not applied;
        // addView then attaches it with this FrameLayout's default parameters.
        headerView = LayoutInflater.from(context).inflate(R.layout.pull_refresh_header, null, false);
        lottieView = headerView.findViewById(R.id.refresh_lottie);
        tipText = headerView.findViewById(R.id.refresh_tv);
        // Limiting the frame range to 0..0 holds the animation on its first frame while the header
        // is only being dragged.
        lottieView.setMinAndMaxFrame(0, 0);
        addView(headerView);
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    /**
     * Drag progress is not used; the header reacts only to state changes and to the start and
     * finish callbacks.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int refreshingOffset, int dragOffset) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel drawerView, int drawerMaxWidth, int extendOffset) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        if (lottieView != null) {
            // Raising the upper frame limit to Integer.MAX_VALUE lifts the first-frame hold from
            // initView, so playAnimation runs through the animation.
            lottieView.setMinAndMaxFrame(0,Integer.MAX_VALUE);
            lottieView.playAnimation();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
        if(tipText!=null){
            if(success) {
                tipText.setText("刷新完成");
            }else{
                tipText.setText("刷新失败");

            }
        }
        // The layout waits this many milliseconds, here 500, before closing the header, which
        // keeps the completed or failed text visible.
        return 500;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    @NonNull
    @Override
    public View getView() {
        // The header is this frame itself, since initView added the inflated view as its child.
        return this;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
        // do noting
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState){
            // None shares the pull hint with PullDownToRefresh, so the text resets once the header
            // is back at rest. States not listed, such as the finish state, keep the text set in
            // onFinish.
            case None:
            case PullDownToRefresh:
                if(tipText!=null){
                    tipText.setText("下拉开始刷新");
                }
                break;
            case Refreshing:
                if(tipText!=null){
                    tipText.setText("正在刷新");
                }
                break;
            case ReleaseToRefresh:
                if(tipText!=null){
                    tipText.setText("释放立即刷新");
                }
                break;
            default:
                break;
        }
    }
}
