/*
 * Looks up each bound view by resource id and stores it in the matching field of
 * MySpaceBGActivity. It also attaches a click listener to the back view that forwards to
 * onViewClicked. Each lookup fails if the view is missing or has the wrong type, and the
 * description string names the field in the error. unbind undoes the work: it nulls every field
 * and detaches the listener. A second call to unbind throws, because the first call clears target.
 */
package com.pelbelor.xxxx.aphone.summer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class MySpaceBGActivity_ViewBinding implements Unbinder {
  private MySpaceBGActivity target;

  /**
   * Kept separately so unbind can still detach the listener after the activity's tvBack field has
   * been nulled.
   */
  private View backView;

  @UiThread
  public MySpaceBGActivity_ViewBinding(MySpaceBGActivity target) {
    // Searches the window's decor view, so the content view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpaceBGActivity_ViewBinding(final MySpaceBGActivity target, View source) {
    this.target = target;

    View view;
    target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RecyclerView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RequestLoadingView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Looked up once as a plain View and then cast, so the field and the listener refer to the
    // same instance.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", android.widget.TextView.class);
    backView = view;
    // Filters out repeated clicks in quick succession, so finish is not reached twice from one
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpaceBGActivity target = this.target;
    // A non-null target shows the bindings are still live. Clearing it below is what makes a
    // second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBg = null;
    target.lottieAnimationView = null;
    target.ivIcon = null;
    target.tvTip = null;
    target.tvRetry = null;
    target.llEmpty = null;
    target.tvLoading = null;
    target.llLoading = null;
    target.rlLoading = null;
    target.smartRefreshLayout = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.rlTitle = null;

    // Detaching the listener leaves the view with no reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
