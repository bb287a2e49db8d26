/*
 * Looks up each view that the activity declares with @BindView inside the given root, checks its
 * type and stores it in the activity's field; tv_back and tv_title also get a debouncing click
 * listener that forwards to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as the root, which ButterKnife.bind(this) in the activity's onCreate relies on.
 * unbind undoes this: it sets the fields to null, detaches both listeners and clears target.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.sentences;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class SentencesCreationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private SentencesCreationActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View tvBackView;
  private View tvTitleView;

  @UiThread
  public SentencesCreationActivity_ViewBinding(SentencesCreationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SentencesCreationActivity_ViewBinding(final SentencesCreationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_back is absent from the root; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores further clicks until its re-enable is posted to the main
    // thread, so a double tap in one frame calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Finds and casts in one step, throwing if the view is missing or has a different type.
    target.tvTitleNumber = Utils.findRequiredViewAsType(source, R.id.tv_title_number, "field 'tvTitleNumber'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rvCreation = Utils.findRequiredViewAsType(source, R.id.rv_creation, "field 'rvCreation'", RecyclerView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RequestLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentencesCreationActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvTitleNumber = null;
    target.rlHead = null;
    target.rvCreation = null;
    target.lottieAnimationView = null;
    target.ivIcon = null;
    target.llEmpty = null;
    target.llLoading = null;
    target.rlLoading = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
