// Stand-in for the support library's ViewCompat (android.support.v4.view), which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel, built against the support library) uses: the androidx ViewCompat
// already in the build does the work.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
