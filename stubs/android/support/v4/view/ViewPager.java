// Stand-in for the support library's ViewPager (android.support.v4.view), which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel, built against the support library) uses: the androidx ViewPager
// already in the build does the work.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
