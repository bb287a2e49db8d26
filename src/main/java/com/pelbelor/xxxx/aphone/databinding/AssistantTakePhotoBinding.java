/*
 * Binds the photo-taking screen, whose RelativeLayout root holds a CameraView, a FocusView, a
 * CropImageView, several ImageViews and TextViews, and three container layouts: sixteen typed
 * child references in all. Callers either inflate the layout or hand an existing view to bind.
 * bind resolves every child by id before constructing the binding, so a returned binding never
 * holds a null field. The lookups run in the order the fields are declared. The first id that
 * cannot be found ends the search and is named in the thrown exception, and later children are not
 * checked.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.ui.camara.CameraView;
import com.pelbelor.xxxx.aphone.common.ui.camara.FocusView;
import com.pelbelor.xxxx.aphone.ui.cropper.CropImageView;

public final class AssistantTakePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraPreview;

  @NonNull
  public final TextView cropHint;

  @NonNull
  public final TextView cropHintLand;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final FocusView focusView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCropClose;

  @NonNull
  public final ImageView imgCropConfirm;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgTakePhoto;

  @NonNull
  public final ImageView imgTakePicture;

  @NonNull
  public final TextView tvDefaultHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final LinearLayout viewCropImage;

  @NonNull
  public final RelativeLayout viewPhotoFun;

  @NonNull
  public final RelativeLayout viewTakePhoto;

  /**
   * Private, so instances only come from bind, which has already found every argument. The
   * arguments follow the field declaration order.
   */
  private AssistantTakePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraPreview, @NonNull TextView cropHint, @NonNull TextView cropHintLand,
      @NonNull CropImageView cropImageView, @NonNull FocusView focusView,
      @NonNull ImageView imgClose, @NonNull ImageView imgCropClose,
      @NonNull ImageView imgCropConfirm, @NonNull ImageView imgFlash,
      @NonNull ImageView imgTakePhoto, @NonNull ImageView imgTakePicture,
      @NonNull TextView tvDefaultHint, @NonNull TextView tvHint, @NonNull LinearLayout viewCropImage,
      @NonNull RelativeLayout viewPhotoFun, @NonNull RelativeLayout viewTakePhoto) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.cropHint = cropHint;
    this.cropHintLand = cropHintLand;
    this.cropImageView = cropImageView;
    this.focusView = focusView;
    this.imgClose = imgClose;
    this.imgCropClose = imgCropClose;
    this.imgCropConfirm = imgCropConfirm;
    this.imgFlash = imgFlash;
    this.imgTakePhoto = imgTakePhoto;
    this.imgTakePicture = imgTakePicture;
    this.tvDefaultHint = tvDefaultHint;
    this.tvHint = tvHint;
    this.viewCropImage = viewCropImage;
    this.viewPhotoFun = viewPhotoFun;
    this.viewTakePhoto = viewTakePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout params from a container and is attached nowhere. The
   * caller must add it to the view tree itself.
   */
  @NonNull
  public static AssistantTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params fitting it. Attaching is
    // done after inflation so that bind is handed the layout's own root and not the parent, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.assistant_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantTakePhotoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it names exactly the child that
      // failed and none of the earlier ones.
      id = R.id.cameraPreview;
      CameraView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.crop_hint;
      TextView cropHint = ViewBindings.findChildViewById(rootView, id);
      if (cropHint == null) {
        break missingId;
      }

      id = R.id.crop_hint_land;
      TextView cropHintLand = ViewBindings.findChildViewById(rootView, id);
      if (cropHintLand == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // Lookups check only the id. The result is assigned straight to the declared type, so a
      // child with this id but another class, such as a plain ImageView, fails with
      // ClassCastException rather than the missing-view message.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.focusView;
      FocusView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_crop_close;
      ImageView imgCropClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCropClose == null) {
        break missingId;
      }

      id = R.id.img_crop_confirm;
      ImageView imgCropConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgCropConfirm == null) {
        break missingId;
      }

      id = R.id.img_flash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      id = R.id.img_take_photo;
      ImageView imgTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhoto == null) {
        break missingId;
      }

      id = R.id.img_take_picture;
      ImageView imgTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePicture == null) {
        break missingId;
      }

      id = R.id.tv_default_hint;
      TextView tvDefaultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view_crop_image;
      // viewCropImage must be a LinearLayout in the layout file, while viewPhotoFun and
      // viewTakePhoto below must be RelativeLayouts. Changing one of those types in the layout
      // breaks the typed assignment.
      LinearLayout viewCropImage = ViewBindings.findChildViewById(rootView, id);
      if (viewCropImage == null) {
        break missingId;
      }

      id = R.id.view_photo_fun;
      RelativeLayout viewPhotoFun = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotoFun == null) {
        break missingId;
      }

      id = R.id.view_take_photo;
      RelativeLayout viewTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewTakePhoto == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; the cast throws ClassCastException otherwise,
      // even after all sixteen lookups succeeded.
      return new AssistantTakePhotoBinding((RelativeLayout) rootView, cameraPreview, cropHint,
          cropHintLand, cropImageView, focusView, imgClose, imgCropClose, imgCropConfirm, imgFlash,
          imgTakePhoto, imgTakePicture, tvDefaultHint, tvHint, viewCropImage, viewPhotoFun,
          viewTakePhoto);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing tv_hint
    // yields a message ending in id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
