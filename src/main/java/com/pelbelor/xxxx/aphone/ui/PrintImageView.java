/*
 * Image view whose measured height follows the drawable's aspect ratio at the width the parent
 * offers; without a drawable it measures like a normal image view.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PrintImageView extends AppCompatImageView {

    public PrintImageView(@NonNull Context context) {
        super(context);
    }

    public PrintImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrintImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d =  getDrawable();

        if(d!=null){
            // keep the drawable's aspect ratio, rounding the height up
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The width spec's mode is ignored, and its size is used as the width. Example: width
            // 1000 with a 300×100 drawable gives 333.33, rounded up to 334.
            int height = (int) Math.ceil((float)width*(float)d.getIntrinsicHeight()/(float)d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
