/*
 * Connects ReciteArticleHomeActivity to its layout. The constructor finds ten views by id under a
 * root view and stores them in the activity's @BindView fields. The back, go, whole-article and
 * paragraph views get click listeners that all forward to onViewClicked, where the activity
 * branches on the view id. Those four views are also kept here so unbind can remove their
 * listeners after it has nulled the activity's fields; unbind may be called only once.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.recite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class ReciteArticleHomeActivity_ViewBinding implements Unbinder {
  private ReciteArticleHomeActivity target;

  private View viewTvBack;

  private View viewReciteGo;

  private View viewRlAll;

  private View viewLlParagraph;

  @UiThread
  public ReciteArticleHomeActivity_ViewBinding(ReciteArticleHomeActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReciteArticleHomeActivity_ViewBinding(final ReciteArticleHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent; castView then
    // checks the view's class.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.tvAllCheck = Utils.findRequiredViewAsType(source, R.id.tv_all_check, "field 'tvAllCheck'", TextView.class);
    target.tvParaTitle = Utils.findRequiredViewAsType(source, R.id.tv_para_title, "field 'tvParaTitle'", TextView.class);
    target.tvParaCheck = Utils.findRequiredViewAsType(source, R.id.tv_para_check, "field 'tvParaCheck'", TextView.class);
    target.paragraphRecyclerView = Utils.findRequiredViewAsType(source, R.id.paragraph_recyclerView, "field 'paragraphRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recite_go, "field 'reciteGo' and method 'onViewClicked'");
    target.reciteGo = Utils.castView(view, R.id.recite_go, "field 'reciteGo'", TextView.class);
    viewReciteGo = view;
    // While the activity has this view disabled, taps on it do not reach this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    viewRlAll = view;
    // rlAll.performClick in the activity's initData goes through this listener to select
    // whole-article mode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paragraph, "field 'llParagraph' and method 'onViewClicked'");
    target.llParagraph = Utils.castView(view, R.id.ll_paragraph, "field 'llParagraph'", LinearLayout.class);
    viewLlParagraph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteArticleHomeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvAllTitle = null;
    target.tvAllCheck = null;
    target.tvParaTitle = null;
    target.tvParaCheck = null;
    target.paragraphRecyclerView = null;
    target.reciteGo = null;
    target.rlAll = null;
    target.llParagraph = null;

    // Detaching the listeners releases the captured target, so these views stop holding the
    // activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewReciteGo.setOnClickListener(null);
    viewReciteGo = null;
    viewRlAll.setOnClickListener(null);
    viewRlAll = null;
    viewLlParagraph.setOnClickListener(null);
    viewLlParagraph = null;
  }
}
