/*
 * Binds DictionaryHomeActivity's view fields from a root view and sends clicks on the back button,
 * search frame and more icon to onViewClicked through debouncing listeners. The constructor looks
 * up each required view by id; a missing view or one of the wrong type throws. It keeps the three
 * clickable views so unbind can detach their listeners. unbind nulls every bound field and may run
 * only once.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class DictionaryHomeActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which marks the bindings as cleared.
   */
  private DictionaryHomeActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewTvBack;

  private View viewIvTypeMore;

  private View viewSearchEditFrame;

  @UiThread
  public DictionaryHomeActivity_ViewBinding(DictionaryHomeActivity target) {
    // The window's decor view is used as the root, so this constructor only finds views after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictionaryHomeActivity_ViewBinding(final DictionaryHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // The debouncing listener ignores a repeat click that arrives right after one already handled,
    // so one tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_type_tips, "field 'tvTypeTips'", TextView.class);
    target.categoryEnglish = Utils.findRequiredViewAsType(source, R.id.category_english, "field 'categoryEnglish'", RadioButton.class);
    target.categoryChinese = Utils.findRequiredViewAsType(source, R.id.category_chinese, "field 'categoryChinese'", RadioButton.class);
    target.categoryGroup = Utils.findRequiredViewAsType(source, R.id.category_group, "field 'categoryGroup'", RadioGroup.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvSearchEdit = Utils.findRequiredViewAsType(source, R.id.tv_search_edit, "field 'tvSearchEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_edit_frame, "field 'searchEditFrame' and method 'onViewClicked'");
    target.searchEditFrame = Utils.castView(view, R.id.search_edit_frame, "field 'searchEditFrame'", LinearLayout.class);
    viewSearchEditFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.categoryRecycleView = Utils.findRequiredViewAsType(source, R.id.category_recycleView, "field 'categoryRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_type_more, "field 'ivTypeMore' and method 'onViewClicked'");
    target.ivTypeMore = Utils.castView(view, R.id.iv_type_more, "field 'ivTypeMore'", ImageView.class);
    viewIvTypeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RequestLoadingView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryHomeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTypeTips = null;
    target.categoryEnglish = null;
    target.categoryChinese = null;
    target.categoryGroup = null;
    target.rlTitle = null;
    target.tvSearchEdit = null;
    target.searchEditFrame = null;
    target.categoryRecycleView = null;
    target.ivTypeMore = null;
    target.mRlLoading = null;
    target.tvTitle = null;

    // Detaching the listeners releases their captured reference to the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewSearchEditFrame.setOnClickListener(null);
    viewSearchEditFrame = null;
    viewIvTypeMore.setOnClickListener(null);
    viewIvTypeMore = null;
  }
}
