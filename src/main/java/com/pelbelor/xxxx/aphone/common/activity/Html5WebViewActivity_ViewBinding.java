/*
 * Binds the header and WebView of Html5WebViewActivity into its fields and sends taps on the back
 * arrow and the title to onViewClicked. It keeps its own references to those two clickable views
 * so unbind can detach their listeners after the activity's fields are cleared.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class Html5WebViewActivity_ViewBinding implements Unbinder {
  private Html5WebViewActivity target;

  private View ivBackView;

  private View titleView;

  @UiThread
  public Html5WebViewActivity_ViewBinding(Html5WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Html5WebViewActivity_ViewBinding(final Html5WebViewActivity target, View source) {
    this.target = target;

    View view;
    // These views are found once as plain Views and cast afterwards, because the same instance is
    // used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // This reference is kept separately because unbind nulls the activity's field first and still
    // needs the view to remove its listener.
    ivBackView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been reset, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", FrameLayout.class);
    target.webHtml = Utils.findRequiredViewAsType(source, R.id.web_html, "field 'webHtml'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Html5WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.titleRight = null;
    target.layoutTitle = null;
    target.webHtml = null;

    // Removing the listener breaks the link from the view back to the activity, which the
    // anonymous listener holds through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
