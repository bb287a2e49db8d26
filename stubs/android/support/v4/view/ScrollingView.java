// Stand-in for the support library's ScrollingView (android.support.v4.view), which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel, built against the support library) uses: the androidx ScrollingView
// already in the build does the work.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
