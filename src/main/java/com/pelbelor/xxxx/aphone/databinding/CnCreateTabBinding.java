/*
 * Binds the cn_create_tab layout, whose root view is itself the ImageView, so bind does no child
 * lookup. Both fields end up referring to the same ImageView, and the inflate overloads differ
 * only in whether a parent is supplied.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class CnCreateTabBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivTabIcon;

  private CnCreateTabBinding(@NonNull ImageView rootView, @NonNull ImageView ivTabIcon) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CnCreateTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CnCreateTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cn_create_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CnCreateTabBinding bind(@NonNull View rootView) {
    // Without a child lookup nothing else would reject a null view, so bind checks for it
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivTabIcon is the root view itself, so a change through either field affects the same view.
    ImageView ivTabIcon = (ImageView) rootView;

    // A root that is not an ImageView throws ClassCastException at the casts.
    return new CnCreateTabBinding((ImageView) rootView, ivTabIcon);
  }
}
