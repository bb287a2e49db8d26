// Stand-in for the com.gallelio reader library's LeftDialog, not in this build: a BaseComDialog whose
// window sits at the start edge, sized by the subclass (getWidth in dp, or a LayoutParams constant).
package com.gallelio.ui.base;

import android.view.Gravity;
import android.view.View;

public abstract class LeftDialog extends BaseComDialog {

    public abstract int getWidth();

    public abstract int getHeight();

    // Subclasses make their view in onCreateView themselves; BaseComDialog's layout hooks go unused.
    @Override
    public int intLayoutId() {
        return 0;
    }

    @Override
    public void bindView(View view) {
    }

    @Override
    public int getGravity() {
        return Gravity.START | Gravity.TOP;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(toPixels(getWidth()), toPixels(getHeight()));
        }
    }

    private int toPixels(int size) {
        return size > 0 ? Math.round(size * getResources().getDisplayMetrics().density) : size;
    }
}
