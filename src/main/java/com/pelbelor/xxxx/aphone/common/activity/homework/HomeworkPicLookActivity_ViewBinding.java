/*
 * Binds the photo preview screen. It finds the picture, confirm and close views by id, stores them
 * in the activity's fields, and sends taps on confirm and close to the activity's onViewClicked.
 * The constructor does the binding. unbind clears the fields and listeners and throws if called a
 * second time.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class HomeworkPicLookActivity_ViewBinding implements Unbinder {
  private HomeworkPicLookActivity target;

  private View viewIvConfirm;

  private View viewIvClose;

  @UiThread
  public HomeworkPicLookActivity_ViewBinding(HomeworkPicLookActivity target) {
    // The decor view is the search root, so this constructor works only once the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkPicLookActivity_ViewBinding(final HomeworkPicLookActivity target, View source) {
    this.target = target;

    View view;
    // The picture view gets no listener, so it is looked up and type-checked in a single call.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onViewClicked'");
    target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    // Held here so unbind can remove the listener after the activity's field has been nulled.
    viewIvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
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
    HomeworkPicLookActivity target = this.target;
    // Nulling target first is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.ivConfirm = null;
    target.ivClose = null;

    viewIvConfirm.setOnClickListener(null);
    viewIvConfirm = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
