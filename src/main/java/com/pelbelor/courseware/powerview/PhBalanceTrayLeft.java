/*
 * Image view for the tray plate, placed by PhBalance inside a PhBalanceTrayGroup that rotates
 * around it; it keeps its own weight value with a getter and a settable change listener.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.util.AttributeSet;

import com.pelbelor.courseware.PPTImageView;

public class PhBalanceTrayLeft extends PPTImageView {

    public PhBalanceTrayLeft(Context context) {
        super(context);
    }

    public PhBalanceTrayLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhBalanceTrayLeft(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float weight;
    public float getWeight() {
        return weight;
    }

    private TrayChangeListener listener;
    public void setListener(TrayChangeListener listener) {
        this.listener = listener;
    }

}
