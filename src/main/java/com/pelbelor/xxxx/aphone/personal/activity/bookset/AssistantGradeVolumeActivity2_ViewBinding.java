/*
 * Connects the activity's annotated fields to views found by id and routes taps on the back and
 * commit buttons to onViewClicked. The constructor does every lookup at once; when only the
 * activity is given, it starts from the decor view. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind nulls every bound field and the target, and a second
 * call throws.
 */
package com.pelbelor.xxxx.aphone.personal.activity.bookset;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

/**
 * Holds the activity until unbind clears it; that null also marks the bindings as cleared.
 */
public class AssistantGradeVolumeActivity2_ViewBinding implements Unbinder {
  private AssistantGradeVolumeActivity2 target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View backView;

  private View commitView;

  /**
   * Searches from the window's decor view, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  @UiThread
  public AssistantGradeVolumeActivity2_ViewBinding(AssistantGradeVolumeActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantGradeVolumeActivity2_ViewBinding(final AssistantGradeVolumeActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method description when the layout lacks
    // the id, and castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive together, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each remaining view is looked up and cast in one step; a missing id or wrong type stops
    // binding with the field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.flGrade = Utils.findRequiredViewAsType(source, R.id.fl_grade, "field 'flGrade'", TagFlowLayout.class);
    target.flVolume = Utils.findRequiredViewAsType(source, R.id.fl_volume, "field 'flVolume'", TagFlowLayout.class);
    target.tv_edition = Utils.findRequiredViewAsType(source, R.id.tv_edition, "field 'tv_edition'", TextView.class);
    target.flEdition = Utils.findRequiredViewAsType(source, R.id.fl_edition, "field 'flEdition'", TagFlowLayout.class);
    target.flClassify = Utils.findRequiredViewAsType(source, R.id.fl_classify, "field 'flClassify'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // Commit gets the same debounced routing as back; onViewClicked tells the two apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RequestLoadingView.class);
    target.tv_classify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tv_classify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistantGradeVolumeActivity2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field set in the constructor is nulled, so the activity keeps no view references after
    // unbinding.
    target.tvBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.flGrade = null;
    target.flVolume = null;
    target.tv_edition = null;
    target.flEdition = null;
    target.flClassify = null;
    target.tvCommit = null;
    target.lottieAnimationView = null;
    target.ivIcon = null;
    target.tvTip = null;
    target.tvRetry = null;
    target.llEmpty = null;
    target.tvLoading = null;
    target.llLoading = null;
    target.rlLoading = null;
    target.tv_classify = null;

    // Removing the listeners drops the anonymous listeners that hold the activity as target.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
