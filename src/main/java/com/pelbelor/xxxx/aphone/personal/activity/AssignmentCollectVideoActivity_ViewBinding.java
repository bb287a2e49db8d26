/*
 * Binds the views of AssignmentCollectVideoActivity's layout to that activity's fields, and clears
 * them again. The one-argument constructor searches the window's decor view. The two-argument one
 * searches any given root, and each lookup fails if the id is absent or the view has another type,
 * naming the quoted field in the error. unbind may run only once per binding, after which every
 * bound field on the activity is null.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.refresh.autoload.PullableListView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class AssignmentCollectVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private AssignmentCollectVideoActivity target;

  @UiThread
  public AssignmentCollectVideoActivity_ViewBinding(AssignmentCollectVideoActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignmentCollectVideoActivity_ViewBinding(AssignmentCollectVideoActivity target,
      View source) {
    this.target = target;

    // Each result is assigned straight into the activity's package-visible field, so these fields
    // must keep exactly these view types.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.mRlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoadingView'", RequestLoadingView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.plvVideos = Utils.findRequiredViewAsType(source, R.id.plv_videos, "field 'plvVideos'", PullableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignmentCollectVideoActivity target = this.target;
    // A second call throws instead of silently doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.ibBack = null;
    target.rlTitle = null;
    target.lottieAnimationView = null;
    target.tvTip = null;
    target.tvRetry = null;
    target.llEmpty = null;
    target.tvLoading = null;
    target.llLoading = null;
    target.mRlLoadingView = null;
    target.tvTitle = null;
    target.plvVideos = null;
  }
}
