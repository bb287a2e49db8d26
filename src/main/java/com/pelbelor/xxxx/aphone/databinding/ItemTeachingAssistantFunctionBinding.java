/*
 * Binds the item_teaching_assistant_function layout, whose root is a single
 * android.widget.TextView. bind checks for null, then stores that one view twice: as the private
 * root and as the public tvFunction.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class ItemTeachingAssistantFunctionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, never a child found by id.
   */
  @NonNull
  public final TextView tvFunction;

  private ItemTeachingAssistantFunctionBinding(@NonNull TextView rootView,
      @NonNull TextView tvFunction) {
    this.rootView = rootView;
    this.tvFunction = tvFunction;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachingAssistantFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachingAssistantFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teaching_assistant_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachingAssistantFunctionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup, because the root itself is this view. A root of another type throws
    // ClassCastException here, and nothing else can be missing.
    TextView tvFunction = (TextView) rootView;

    return new ItemTeachingAssistantFunctionBinding((TextView) rootView, tvFunction);
  }
}
