/*
 * Looks up four views of the homework screen by id under a given root, stores them in the
 * activity's fields, and clears those fields again on unbind. Build it only after the activity's
 * layout is set, because each lookup is required and throws if its view is missing.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelbelor.xxxx.aphone.R;

/**
 * Binds HomeworkActivity's views by id, as ButterKnife's processor writes it.
 */
public class HomeworkActivity_ViewBinding implements Unbinder {
  private HomeworkActivity target;

  @UiThread
  public HomeworkActivity_ViewBinding(HomeworkActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkActivity_ViewBinding(final HomeworkActivity target, View source) {
    this.target = target;

    target.mRvHomework = Utils.findRequiredViewAsType(source, R.id.rv_homework, "field 'mRvHomework'", RecyclerView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mRvHomework = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_gold = null;
  }
}
