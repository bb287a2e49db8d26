// Stand-in for SwipeBackLayout (me.imid.swipebacklayout), not served: dragging a screen from its left edge to
// the right closes it. Helper and layout keep the one-letter method names their caller uses.
package me.imid.swipebacklayout.lib.app;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public interface SwipeBackActivityBase {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();
}
