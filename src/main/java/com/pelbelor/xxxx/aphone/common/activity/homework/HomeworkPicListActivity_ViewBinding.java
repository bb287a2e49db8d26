/*
 * Binds the picture list screen's views. Each id is looked up in a root view, the view is stored
 * in the activity's matching field, and taps on the back and submit views go to the activity's
 * onViewClicked. All binding happens in the constructor. unbind reverses it and may run only once:
 * a second call finds the target already cleared and throws. The one-argument constructor searches
 * the window's decor view, so it works only after the activity's content view is set.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class HomeworkPicListActivity_ViewBinding implements Unbinder {
  private HomeworkPicListActivity target;

  private View viewTvBack;

  private View viewTvSubmit;

  @UiThread
  public HomeworkPicListActivity_ViewBinding(HomeworkPicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkPicListActivity_ViewBinding(final HomeworkPicListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Kept so unbind can detach the listener without going through the activity's field, which
    // unbind clears first.
    viewTvBack = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_pics, "field 'rvPics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target before anything else makes a repeated unbind fail at once instead
    // of clearing twice.
    HomeworkPicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.rvPics = null;
    target.tvSubmit = null;
    target.tvCount = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
