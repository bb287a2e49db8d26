/*
 * Binds DubHomeActivity's views by id into its fields and gives the five clickable views listeners
 * that forward to the activity's click method; unbind undoes both. Clickable views are also held
 * in this class's own fields so unbind can detach their listeners after the activity's fields are
 * nulled. Every lookup is required, so the layout must be set and hold each id with a matching
 * view type.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public class DubHomeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private DubHomeActivity target;

  /**
   * Kept so unbind can remove this view's listener; the activity's own field is nulled separately.
   */
  private View viewTvBack;

  private View viewTvRight;

  private View viewTvAllDub;

  private View viewTvDubContinue;

  private View viewLlDubMore;

  @UiThread
  public DubHomeActivity_ViewBinding(DubHomeActivity target) {
    // The decor view is the window's root, so it holds the layout set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DubHomeActivity_ViewBinding(final DubHomeActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast and stored and also given the listener; the description
    // names both field and method for any error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'click'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    viewTvBack = view;
    // ButterKnife's debouncing listener ignores a click that comes while an earlier one is still
    // being debounced, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_dub, "field 'tv_all_dub' and method 'click'");
    target.tv_all_dub = Utils.castView(view, R.id.tv_all_dub, "field 'tv_all_dub'", TextView.class);
    viewTvAllDub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.ll_last_dub = Utils.findRequiredViewAsType(source, R.id.ll_last_dub, "field 'll_last_dub'", LinearLayout.class);
    target.iv_last_cover = Utils.findRequiredViewAsType(source, R.id.iv_last_cover, "field 'iv_last_cover'", CustomRoundAngleImageView.class);
    target.tv_last_dub_title = Utils.findRequiredViewAsType(source, R.id.tv_last_dub_title, "field 'tv_last_dub_title'", TextView.class);
    // DubHomeActivity.loadLastDub later replaces this listener with its own whenever a record
    // exists.
    view = Utils.findRequiredView(source, R.id.tv_dub_continue, "field 'tv_dub_continue' and method 'click'");
    target.tv_dub_continue = Utils.castView(view, R.id.tv_dub_continue, "field 'tv_dub_continue'", android.widget.TextView.class);
    viewTvDubContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dub_more, "field 'll_dub_more' and method 'click'");
    target.ll_dub_more = Utils.castView(view, R.id.ll_dub_more, "field 'll_dub_more'", LinearLayout.class);
    viewLlDubMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_tabbox = Utils.findRequiredViewAsType(source, R.id.ll_tabbox, "field 'll_tabbox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DubHomeActivity target = this.target;
    // A second unbind finds target null and throws, so unbind must run exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_all_dub = null;
    target.ll_last_dub = null;
    target.iv_last_cover = null;
    target.tv_last_dub_title = null;
    target.tv_dub_continue = null;
    target.ll_dub_more = null;
    target.view_pager = null;
    target.ll_tabbox = null;

    // Detaching the listeners drops the anonymous classes' references to the activity along with
    // the view fields.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvAllDub.setOnClickListener(null);
    viewTvAllDub = null;
    viewTvDubContinue.setOnClickListener(null);
    viewTvDubContinue = null;
    viewLlDubMore.setOnClickListener(null);
    viewLlDubMore = null;
  }
}
