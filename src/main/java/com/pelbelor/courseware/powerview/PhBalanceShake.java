/*
 * Container that PhBalance rotates to tilt the beam, so the rider, nuts and trays tilt with it;
 * turning off child clipping lets rotated or overhanging children draw outside its bounds.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhBalanceShake extends FrameLayout {
    public PhBalanceShake(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        setClipChildren(false);
    }

    public PhBalanceShake(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhBalanceShake(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
