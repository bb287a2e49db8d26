/*
 * Binds HomeworkPicDetailActivity's annotated fields, including the ViewPager and the page
 * counter, to its layout, and sends taps on tv_back to onViewClicked. Each lookup stops with an
 * error if the id is missing or holds a view of another type. unbind nulls those fields, detaches
 * the click listener and throws if called a second time.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class HomeworkPicDetailActivity_ViewBinding implements Unbinder {
  private HomeworkPicDetailActivity target;

  private View tvBackView;

  @UiThread
  public HomeworkPicDetailActivity_ViewBinding(HomeworkPicDetailActivity target) {
    // Without an explicit root view, the lookup searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkPicDetailActivity_ViewBinding(final HomeworkPicDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so an error about a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkPicDetailActivity target = this.target;
    // A repeated unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.vpContainer = null;
    target.tvOrder = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
