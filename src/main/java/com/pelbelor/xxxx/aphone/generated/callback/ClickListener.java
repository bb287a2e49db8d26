/*
 * Turns a view click into a callback that also receives the id fixed at construction, so one
 * callback can serve many views and tell them apart by that id.
 */
package com.pelbelor.xxxx.aphone.generated.callback;

public final class ClickListener implements android.view.View.OnClickListener {
    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

    final ClickCallback callback;
    final int viewId;

    public ClickListener(ClickCallback callback, int viewId) {
        this.callback = callback;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View view) {
        this.callback._internalCallbackOnClick(this.viewId, view);
    }
}
