/*
 * Watches the decor view's visible height on every global layout. When that height shrinks or
 * grows by more than 200 pixels, it tells a listener and reports the change as the keyboard
 * height.
 */
package com.pelbelor.xxxx.aphone.chinese.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {
  private View decorView;
  /**
   * Holds the baseline visible height. A value of 0 means unset, so the first layout only records
   * it.
   */
  int lastHeight;
  private KeyboardHeightListener listener;

  public SoftKeyboardWatcher(Activity activity) {
    this.decorView = activity.getWindow().getDecorView();
    this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        Rect visibleRect = new Rect();
        SoftKeyboardWatcher.this.decorView.getWindowVisibleDisplayFrame(visibleRect);
        int currentHeight = visibleRect.height();
        if (lastHeight == 0) {
          lastHeight = currentHeight;
          return;
        }
        if (lastHeight == currentHeight) {
          return;
        }
        // Changes of 200 or less keep the old baseline, so they add up until one crosses it. E.g.
        // 1800 to 1000 reports opened(800) and makes 1000 the baseline, even with no listener set.
        if (lastHeight - currentHeight > 200) {
          if (listener != null)
            listener.onKeyboardOpened(lastHeight - currentHeight);
          lastHeight = currentHeight;
          return;
        }
        if (currentHeight - lastHeight > 200) {
          if (listener != null)
            listener.onKeyboardClosed(currentHeight - lastHeight);
          lastHeight = currentHeight;
        }
      }
    });
  }

  private void setListener(KeyboardHeightListener keyboardHeightListener) {
    this.listener = keyboardHeightListener;
  }

  public void setKeyboardHeightListener(KeyboardHeightListener listener){
    setListener(listener);
  }

  public interface KeyboardHeightListener {
    void onKeyboardClosed(int keyboardHeight);

    void onKeyboardOpened(int keyboardHeight);
  }
}
