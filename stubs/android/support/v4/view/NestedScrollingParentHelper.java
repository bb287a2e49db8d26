// Stand-in for the support library's NestedScrollingParentHelper (android.support.v4.view), which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel, built against the support library) uses: the androidx NestedScrollingParentHelper
// already in the build does the work.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
