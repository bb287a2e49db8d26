/*
 * Plain View holding a zero-filled two-int array; getOldLocation returns that same array, so
 * writes made by callers persist.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.view.View;

class PhHookTemView extends View {
    private int[] oldLocation = new int[2];

    public PhHookTemView(Context context) {
        super(context);
    }

    public int[] getOldLocation() {
        return oldLocation;
    }
}
