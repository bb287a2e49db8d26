/*
 * Binds icon_item_img2_small, a FrameLayout root with a single ImageView, to the ivImg2Small
 * field. The inflate overloads create the tree and delegate to bind, and bind also works on a root
 * inflated elsewhere, provided it came from this layout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class IconItemImg2SmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg2Small;

  private IconItemImg2SmallBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImg2Small) {
    this.rootView = rootView;
    this.ivImg2Small = ivImg2Small;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconItemImg2SmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconItemImg2SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching separately keeps the root as the value bind receives;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.icon_item_img2_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconItemImg2SmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_img2_small;
      ImageView ivImg2Small = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2Small == null) {
        break missingId;
      }

      // rootView is cast directly, so calling bind on a view whose root is not a FrameLayout
      // throws ClassCastException even when iv_img2_small is present.
      return new IconItemImg2SmallBinding((FrameLayout) rootView, ivImg2Small);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
