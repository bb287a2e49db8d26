/*
 * A ViewPager whose height is always its measured width times aspectRatio, which is read from the
 * first attribute of the ScaleView styleable in XML. Both sizes are then passed down as EXACTLY
 * specs, so every page gets that size.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;

public class ScaleViewPager extends ViewPager {

    /**
     * Used as height divided by width: a width of 1080 with 0.5 gives a height of 540. Only the
     * XML constructor changes it.
     */
    private float aspectRatio = 1; // 默认控件的宽高比为1,即正方形

    public ScaleViewPager(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                (int) (childWidthSize * aspectRatio), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ScaleView);
        aspectRatio = ta.getFloat(0, 1.0f);
        ta.recycle();
    }

}
