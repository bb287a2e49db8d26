/*
 * Wraps the idiom_small_category_all layout, whose root view is the only view it binds. inflate
 * loads the layout and passes it to bind, which checks for null and casts. There are no child
 * lookups, so no missing-id error can arise.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * Binding whose whole layout is its root, a com.pelbelor.xxxx.aphone.ui.normal.TextView rather than
 * android.widget.TextView. It has no child fields.
 */
public final class IdiomSmallCategoryAllBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IdiomSmallCategoryAllBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IdiomSmallCategoryAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdiomSmallCategoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.idiom_small_category_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdiomSmallCategoryAllBinding bind(@NonNull View rootView) {
    // Callers that ignore the @NonNull annotation get the message "rootView" here instead of a
    // binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not the ui.normal TextView type.
    return new IdiomSmallCategoryAllBinding((TextView) rootView);
  }
}
