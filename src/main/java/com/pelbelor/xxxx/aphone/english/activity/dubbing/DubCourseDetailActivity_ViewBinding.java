/*
 * Wires the detail activity's three sort and filter labels into its fields and sends taps on them,
 * and on the back label, to onViewClicked; unbind undoes both the fields and the listeners.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class DubCourseDetailActivity_ViewBinding implements Unbinder {
  private DubCourseDetailActivity target;

  private View tvNewView;
  private View tvHotView;
  private View tvFilterView;
  private View backView;

  @UiThread
  public DubCourseDetailActivity_ViewBinding(DubCourseDetailActivity target) {
    // The one-argument form binds against the activity window's decor view, so the layout must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DubCourseDetailActivity_ViewBinding(final DubCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required view must exist under source; its message names the field and method that need
    // it.
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.findRequiredViewAsType(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.findRequiredViewAsType(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.findRequiredViewAsType(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back label gets only the click route; no field is set for it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DubCourseDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNew = null;
    target.tvHot = null;
    target.tvFilter = null;

    // The listeners are removed so these views no longer hold the activity after unbinding.
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
