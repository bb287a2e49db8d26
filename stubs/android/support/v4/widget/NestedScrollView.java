// Stand-in for the support library's NestedScrollView (android.support.v4.widget), which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel, built against the support library) uses: the androidx NestedScrollView
// already in the build does the work.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
