/*
 * Wraps the image_guide layout and exposes its RelativeLayout root, an ImageView and a next
 * TextView as typed fields. inflate builds the view tree and passes its root to bind, while bind
 * alone can wrap a tree inflated elsewhere. bind resolves each child by resource id before
 * building the object, so a finished binding holds no null view.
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
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ImageGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImageGuide;

  @NonNull
  public final TextView tvNext;

  private ImageGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImageGuide,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivImageGuide = ivImageGuide;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.image_guide, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGuideBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Lookups run in order and the first miss exits the block, so with both children absent the
    // message names iv_image_guide.
    missingId: {
      id = R.id.iv_image_guide;
      ImageView ivImageGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivImageGuide == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ImageGuideBinding((RelativeLayout) rootView, ivImageGuide, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
