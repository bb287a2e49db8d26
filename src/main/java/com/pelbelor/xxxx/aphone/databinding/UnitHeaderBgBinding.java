/*
 * Wraps the unit_header_bg layout, whose root is a Fresco SimpleDraweeView with no child views
 * bound. inflate builds the tree and hands it to bind, which only checks for null and casts.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;

public final class UnitHeaderBgBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  private UnitHeaderBgBinding(@NonNull SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitHeaderBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitHeaderBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unit_header_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitHeaderBgBinding bind(@NonNull View rootView) {
    // A null argument is reported as a NullPointerException with the message rootView. A non-null
    // view of another class fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UnitHeaderBgBinding((SimpleDraweeView) rootView);
  }
}
