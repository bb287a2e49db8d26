/*
 * Connects CodeScanResultBookActivity to its layout. It finds the back text, the title, the
 * header, the book RecyclerView and the loading view by id and stores them in the activity's
 * fields. The back text gets a debouncing click listener that calls onViewClicked. unbind sets all
 * five fields to null and removes the listener, and it can run only once.
 */
package com.pelbelor.xxxx.aphone.common.activity;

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
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class CodeScanResultBookActivity_ViewBinding implements Unbinder {
  private CodeScanResultBookActivity target;

  private View tvBackView;

  @UiThread
  public CodeScanResultBookActivity_ViewBinding(CodeScanResultBookActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeScanResultBookActivity_ViewBinding(final CodeScanResultBookActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is found once and then cast. That single view is used as the typed field, as
    // the click target, and as the reference unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these lookups is required, so an id missing from the layout or a view of the wrong
    // type throws at bind time, not later on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.bookRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_recyclerView, "field 'bookRecyclerView'", RecyclerView.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RequestLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeScanResultBookActivity target = this.target;
    // Setting the target to null first makes any second call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.bookRecyclerView = null;
    target.mRlLoading = null;

    // The listener is removed so the anonymous class stops holding a reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
