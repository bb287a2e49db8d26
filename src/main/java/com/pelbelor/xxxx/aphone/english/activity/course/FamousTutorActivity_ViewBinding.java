/*
 * Links FamousTutorActivity's annotated fields and its click handler to views found by id under a
 * root view, and undoes this in unbind. Building it from the activity alone uses the window's
 * decor view as the root. Each required lookup throws, naming the field, if its id is missing or
 * has the wrong type. Only the back view gets a listener, and sourceView keeps it so that unbind
 * can remove it.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class FamousTutorActivity_ViewBinding implements Unbinder {
  private FamousTutorActivity target;

  private View sourceView;

  @UiThread
  public FamousTutorActivity_ViewBinding(FamousTutorActivity target) {
    // The decor view covers the whole window, so the content must already be set or the lookups
    // will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousTutorActivity_ViewBinding(final FamousTutorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    // Kept only so unbind can detach the click listener later.
    sourceView = view;
    // The debouncing listener from ButterKnife filters rapid repeat taps before it forwards them
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FamousTutorActivity target = this.target;
    // A second unbind throws; target is cleared first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rvList = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
