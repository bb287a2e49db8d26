// Stand-in for the support library's FastOutSlowInInterpolator (android.support.v4.view.animation), which the served
// SmartRefreshLayout MaterialHeader (built against the support library) creates: the androidx interpolator already in
// the build does the work.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
