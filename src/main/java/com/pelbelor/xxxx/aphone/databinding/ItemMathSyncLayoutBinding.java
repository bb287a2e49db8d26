/*
 * Inflates the item_math_sync_layout resource and wraps it in a view binding whose only exposed
 * view is the root LinearLayout itself. Both inflate overloads end in bind, which casts the given
 * view instead of searching for a child ID.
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

public final class ItemMathSyncLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMathSync;

  private ItemMathSyncLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMathSync) {
    this.rootView = rootView;
    this.llMathSync = llMathSync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathSyncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathSyncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. The manual
    // addView keeps bind working on the inflated root rather than on the parent. Passing true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_math_sync_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathSyncLayoutBinding bind(@NonNull View rootView) {
    // Without this check the casts below would let null through, and a binding with null fields
    // would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root layout is itself the llMathSync view.
    LinearLayout llMathSync = (LinearLayout) rootView;

    // Both fields refer to the same object, so any root that is not a LinearLayout throws
    // ClassCastException here.
    return new ItemMathSyncLayoutBinding((LinearLayout) rootView, llMathSync);
  }
}
