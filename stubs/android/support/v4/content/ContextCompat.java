// Stand-in for the support library's ContextCompat (android.support.v4.content), which the served SmartRefreshLayout
// MaterialHeader (io.github.scwang90:refresh-header-material, built against the support library) calls: the
// androidx ContextCompat already in the build does the work.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
}
