/*
 * Binds the activity_member_card layout, whose root is a RelativeLayout, to ten typed view fields,
 * among them the app's CameraSurfaceView. inflate creates the view tree from the layout and passes
 * its root to bind. bind resolves every id in a fixed order and fails on the first one it cannot
 * find, so a returned instance never holds a null field.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ai.CameraSurfaceView;

/**
 * Fields are final and set only by the private constructor, so a binding always refers to the
 * views of one inflated tree.
 */
public final class ActivityMemberCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, like left, right and top, so only View methods can be called on them
   * without a cast.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final Button btTakePhoto;

  /**
   * Typed as the app's CameraSurfaceView, so the cv_camera view in the layout must be that class.
   */
  @NonNull
  public final CameraSurfaceView cvCamera;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final View left;

  @NonNull
  public final View right;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View top;

  /**
   * Typed as ImageView despite the tv prefix, so the tv_back view in this layout must be an
   * ImageView.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once all ten views have been found.
   */
  private ActivityMemberCardBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull Button btTakePhoto, @NonNull CameraSurfaceView cvCamera, @NonNull ImageView iv,
      @NonNull View left, @NonNull View right, @NonNull RelativeLayout rlTitle, @NonNull View top,
      @NonNull ImageView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btTakePhoto = btTakePhoto;
    this.cvCamera = cvCamera;
    this.iv = iv;
    this.left = left;
    this.right = right;
    this.rlTitle = rlTitle;
    this.top = top;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated layout root as the return value; the optional addView
    // below performs the attach.
    View root = inflater.inflate(R.layout.activity_member_card, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCardBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // The lookup sequence starts with bottom, so that id is the one reported if it and any later
    // view are both absent.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bt_take_photo;
      Button btTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btTakePhoto == null) {
        break missingId;
      }

      id = R.id.cv_camera;
      CameraSurfaceView cvCamera = ViewBindings.findChildViewById(rootView, id);
      if (cvCamera == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityMemberCardBinding((RelativeLayout) rootView, bottom, btTakePhoto,
          cvCamera, iv, left, right, rlTitle, top, tvBack, tvTitle);
    }
    // The missing id is turned into its resource name of the form package:id/entry and thrown as a
    // NullPointerException, for example naming bt_take_photo when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
