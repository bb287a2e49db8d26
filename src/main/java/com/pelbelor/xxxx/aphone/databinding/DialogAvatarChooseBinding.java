/*
 * Binds the dialog_avatar_choose layout to three typed Button fields. Inflating leads to bind, and
 * bind either returns an instance with every field set or throws naming the missing view. Because
 * the constructor is private, bind is the only way to get an instance.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;

public final class DialogAvatarChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button choosePictureBtn;

  @NonNull
  public final Button takePictureBtn;

  private DialogAvatarChooseBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button choosePictureBtn, @NonNull Button takePictureBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.choosePictureBtn = choosePictureBtn;
    this.takePictureBtn = takePictureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from. The root's
    // layout_ attributes in XML therefore take no effect until the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_avatar_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: cancel_btn, then choose_picture_btn, then take_picture_btn.
    // Only the first missing id gets reported, even when later ones are also absent.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.choose_picture_btn;
      Button choosePictureBtn = ViewBindings.findChildViewById(rootView, id);
      if (choosePictureBtn == null) {
        break missingId;
      }

      id = R.id.take_picture_btn;
      Button takePictureBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePictureBtn == null) {
        break missingId;
      }

      return new DialogAvatarChooseBinding((LinearLayout) rootView, cancelBtn, choosePictureBtn,
          takePictureBtn);
    }
    // getResourceName turns the int id into its package:type/entry name, so the
    // NullPointerException message is readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
