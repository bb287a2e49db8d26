/*
 * Connects EnglishFragment's annotated fields and its onViewClicked handler to views in the
 * inflated layout. The constructor looks up each view and assigns it to the fragment. The VIP and
 * message icons are required lookups; the title, tab layout and pager are optional lookups that
 * may stay null. unbind nulls those fields and detaches the click listeners, and it can succeed
 * only once per binding.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelbelor.xxxx.aphone.R;

public class EnglishFragment_ViewBinding implements Unbinder {
  private EnglishFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View ivVipView;
  private View ivMsgView;

  @UiThread
  public EnglishFragment_ViewBinding(final EnglishFragment target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findOptionalViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // findRequiredView throws if the id is missing from the layout. findOptionalViewAsType instead
    // returns null for a missing id.
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards the
    // clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.ivVip = null;
    target.ivMsg = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
  }
}
