/*
 * Binds the stroke_order_item_diy layout, whose root is itself a StrokeItemView with no child
 * lookups, so bind can fail only on a null or wrongly typed root.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.StrokeItemView;

public final class StrokeOrderItemDiyBinding implements ViewBinding {
  @NonNull
  private final StrokeItemView rootView;

  @NonNull
  public final StrokeItemView rlItem;

  private StrokeOrderItemDiyBinding(@NonNull StrokeItemView rootView,
      @NonNull StrokeItemView rlItem) {
    this.rootView = rootView;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public StrokeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static StrokeOrderItemDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrokeOrderItemDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stroke_order_item_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrokeOrderItemDiyBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would give a binding with
    // null fields rather than failing here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlItem and rootView end up as the same object, and a root of any other type throws
    // ClassCastException.
    StrokeItemView rlItem = (StrokeItemView) rootView;

    return new StrokeOrderItemDiyBinding((StrokeItemView) rootView, rlItem);
  }
}
