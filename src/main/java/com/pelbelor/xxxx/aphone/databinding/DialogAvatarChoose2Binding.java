/*
 * Wraps the dialog_avatar_choose2 layout so callers reach its three TextView children through
 * typed fields. Either inflate overload builds the view tree and passes its root to bind, which
 * looks up each required child once and either returns a filled binding or throws. getRoot then
 * returns the LinearLayout for the caller to show.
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
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class DialogAvatarChoose2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvChoosePicture;

  @NonNull
  public final TextView tvTakePicture;

  private DialogAvatarChoose2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvChoosePicture, @NonNull TextView tvTakePicture) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvChoosePicture = tvChoosePicture;
    this.tvTakePicture = tvTakePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarChoose2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarChoose2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.dialog_avatar_choose2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarChoose2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id holds the
    // first child that was not found. For example, if tv_choose_picture is absent, the tvCancle
    // already found is dropped and the message names tv_choose_picture.
    missingId: {
      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_choose_picture;
      TextView tvChoosePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePicture == null) {
        break missingId;
      }

      id = R.id.tv_take_picture;
      TextView tvTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePicture == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new DialogAvatarChoose2Binding((LinearLayout) rootView, tvCancle, tvChoosePicture,
          tvTakePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
