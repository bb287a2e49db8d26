/*
 * A relative layout whose height is its measured width times a ratio read from the ScaleView
 * attribute.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pelbelor.xxxx.aphone.R;

/**
 * Relative layout whose height follows its width: height = width * aspect ratio (ScaleView
 * attribute, default 1).
 */
public class ScaleRelativelayout extends RelativeLayout {

    private float scale = 1;

    public ScaleRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleView);
        // Index 0 of the ScaleView styleable; 1 when it is absent.
        scale = typedArray.getFloat(0, 1);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever height the parent offers is ignored. A width of 300 with a scale of 0.5 forces
        // an exact height of 150.
        int width = getDefaultSize(0, widthMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (width * scale), MeasureSpec.EXACTLY));
    }
}
