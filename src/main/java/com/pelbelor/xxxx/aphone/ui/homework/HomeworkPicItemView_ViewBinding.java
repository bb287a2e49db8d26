/*
 * Connects HomeworkPicItemView's three views by id and routes clicks on the container and on the
 * delete icon to its onViewClicked. The clicked views are kept in containerView and delView so
 * that unbind can remove their listeners before dropping the references. unbind does this after
 * clearing the view's fields.
 */
package com.pelbelor.xxxx.aphone.ui.homework;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class HomeworkPicItemView_ViewBinding implements Unbinder {
  private HomeworkPicItemView target;

  private View containerView;

  private View delView;

  @UiThread
  public HomeworkPicItemView_ViewBinding(HomeworkPicItemView target) {
    this(target, target);
  }

  @UiThread
  public HomeworkPicItemView_ViewBinding(final HomeworkPicItemView target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // findRequiredView throws with a message naming both the field and the method when
    // fl_container is missing; castView then checks that the view is a FrameLayout.
    view = Utils.findRequiredView(source, R.id.fl_container, "field 'flContainer' and method 'onViewClicked'");
    target.flContainer = Utils.castView(view, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    containerView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, which is how onViewClicked tells the container
        // from the delete icon.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkPicItemView target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.flContainer = null;
    target.ivDel = null;

    containerView.setOnClickListener(null);
    containerView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
