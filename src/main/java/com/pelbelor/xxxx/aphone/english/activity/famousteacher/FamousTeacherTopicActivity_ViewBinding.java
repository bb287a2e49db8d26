/*
 * Binds FamousTeacherTopicActivity's views for ButterKnife: it looks up the RecyclerView field and
 * sends tv_back clicks to onViewClicked. unbind clears both the field and the click listener, and
 * it may run only once.
 */
package com.pelbelor.xxxx.aphone.english.activity.famousteacher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class FamousTeacherTopicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings have been released.
   */
  private FamousTeacherTopicActivity target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View tvBackView;

  @UiThread
  public FamousTeacherTopicActivity_ViewBinding(FamousTeacherTopicActivity target) {
    // Searches the whole window's decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousTeacherTopicActivity_ViewBinding(final FamousTeacherTopicActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequired lookups fail when the id is missing from the view tree, with the quoted name in
    // the error.
    target.famousTeacherRecycleView = Utils.findRequiredViewAsType(source, R.id.famous_teacher_recycleView, "field 'famousTeacherRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousTeacherTopicActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.famousTeacherRecycleView = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
