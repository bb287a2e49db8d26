/*
 * Binds MouthCalculateResultActivity's views. The constructor looks up required views by id under
 * a root view and stores them in the activity's fields. tv_back, tv_next and tv_share also get
 * click listeners that call onViewClicked, and are kept here for later detaching. unbind nulls the
 * fields, removes those listeners, and throws if called twice.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ListViewForScrollView;

public class MouthCalculateResultActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private MouthCalculateResultActivity target;

  /**
   * The three stored views exist only so unbind can remove their click listeners.
   */
  private View tvBackView;

  private View tvNextView;

  private View tvShareView;

  @UiThread
  public MouthCalculateResultActivity_ViewBinding(MouthCalculateResultActivity target) {
    // The decor view is the lookup root, so setContentView must run before this constructor;
    // onCreate does so.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MouthCalculateResultActivity_ViewBinding(final MouthCalculateResultActivity target,
      View source) {
    this.target = target;

    View view;
    // A single lookup feeds the field, the stored view and the listener, so all refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on share starts only
    // one share request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Next uses the same onViewClicked, which tells back, next and share apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two lists get no listeners; they are bound here before initComponentValue adds their
    // headers and footers.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewForScrollView.class);
    target.svShoot = Utils.findRequiredViewAsType(source, R.id.sv_shoot, "field 'svShoot'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MouthCalculateResultActivity target = this.target;
    // A repeated unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvNext = null;
    target.tvShare = null;
    target.listView = null;
    target.svShoot = null;

    // The listeners capture the activity, so detaching them drops the views' references to it.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
