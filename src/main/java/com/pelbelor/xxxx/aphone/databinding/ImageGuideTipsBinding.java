/*
 * Wraps the image_guide_tips layout, a RelativeLayout root with one ImageView, as typed fields.
 * inflate builds the tree and hands the root to bind, and bind wraps any tree already inflated
 * from the layout.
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

public final class ImageGuideTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageGuide;

  private ImageGuideTipsBinding(@NonNull RelativeLayout rootView,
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
  public static ImageGuideTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGuideTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent; the
    // parent, if asked for, is joined next.
    View root = inflater.inflate(R.layout.image_guide_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGuideTipsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // With a single required child, the block either returns the binding or falls through to the
    // error path with id still set to iv_image_guide.
    missingId: {
      id = R.id.iv_image_guide;
      ImageView ivImageGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivImageGuide == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout.
      return new ImageGuideTipsBinding((RelativeLayout) rootView, ivImageGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
