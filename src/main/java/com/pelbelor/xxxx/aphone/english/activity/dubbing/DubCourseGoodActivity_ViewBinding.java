/*
 * Looks up the views of DubCourseGoodActivity's layout by resource id and stores them in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root it is given. Every
 * lookup is required, so the binding must be made after the content view is set and while each id
 * is present with the expected view type.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class DubCourseGoodActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; null after unbind, which marks the binding as
   * cleared.
   */
  private DubCourseGoodActivity target;

  @UiThread
  public DubCourseGoodActivity_ViewBinding(DubCourseGoodActivity target) {
    // The decor view is the window's root, so it contains whatever layout setContentView
    // installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DubCourseGoodActivity_ViewBinding(DubCourseGoodActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent from source or the view found is not the given
    // class; the quoted text names the field in that error message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvCatalog = Utils.findRequiredViewAsType(source, R.id.rv_catalog, "field 'rvCatalog'", RecyclerView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    // rl_loading is bound as a RequestLoadingView, so the layout must declare that type under this
    // id.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RequestLoadingView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DubCourseGoodActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must run exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so the binding counts as released even while the nulling below
    // runs.
    this.target = null;

    // Nulling drops the activity's references to its views so they are not held past the layout's
    // lifetime.
    target.tvBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rvCatalog = null;
    target.lottieAnimationView = null;
    target.ivIcon = null;
    target.tvTip = null;
    target.tvRetry = null;
    target.llEmpty = null;
    target.tvLoading = null;
    target.llLoading = null;
    target.rlLoading = null;
    target.smartRefreshLayout = null;
  }
}
