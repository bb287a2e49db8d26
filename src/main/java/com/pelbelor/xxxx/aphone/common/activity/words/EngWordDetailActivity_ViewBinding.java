/*
 * Binds EngWordDetailActivity's views for ButterKnife. The constructor finds each view in source
 * and assigns it to the activity's fields, and it routes clicks on both navigation TextViews
 * through a debouncing listener to onViewClicked. unbind nulls those fields and detaches the
 * listeners.
 */
package com.pelbelor.xxxx.aphone.common.activity.words;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.pelbelor.xxxx.aphone.R;

public class EngWordDetailActivity_ViewBinding implements Unbinder {
  private EngWordDetailActivity target;

  private View viewWordPre;

  private View viewWordNext;

  @UiThread
  public EngWordDetailActivity_ViewBinding(EngWordDetailActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngWordDetailActivity_ViewBinding(final EngWordDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.flexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_layout, "field 'flexBoxLayout'", FlexboxLayout.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'viewContainer'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_word_pre, "field 'tvWordPre' and method 'onViewClicked'");
    target.tvWordPre = Utils.castView(view, R.id.tv_word_pre, "field 'tvWordPre'", TextView.class);
    viewWordPre = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap moves the word index only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_next, "field 'tvWordNext' and method 'onViewClicked'");
    target.tvWordNext = Utils.castView(view, R.id.tv_word_next, "field 'tvWordNext'", TextView.class);
    viewWordNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", LinearLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EngWordDetailActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.flexBoxLayout = null;
    target.viewContainer = null;
    target.nestedScrollView = null;
    target.tvWordPre = null;
    target.tvWordNext = null;
    target.viewBottom = null;
    target.imgView = null;

    // Clearing the listeners removes the views' references to the activity through the anonymous
    // listeners.
    viewWordPre.setOnClickListener(null);
    viewWordPre = null;
    viewWordNext.setOnClickListener(null);
    viewWordNext = null;
  }
}
