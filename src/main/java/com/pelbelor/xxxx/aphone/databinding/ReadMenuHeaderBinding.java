/*
 * Wraps the read_menu_header layout, whose root is itself a TextView of the app's own class and
 * has no child views to look up, so bind only checks and casts the root.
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

public final class ReadMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ReadMenuHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the parent only supplies layout params. addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.read_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadMenuHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException naming the argument. A root of
    // another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReadMenuHeaderBinding((TextView) rootView);
  }
}
