/*
 * Looks up the AiVideoExampleActivity's views by id, casts them and stores them in its fields, and
 * sends clicks on the video frame to onViewClicked through a debouncing listener; unbind later
 * undoes this and works only once.
 */
package com.pelbelor.xxxx.aphone.english.activity.ai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ai.CustomVideoView;

/**
 * Clears every view field it sets on the activity and detaches the click listener from the
 * video frame.
 */
public class AiVideoExampleActivity_ViewBinding implements Unbinder {
  private AiVideoExampleActivity target;

  /**
   * Kept only so unbind can remove the click listener placed on the frame.
   */
  private View videoFrameView;

  @UiThread
  public AiVideoExampleActivity_ViewBinding(AiVideoExampleActivity target) {
    // The window's decor view is the search root, so any id in the activity's whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiVideoExampleActivity_ViewBinding(final AiVideoExampleActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", CustomVideoView.class);
    // The frame is looked up untyped first because the same view is both cast into a field and
    // given the click listener below.
    view = Utils.findRequiredView(source, R.id.fl_videoview, "field 'mFlVideoview' and method 'onViewClicked'");
    target.mFlVideoview = Utils.castView(view, R.id.fl_videoview, "field 'mFlVideoview'", FrameLayout.class);
    videoFrameView = view;
    target.mFlGif = Utils.findRequiredViewAsType(source, R.id.fl_gif, "field 'mFlGif'", FrameLayout.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countDown, "field 'mTvCountDown'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.gif_loading, "field 'loading'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiVideoExampleActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.mFlVideoview = null;
    target.mFlGif = null;
    target.mTvCountDown = null;
    target.loading = null;

    videoFrameView.setOnClickListener(null);
    videoFrameView = null;
  }
}
