// Stand-in for XMarqueeView (com.stx.xmarqueeview), jitpack only: a flipper that shows the adapter's rows one
// after another.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

public class XMarqueeView extends ViewFlipper {

    public XMarqueeView(Context context) {
        super(context);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one row a turn, turning every three seconds while there is more than one. */
    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = adapter.onCreateView(this);
            adapter.onBindView(this, row, i);
            addView(row);
        }
        setFlipInterval(3000);
        if (adapter.getItemCount() > 1) {
            startFlipping();
        }
    }
}
