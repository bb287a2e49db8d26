// Stand-in for SwipeBackLayout (me.imid.swipebacklayout), not served: dragging a screen from its left edge to
// the right closes it. Helper, layout and Utils have the library's method names.
package me.imid.swipebacklayout.lib.app;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public interface SwipeBackActivityBase {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();
}
