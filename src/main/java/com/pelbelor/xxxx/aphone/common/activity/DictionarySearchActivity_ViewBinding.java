/*
 * Binds the dictionary search screen's widgets from a root view into the activity's fields, and
 * sends clicks on the clear-history and exit views to the activity's onViewClicked. The
 * constructor does every lookup at once, so the layout must already be set. unbind later clears
 * the fields and both click listeners, and it may run only once.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;

public class DictionarySearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private DictionarySearchActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewClearHistory;

  private View viewTvExit;

  @UiThread
  public DictionarySearchActivity_ViewBinding(DictionarySearchActivity target) {
    // Uses the window's decor view as the root, so each id below is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictionarySearchActivity_ViewBinding(final DictionarySearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.searchEnglish = Utils.findRequiredViewAsType(source, R.id.search_english, "field 'searchEnglish'", RadioButton.class);
    target.searchChinese = Utils.findRequiredViewAsType(source, R.id.search_chinese, "field 'searchChinese'", RadioButton.class);
    target.searchGroup = Utils.findRequiredViewAsType(source, R.id.search_group, "field 'searchGroup'", RadioGroup.class);
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.clear_history, "field 'clearHistory'", TextView.class);
    viewClearHistory = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.historyRecycleView = Utils.findRequiredViewAsType(source, R.id.history_recycleView, "field 'historyRecycleView'", RecyclerView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", RelativeLayout.class);
    target.resultRecycleView = Utils.findRequiredViewAsType(source, R.id.result_recycleView, "field 'resultRecycleView'", RecyclerView.class);
    target.searchRecommendRecycleView = Utils.findRequiredViewAsType(source, R.id.search_recommend_recycleView, "field 'searchRecommendRecycleView'", RecyclerView.class);
    target.searchRecommendLayout = Utils.findRequiredViewAsType(source, R.id.search_recommend_layout, "field 'searchRecommendLayout'", RelativeLayout.class);
    // The exit view gets no field, only a click handler that shares onViewClicked with
    // clear-history, so that method must tell the two apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    viewTvExit = view;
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
    DictionarySearchActivity target = this.target;
    // Reading and clearing target first makes a second call fail at once instead of clearing
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEnglish = null;
    target.searchChinese = null;
    target.searchGroup = null;
    target.clearHistory = null;
    target.historyRecycleView = null;
    target.searchEdit = null;
    target.historyLayout = null;
    target.resultRecycleView = null;
    target.searchRecommendRecycleView = null;
    target.searchRecommendLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
  }
}
