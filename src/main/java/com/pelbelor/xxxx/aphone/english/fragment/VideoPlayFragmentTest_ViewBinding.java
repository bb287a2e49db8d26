/*
 * Connects the three @BindView fields of VideoPlayFragmentTest to views in the inflated layout and
 * clears them again on unbind. ButterKnife.bind in the fragment's onCreateView returns an instance
 * of it, which the fragment keeps as its unbinder.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiao.zhlvideoplayer.NiceVideoPlayer;
import com.pelbelor.tsdvideo.TsdVideoPlayView;
import com.pelbelor.xxxx.aphone.R;

public class VideoPlayFragmentTest_ViewBinding implements Unbinder {
  private VideoPlayFragmentTest target;

  @UiThread
  public VideoPlayFragmentTest_ViewBinding(VideoPlayFragmentTest target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.tsdPlayView = Utils.findRequiredViewAsType(source, R.id.tsd_play_view, "field 'tsdPlayView'", TsdVideoPlayView.class);
    target.ivFlavor = Utils.findRequiredViewAsType(source, R.id.iv_flavor, "field 'ivFlavor'", ImageView.class);
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.niceVideoPlayer, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayFragmentTest target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsdPlayView = null;
    target.ivFlavor = null;
    target.niceVideoPlayer = null;
  }
}
