/*
 * Wires a HomeworkTakePictureActivity to its layout. The constructor finds the camera view and two
 * image views by id and stores them in the activity's fields. It also sends clicks on the shutter,
 * light and back views to the activity's onViewClicked. unbind undoes all of this and may run only
 * once.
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
import com.pelbelor.xxxx.aphone.ui.ai.CameraSurfaceView;

public class HomeworkTakePictureActivity_ViewBinding implements Unbinder {
  private HomeworkTakePictureActivity target;

  private View takePictureView;

  private View lightView;

  private View backView;

  @UiThread
  public HomeworkTakePictureActivity_ViewBinding(HomeworkTakePictureActivity target) {
    // With only the activity given, its window decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkTakePictureActivity_ViewBinding(final HomeworkTakePictureActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source, so a layout without any of
    // these views fails here.
    target.cvCamera = Utils.findRequiredViewAsType(source, R.id.cv_camera, "field 'cvCamera'", CameraSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.iv_take_picture, "field 'ivTakePicture' and method 'onViewClicked'");
    target.ivTakePicture = Utils.castView(view, R.id.iv_take_picture, "field 'ivTakePicture'", ImageView.class);
    // Views are kept so unbind can detach their listeners; the back view has no activity field, so
    // this is its only reference.
    takePictureView = view;
    // The debouncing listener drops clicks that arrive too soon after one it handled, so one tap
    // cannot fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onViewClicked'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkTakePictureActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvCamera = null;
    target.ivTakePicture = null;
    target.ivLight = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity.
    takePictureView.setOnClickListener(null);
    takePictureView = null;
    lightView.setOnClickListener(null);
    lightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
