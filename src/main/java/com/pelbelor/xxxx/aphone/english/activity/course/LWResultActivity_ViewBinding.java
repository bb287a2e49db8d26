/*
 * Wires LWResultActivity's view fields to the views in its layout and sends taps on five of them
 * to onViewClicked. The constructor looks up each view by id, casting where a field has a narrower
 * type, keeps the five clickable views, and gives each a debouncing listener. unbind reverses this
 * by clearing the fields and listeners, and may run only once per binding.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbelor.xxxx.aphone.R;

public class LWResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LWResultActivity target;

  /**
   * Kept only so that unbind can detach their listeners after the activity fields are cleared.
   */
  private View backView;
  private View reStartView;
  private View photoCheckView;
  private View homeworkReStartView;
  private View homeworkPhotoView;

  @UiThread
  public LWResultActivity_ViewBinding(LWResultActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LWResultActivity_ViewBinding(final LWResultActivity target, View source) {
    this.target = target;

    // findRequiredView and its typed forms throw when the id is missing under source, so the
    // layout must contain every bound id. Each description string is used only in that error
    // message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.topWhite = Utils.findRequiredView(source, R.id.top_white, "field 'topWhite'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    View view;
    // Clickable views are found untyped and then cast, so the same view can also be kept in a
    // plain View field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap does not
    // run onViewClicked twice, for example opening the start screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_re_start, "field 'tvReStart' and method 'onViewClicked'");
    target.tvReStart = Utils.castView(view, R.id.tv_re_start, "field 'tvReStart'", TextView.class);
    reStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_check, "field 'tvPhotoCheck' and method 'onViewClicked'");
    target.tvPhotoCheck = Utils.castView(view, R.id.tv_photo_check, "field 'tvPhotoCheck'", TextView.class);
    photoCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homework_re_start, "field 'tvHomeworkReStart' and method 'onViewClicked'");
    target.tvHomeworkReStart = Utils.castView(view, R.id.tv_homework_re_start, "field 'tvHomeworkReStart'", TextView.class);
    homeworkReStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homework_photo, "field 'tvHomeworkPhoto' and method 'onViewClicked'");
    target.tvHomeworkPhoto = Utils.castView(view, R.id.tv_homework_photo, "field 'tvHomeworkPhoto'", TextView.class);
    homeworkPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llNormalBts = Utils.findRequiredViewAsType(source, R.id.ll_normal_bts, "field 'llNormalBts'", LinearLayout.class);
    target.llHomeworkBts = Utils.findRequiredViewAsType(source, R.id.ll_homework_bts, "field 'llHomeworkBts'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LWResultActivity target = this.target;
    // A second call throws here instead of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.topWhite = null;
    target.appBarLayout = null;
    target.rvList = null;
    target.coordinator = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvReStart = null;
    target.tvPhotoCheck = null;
    target.tvHomeworkReStart = null;
    target.tvHomeworkPhoto = null;
    target.rlRoot = null;
    target.llNormalBts = null;
    target.llHomeworkBts = null;

    // The listeners refer to the activity through target, so removing them lets the activity be
    // freed; each view field is then nulled.
    backView.setOnClickListener(null);
    backView = null;
    reStartView.setOnClickListener(null);
    reStartView = null;
    photoCheckView.setOnClickListener(null);
    photoCheckView = null;
    homeworkReStartView.setOnClickListener(null);
    homeworkReStartView = null;
    homeworkPhotoView.setOnClickListener(null);
    homeworkPhotoView = null;
  }
}
