/*
 * Shows progress as a milk carton. A FrameLayout stacks a bottom-aligned liquid image under a
 * carton image. Progress comes from the first styled attribute or from setProgress, and
 * updateLiquid turns it into the liquid height as a share of the view's height. At 0 and 100 the
 * liquid is hidden and the carton shows the empty or full image; between them the liquid height is
 * held between 20% and 90%. The height is read in onSizeChanged, so a setProgress call before the
 * first size change works from a height of 0.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;

/**
 * 功能：牛奶盒进度
 */
public class MilkCartonProgress extends FrameLayout {

    private int height;
    private int progress = 0;
    private ImageView foregroundView;
    private ImageView liquidView;
    private LayoutParams liquidParams;

    public MilkCartonProgress(@NonNull Context context) {
        this(context, null);
    }

    public MilkCartonProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MilkCartonProgress(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MilkCartonProgress);
        // Index 0 is the first attribute declared in the MilkCartonProgress styleable, with 0 as
        // the default.
        progress = typedArray.getInt(0, 0);
        typedArray.recycle();
        initViews(context);
    }

    private void updateLiquid(int progress, boolean animate) {
        if (progress == 0) {
            liquidView.setVisibility(INVISIBLE);
            foregroundView.setBackgroundResource(R.drawable.empty_score);
        } else if (progress == 100) {
            liquidView.setVisibility(INVISIBLE);
            foregroundView.setBackgroundResource(R.drawable.whole_score);
        } else {
            liquidView.setVisibility(VISIBLE);
            foregroundView.setBackgroundResource(R.drawable.empty_score);
            // With a height of 200: progress 5 is raised to 40, progress 50 gives 200 * 50 / 100f
            // = 100, and progress 95 is capped at 180.
            if (progress > 0 && progress < 20) {
                liquidParams.height = (int) (height * 0.2f);
            } else if (progress < 90) {
                liquidParams.height = (int) (height * progress / 100f);
            } else {
                liquidParams.height = (int) (height * 0.9f);
            }
            liquidView.setLayoutParams(liquidParams);
        }
        // Only setProgress asks for a redraw; the layout params change already requests a new
        // layout.
        if (animate) {
            postInvalidate();
        }
    }

    private void initViews(Context context) {
        //液体
        liquidView = new ImageView(context);
        // Bottom gravity anchors the liquid to the carton's base, so a taller height fills it
        // upward.
        liquidParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        liquidView.setLayoutParams(liquidParams);
        liquidView.setBackgroundResource(R.drawable.bg_liquid_milk);
        addView(liquidView);
        //透明背景牛奶
        foregroundView = new ImageView(context);
        LayoutParams foregroundParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        foregroundView.setLayoutParams(foregroundParams);
        foregroundView.setBackgroundResource(R.drawable.empty_score);
        addView(foregroundView);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stores the new measured height and recomputes the liquid for the stored progress, with
        // no extra redraw.
        height = getMeasuredHeight();
        updateLiquid(progress, false);
    }

    public void setProgress(int progress) {
        // Stored so a later size change redraws the liquid for this value.
        this.progress = progress;
        updateLiquid(progress, true);
    }
}
