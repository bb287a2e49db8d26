/*
 * FrameLayout subclass with no added behaviour. Its three constructors forward to FrameLayout's
 * matching constructors, so it can be built in code or inflated from XML.
 */
package com.pelbelor.courseware.filtervideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 承载滤镜视频画面（EPlayerView）的容器。
 */
public class MovieWrapperView extends FrameLayout {
    public MovieWrapperView(Context context) {
        super(context);
    }

    public MovieWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieWrapperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
