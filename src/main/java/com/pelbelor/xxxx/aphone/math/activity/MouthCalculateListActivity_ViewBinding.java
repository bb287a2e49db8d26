/*
 * Binds MouthCalculateListActivity's views. The constructor looks up each required view by id
 * under a root view, casts it to the field's type and stores it in the activity's fields. Three of
 * those views (tv_book, iv_back, tv_print) also get click listeners that all call the activity's
 * onViewClicked, and are kept here so their listeners can be detached later. unbind nulls every
 * bound field and listener, and a second call throws.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbelor.xxxx.aphone.R;

public class MouthCalculateListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MouthCalculateListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvBookView;

  private View ivBackView;

  private View tvPrintView;

  @UiThread
  public MouthCalculateListActivity_ViewBinding(MouthCalculateListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MouthCalculateListActivity_ViewBinding(final MouthCalculateListActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is absent or has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    // One lookup feeds the field, the stored view and the listener, so all three refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_book, "field 'tv_book' and method 'onViewClicked'");
    target.tv_book = Utils.castView(view, R.id.tv_book, "field 'tv_book'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    tvBookView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // This shares onViewClicked with tv_book and tv_print, so that method must tell the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmptyNewIcon = Utils.findRequiredViewAsType(source, R.id.ll_empty_new_icon, "field 'llEmptyNewIcon'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tv_print' and method 'onViewClicked'");
    target.tv_print = Utils.castView(view, R.id.tv_print, "field 'tv_print'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    tvPrintView = view;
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
    MouthCalculateListActivity target = this.target;
    // The null check makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.appBarLayout = null;
    target.coordinator = null;
    target.tvTitle = null;
    target.tv_book = null;
    target.rlRoot = null;
    target.rlTitle = null;
    target.rlEmpty = null;
    target.ivBack = null;
    target.llEmptyNewIcon = null;
    target.ivHead = null;
    target.tv_print = null;

    // The anonymous listeners capture the activity, so detaching them drops the views' references
    // to it.
    tvBookView.setOnClickListener(null);
    tvBookView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
  }
}
