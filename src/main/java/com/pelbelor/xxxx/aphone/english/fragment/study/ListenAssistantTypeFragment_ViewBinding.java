/*
 * Binds ListenAssistantTypeFragment's annotated fields to views found under a source view, and
 * sends clicks on back and commit to its onViewClicked. The constructor fills five fields and
 * keeps the two clickable views, which unbind later clears along with the fields.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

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

public class ListenAssistantTypeFragment_ViewBinding implements Unbinder {

  private ListenAssistantTypeFragment target;

  private View backView;

  private View commitView;

  @UiThread
  public ListenAssistantTypeFragment_ViewBinding(final ListenAssistantTypeFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field and method in this description when the id
    // is not in the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Kept so unbind can detach this view's click listener.
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rvAssistantMore = Utils.findRequiredViewAsType(source, R.id.rv_assistant_more, "field 'rvAssistantMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenAssistantTypeFragment target = this.target;
    // target serves as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.rlHead = null;
    target.rvAssistantMore = null;

    // Removing the listeners means the views no longer refer, through them, to the fragment's
    // onViewClicked.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
