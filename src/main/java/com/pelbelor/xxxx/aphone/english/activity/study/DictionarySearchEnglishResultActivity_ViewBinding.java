/*
 * Binds the activity's annotated fields to views found in its window or in a given root, and wires
 * the exit text and search frame to onViewClicked through DebouncingOnClickListener. unbind
 * reverses this by clearing the fields and detaching both listeners, and it may run only once per
 * binding.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class DictionarySearchEnglishResultActivity_ViewBinding implements Unbinder {
  private DictionarySearchEnglishResultActivity target;

  private View viewTvExit;

  private View viewFrameSearch;

  @UiThread
  public DictionarySearchEnglishResultActivity_ViewBinding(DictionarySearchEnglishResultActivity target) {
    // Uses the window's decor view as the root, so it finds the views only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictionarySearchEnglishResultActivity_ViewBinding(final DictionarySearchEnglishResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing from the layout, naming the field in
    // the message. The two clickable views are also kept in fields so unbind can detach them.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'searchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    viewTvExit = view;
    // The debouncing listener ignores a second click that comes straight after the first, so a
    // quick double tap does not close the page or open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_search, "field 'frameSearch' and method 'onViewClicked'");
    target.frameSearch = Utils.castView(view, R.id.frame_search, "field 'frameSearch'", FrameLayout.class);
    viewFrameSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.expandedImageView = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'expandedImageView'", ImageView.class);
    target.expandedBg = Utils.findRequiredView(source, R.id.iv_big_bg, "field 'expandedBg'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionarySearchEnglishResultActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.tvExit = null;
    target.frameSearch = null;
    target.searchRecyclerView = null;
    target.expandedImageView = null;
    target.expandedBg = null;
    target.mContainer = null;

    // Detaching the listeners drops their reference to the activity, after the view fields have
    // been cleared.
    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
    viewFrameSearch.setOnClickListener(null);
    viewFrameSearch = null;
  }
}
