/*
 * Image view for the right tray that keeps a weight, starting at zero and read through getWeight,
 * and stores whatever TrayChangeListener is passed to setListener.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.util.AttributeSet;

import com.pelbelor.courseware.PPTImageView;

public class PhBalanceTrayRight extends PPTImageView {

    private float weight;

    private TrayChangeListener listener;


    {
        // The instance initializer runs ahead of every constructor body, so all three constructors
        // start with weight zero.
        weight = .0f;
    }



    public PhBalanceTrayRight(Context context) {
        super(context);
    }

    public float getWeight() {
        return weight;
    }

    public void setListener(TrayChangeListener listener) {
        this.listener = listener;
    }


    public PhBalanceTrayRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhBalanceTrayRight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
