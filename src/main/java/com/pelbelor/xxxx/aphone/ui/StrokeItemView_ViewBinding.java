/*
 * Binds each StrokeItemView view field to the child with the matching id, and clears those fields
 * again on unbind. Construction looks up every view under a source root, which defaults to the
 * target itself. It fails if any id is missing or the view has a different type.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

public class StrokeItemView_ViewBinding implements Unbinder {
  private StrokeItemView target;

  @UiThread
  public StrokeItemView_ViewBinding(StrokeItemView target) {
    // The single-argument form uses the item view as its own root, matching how StrokeItemView
    // inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public StrokeItemView_ViewBinding(StrokeItemView target, View source) {
    this.target = target;

    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is nulled first. The fields are then nulled so the
    // view's children are no longer reachable through them.
    StrokeItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieView = null;
    target.llTop = null;
    target.tvBottom = null;
    target.ivBottom = null;
    target.llBottom = null;
    target.rlItem = null;
    target.flRight = null;
    target.ivRight = null;
  }
}
