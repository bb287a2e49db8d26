/*
 * Binds the sentence dialog's annotated view fields. The constructor looks up each id in the
 * source view and assigns the typed view to the dialog's field, and unbind clears the target and
 * every field.
 */
package com.pelbelor.xxxx.aphone.chinese.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.chinese.NoScrollViewPager;

public class SentenceCreateDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SentenceCreateDialog target;

  @UiThread
  public SentenceCreateDialog_ViewBinding(SentenceCreateDialog target, View source) {
    this.target = target;

    // emptySpace is a plain View, so it uses the lookup without a type check.
    target.emptySpace = Utils.findRequiredView(source, R.id.empty_space, "field 'emptySpace'");
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", ImageView.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.llTabIcon = Utils.findRequiredViewAsType(source, R.id.ll_tab_icon, "field 'llTabIcon'", LinearLayout.class);
    target.vpCreateSentence = Utils.findRequiredViewAsType(source, R.id.vp_create_sentence, "field 'vpCreateSentence'", NoScrollViewPager.class);
    target.tvDisc = Utils.findRequiredViewAsType(source, R.id.tv_disc, "field 'tvDisc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentenceCreateDialog target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptySpace = null;
    target.viewTop = null;
    target.flTop = null;
    target.llTabIcon = null;
    target.vpCreateSentence = null;
    target.tvDisc = null;
  }
}
