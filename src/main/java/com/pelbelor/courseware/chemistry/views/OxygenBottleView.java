/*
 * An oxygen-bottle group that finds its body child by a string key, caches it, and lets touch
 * events pass through to its children. The first call to getBodyView or initData does the lookup,
 * and later calls reuse the cached view.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

/**
 * 氧气瓶
 *
 */


public class OxygenBottleView extends BaseChemistryGroup {

    private OxygenBottleBodyView oxygenBottleBodyView;

    public OxygenBottleView(Context context) {
        super(context);
    }

    @Override
    public View getBodyView() {
        // Calling initData here means the body view is found even if nothing has run initData yet.
        // The null check inside it limits the lookup to the first call.
        initData();
        return oxygenBottleBodyView;
    }

    @Override
    public void initData() {
        super.initData();
        if (oxygenBottleBodyView == null) {
            oxygenBottleBodyView = (OxygenBottleBodyView) getTargetFuncView("expChOxygenCylinderoxygenCylinder");
        }
    }

    public OxygenBottleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OxygenBottleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OxygenBottleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 不拦截事件，交给子控件来处理触屏事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
