/*
 * Image view whose height is always its measured width times scale, where scale comes from the
 * first attribute of the ScaleView styleable or is set later with setScale.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;

public class ScaleDraweeView extends SimpleDraweeView {

    private float scale = 1;

    public ScaleDraweeView(Context context) {
        super(context);
    }

    public ScaleDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleView);
        // Index 0 is the first attribute of R.styleable.ScaleView; the default of 1 gives a square
        // view.
        scale = typedArray.getFloat(0, 1);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent spec: with width 300 and scale 0.5, both specs become
        // EXACTLY 300 by 150 before the drawee measures itself.
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
        final int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        int childHeightSize = (int) (childWidthSize * scale);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setScale(float scale) {
        this.scale = scale;
        // requestLayout runs onMeasure again with the new ratio.
        requestLayout();
    }
}
