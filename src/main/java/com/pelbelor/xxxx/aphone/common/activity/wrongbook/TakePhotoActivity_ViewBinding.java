/*
 * Binds the views of a TakePhotoActivity to its fields and routes six buttons to its
 * onViewClicked. The constructor looks up each view by id under a root view, failing if a required
 * one is missing or has the wrong type. It keeps the clickable views so their listeners can be
 * removed later. unbind undoes this once: it nulls every bound field on the activity and detaches
 * the listeners, and a second call throws.
 */
package com.pelbelor.xxxx.aphone.common.activity.wrongbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.ui.camara.CameraView;
import com.pelbelor.xxxx.aphone.common.ui.camara.FocusView;
import com.pelbelor.xxxx.aphone.ui.cropper.CropImageView;

public class TakePhotoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private TakePhotoActivity target;

  /**
   * The six fields ending in View keep the clickable views, so unbind can clear their listeners
   * after the activity's own fields are nulled.
   */
  private View imgFlashView;

  private View imgTakePictureView;

  private View imgTakePhotoView;

  private View imgCloseView;

  private View imgCropConfirmView;

  private View imgCropCloseView;

  @UiThread
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window; the content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the given text,
    // if the id is not found or the view is of another type.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'mCameraView'", CameraView.class);
    target.viewTakePhoto = Utils.findRequiredViewAsType(source, R.id.view_take_photo, "field 'viewTakePhoto'", RelativeLayout.class);
    target.focusView = Utils.findRequiredViewAsType(source, R.id.focusView, "field 'focusView'", FocusView.class);
    // For clickable views the view is found first and then cast, so the same View can be both
    // stored in the target field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_flash, "field 'imgFlash' and method 'onViewClicked'");
    target.imgFlash = Utils.castView(view, R.id.img_flash, "field 'imgFlash'", ImageView.class);
    imgFlashView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six buttons call the same onViewClicked, which must tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_take_picture, "field 'imgTakePicture' and method 'onViewClicked'");
    target.imgTakePicture = Utils.castView(view, R.id.img_take_picture, "field 'imgTakePicture'", ImageView.class);
    imgTakePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_take_photo, "field 'imgTakePhoto' and method 'onViewClicked'");
    target.imgTakePhoto = Utils.castView(view, R.id.img_take_photo, "field 'imgTakePhoto'", ImageView.class);
    imgTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPhotoFun = Utils.findRequiredViewAsType(source, R.id.view_photo_fun, "field 'viewPhotoFun'", RelativeLayout.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
    target.cropHint = Utils.findRequiredViewAsType(source, R.id.crop_hint, "field 'cropHint'", TextView.class);
    target.cropHintLand = Utils.findRequiredViewAsType(source, R.id.crop_hint_land, "field 'cropHintLand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_crop_confirm, "field 'imgCropConfirm' and method 'onViewClicked'");
    target.imgCropConfirm = Utils.castView(view, R.id.img_crop_confirm, "field 'imgCropConfirm'", ImageView.class);
    imgCropConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_crop_close, "field 'imgCropClose' and method 'onViewClicked'");
    target.imgCropClose = Utils.castView(view, R.id.img_crop_close, "field 'imgCropClose'", ImageView.class);
    imgCropCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewCropImage = Utils.findRequiredViewAsType(source, R.id.view_crop_image, "field 'viewCropImage'", LinearLayout.class);
    target.tvDefaultHint = Utils.findRequiredViewAsType(source, R.id.tv_default_hint, "field 'tvDefaultHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoActivity target = this.target;
    // Binding is single-use: target is cleared first, so a second unbind throws instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view; after this the fields must not be used.
    target.mCameraView = null;
    target.viewTakePhoto = null;
    target.focusView = null;
    target.imgFlash = null;
    target.tvHint = null;
    target.imgTakePicture = null;
    target.imgTakePhoto = null;
    target.imgClose = null;
    target.viewPhotoFun = null;
    target.cropImageView = null;
    target.cropHint = null;
    target.cropHintLand = null;
    target.imgCropConfirm = null;
    target.imgCropClose = null;
    target.viewCropImage = null;
    target.tvDefaultHint = null;

    // The kept views still hold anonymous listeners that call into target, so each listener is
    // removed before the view reference is dropped.
    imgFlashView.setOnClickListener(null);
    imgFlashView = null;
    imgTakePictureView.setOnClickListener(null);
    imgTakePictureView = null;
    imgTakePhotoView.setOnClickListener(null);
    imgTakePhotoView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgCropConfirmView.setOnClickListener(null);
    imgCropConfirmView = null;
    imgCropCloseView.setOnClickListener(null);
    imgCropCloseView = null;
  }
}
