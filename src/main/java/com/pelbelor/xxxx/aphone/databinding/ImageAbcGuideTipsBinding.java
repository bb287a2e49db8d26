/*
 * Gives typed access to the image_abc_guide_tips layout, a RelativeLayout root holding a single
 * ImageView. The inflate overloads load the layout and pass its root to bind. bind looks up
 * iv_image_guide and builds the binding only if it is found; otherwise it throws a
 * NullPointerException naming that id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ImageAbcGuideTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageGuide;

  private ImageAbcGuideTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImageGuide) {
    this.rootView = rootView;
    this.ivImageGuide = ivImageGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAbcGuideTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageAbcGuideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; with attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.image_abc_guide_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAbcGuideTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_image_guide;
      ImageView ivImageGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivImageGuide == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ImageAbcGuideTipsBinding((RelativeLayout) rootView, ivImageGuide);
    }
    // With only one lookup, a failure here always names iv_image_guide, for example in a message
    // ending in id/iv_image_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
