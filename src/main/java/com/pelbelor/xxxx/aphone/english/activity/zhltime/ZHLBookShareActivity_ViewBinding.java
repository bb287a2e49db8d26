/*
 * Binds ZHLBookShareActivity's views by id into its fields and sends clicks on the four share rows
 * and the exit text to the activity's single onViewClicked method. The constructor looks up every
 * view as required, so it must run after the activity's layout is in place. unbind reverses the
 * binding: it nulls the activity's fields, detaches the five click listeners and drops its own
 * references.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class ZHLBookShareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here marks the binding as already
   * cleared.
   */
  private ZHLBookShareActivity target;

  /**
   * The five clickable views are held here as well as in the target's fields, so unbind can still
   * reach them to remove their listeners after the target's fields are nulled.
   */
  private View viewShareWxChart;

  private View viewShareWxZone;

  private View viewShareQq;

  private View viewShareQqZone;

  private View viewShareExit;

  @UiThread
  public ZHLBookShareActivity_ViewBinding(ZHLBookShareActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity must have called
    // setContentView before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZHLBookShareActivity_ViewBinding(final ZHLBookShareActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFinishBook = Utils.findRequiredViewAsType(source, R.id.tv_finish_book, "field 'tvFinishBook'", TextView.class);
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
    target.ivBookLayout = Utils.findRequiredViewAsType(source, R.id.iv_book_layout, "field 'ivBookLayout'", FrameLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tvAppTitle'", TextView.class);
    target.tvAppContent = Utils.findRequiredViewAsType(source, R.id.tv_app_content, "field 'tvAppContent'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // The lookup and the cast are separate steps so the plain View can be kept for the listener
    // and the typed copy can go into the activity field. The message names both the field and the
    // click method for the error raised when the id is missing.
    view= Utils.findRequiredView(source,R.id.share_wx_chart,"field 'shareWxChart' and method 'onViewClicked'");
    target.shareWxChart=Utils.castView(view,R.id.share_wx_chart,"field 'shareWxChart'",LinearLayout.class);
    this.viewShareWxChart = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap runs
    // onViewClicked once. All five views share the one handler, which tells them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view= Utils.findRequiredView(source,R.id.share_wx_zone,"field 'shareWxZone' and method 'onViewClicked'");
    target.shareWxZone=Utils.castView(view,R.id.share_wx_zone,"field 'shareWxZone'",LinearLayout.class);
    this.viewShareWxZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view= Utils.findRequiredView(source,R.id.share_qq,"field 'shareQq' and method 'onViewClicked'");
    target.shareQq=Utils.castView(view,R.id.share_qq,"field 'shareQq'",LinearLayout.class);
    this.viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view= Utils.findRequiredView(source,R.id.share_qq_zone,"field 'shareQqZone' and method 'onViewClicked'");
    target.shareQqZone=Utils.castView(view,R.id.share_qq_zone,"field 'shareQqZone'",LinearLayout.class);
    this.viewShareQqZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view= Utils.findRequiredView(source,R.id.share_exit,"field 'shareExit' and method 'onViewClicked'");
    // Unlike the four share rows, which are LinearLayouts, the exit control is cast to TextView. A
    // layout with a different widget type at this id fails here.
    target.shareExit=Utils.castView(view,R.id.share_exit,"field 'shareExit'",TextView.class);
    this.viewShareExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views receive no click listener, so unbind only nulls them.
    target.followShareContent = Utils.findRequiredViewAsType(source, R.id.follow_share_content, "field 'followShareContent'", LinearLayout.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_share_result, "field 'ivResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZHLBookShareActivity target = this.target;
    // Because target is cleared first, a second call to unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvFinishBook = null;
    target.ivBook = null;
    target.ivBookLayout = null;
    target.tvScore = null;
    target.tvAppTitle = null;
    target.tvAppContent = null;
    target.ivQrCode = null;
    target.shareWxChart = null;
    target.shareWxZone = null;
    target.shareQq = null;
    target.shareQqZone = null;
    target.shareExit = null;
    target.followShareContent = null;
    target.ivResult = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from views
    // that may outlive this binding.
    viewShareWxChart.setOnClickListener(null);
    viewShareWxChart = null;
    viewShareWxZone.setOnClickListener(null);
    viewShareWxZone = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareQqZone.setOnClickListener(null);
    viewShareQqZone = null;
    viewShareExit.setOnClickListener(null);
    viewShareExit = null;
  }
}
