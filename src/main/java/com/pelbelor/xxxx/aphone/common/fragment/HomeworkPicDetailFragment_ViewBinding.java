/*
 * Binds and clears the ivPic field of HomeworkPicDetailFragment: the constructor looks up
 * R.id.iv_pic in the source view as an ImageView, and unbind sets the field back to null.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class HomeworkPicDetailFragment_ViewBinding implements Unbinder {
  private HomeworkPicDetailFragment target;

  @UiThread
  public HomeworkPicDetailFragment_ViewBinding(HomeworkPicDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or belongs to a view of another type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkPicDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
