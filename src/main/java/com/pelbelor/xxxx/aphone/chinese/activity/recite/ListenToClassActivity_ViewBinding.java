/*
 * Binds ListenToClassActivity's views by ID, routes taps on back, play and read to its
 * onViewClicked, and undoes all of it in unbind. The constructor looks up each required view under
 * source, assigns the activity's fields and attaches a debouncing click listener to the three
 * clickable views. It keeps those views so unbind can detach the listeners. unbind nulls the
 * activity's view fields and may run only once.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.recite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.recite_article_lib.SentenceTextView;
import com.pelbelor.xxxx.aphone.R;

public class ListenToClassActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already released.
   */
  private ListenToClassActivity target;

  /**
   * Click views are kept only so unbind can remove their listeners.
   */
  private View backClickView;

  private View playClickView;

  private View readClickView;

  @UiThread
  public ListenToClassActivity_ViewBinding(ListenToClassActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenToClassActivity_ViewBinding(final ListenToClassActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description when the ID is missing from the layout, and castView fails if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backClickView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one another. The activity's
    // performClick() calls pass through it too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", SentenceTextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_play, "field 'llPlay' and method 'onViewClicked'");
    target.llPlay = Utils.castView(view, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    readClickView = view;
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
    ListenToClassActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvContext = null;
    target.ivPlay = null;
    target.tvPlay = null;
    target.llPlay = null;
    target.tvRead = null;

    // Removing the listeners drops their references to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    readClickView.setOnClickListener(null);
    readClickView = null;
  }
}
