/*
 * Image view subclass with no added behaviour. Its three constructors pass context, attributes and
 * default style to PPTImageView, so it can be built in code or from layout XML.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.util.AttributeSet;

import com.pelbelor.courseware.PPTImageView;

/**
 * 砝码
 */
public class PhMCylinder extends PPTImageView {

    public PhMCylinder(Context context) {
        super(context);
    }

    public PhMCylinder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhMCylinder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
