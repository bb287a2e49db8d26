/*
 * Wraps the frame_extra_header_item layout, a RelativeLayout root holding one ScaleDraweeView, so
 * callers reach the image through sdvImg instead of looking it up by ID. Both inflate overloads
 * end in bind, which looks up the child, checks that it is present and builds the instance.
 * getRoot hands back the root so it can be added to a screen or list.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;

public final class FrameExtraHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleDraweeView sdvImg;

  private FrameExtraHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleDraweeView sdvImg) {
    this.rootView = rootView;
    this.sdvImg = sdvImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameExtraHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameExtraHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without attaching the view. Attaching is left to the check below, so with attachToParent
    // true and a null parent the call fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.frame_extra_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameExtraHeaderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.sdv_img;
      ScaleDraweeView sdvImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvImg == null) {
        break missingId;
      }

      return new FrameExtraHeaderItemBinding((RelativeLayout) rootView, sdvImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
