/*
 * Connects AiSearchQuesActivity's view fields to the views under a root view and sends taps on the
 * confirm and close buttons to its onViewClicked; unbind undoes all of it. The constructor writes
 * the target's fields, and the two clickable views are kept so their listeners can be removed
 * later.
 */
package com.pelbelor.xxxx.aphone.english.activity.ai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.cropper.CropImageView;

public class AiSearchQuesActivity_ViewBinding implements Unbinder {
  private AiSearchQuesActivity target;

  private View confirmView;

  private View closeView;

  @UiThread
  public AiSearchQuesActivity_ViewBinding(AiSearchQuesActivity target) {
    // With only the activity given, its window's decor view becomes the root, so any view in the
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiSearchQuesActivity_ViewBinding(final AiSearchQuesActivity target, View source) {
    this.target = target;

    // The required lookups throw when the id is absent or has the wrong type, with a message
    // naming the field.
    target.ivCropView = Utils.findRequiredViewAsType(source, R.id.iv_crop_view, "field 'ivCropView'", CropImageView.class);
    target.tvCropHint = Utils.findRequiredViewAsType(source, R.id.tv_crop_hint, "field 'tvCropHint'", AppCompatTextView.class);
    View view;
    // The same local is reused for both buttons; the copies in confirmView and closeView are what
    // unbind later clears.
    view = Utils.findRequiredView(source, R.id.iv_crop_confirm, "field 'ivCropConfirm' and method 'onViewClicked'");
    target.ivCropConfirm = Utils.castView(view, R.id.iv_crop_confirm, "field 'ivCropConfirm'", ImageView.class);
    confirmView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // double tap on confirm does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_crop_close, "field 'ivCropClose' and method 'onViewClicked'");
    target.ivCropClose = Utils.castView(view, R.id.iv_crop_close, "field 'ivCropClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCropImage = Utils.findRequiredViewAsType(source, R.id.ll_crop_image, "field 'llCropImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiSearchQuesActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivCropView = null;
    target.tvCropHint = null;
    target.ivCropConfirm = null;
    target.ivCropClose = null;
    target.llCropImage = null;

    // Removing the listeners drops their reference to the target.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
