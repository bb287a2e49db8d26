/*
 * Wraps the gift_empty_view layout, whose LinearLayout root has no child views referenced here, so
 * the binding exposes only getRoot. The inflate overloads load the layout and pass the root to
 * bind.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class GiftEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GiftEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout itself comes back; a requested attach is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gift_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftEmptyViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only way bind fails on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new GiftEmptyViewBinding((LinearLayout) rootView);
  }
}
