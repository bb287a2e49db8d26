/*
 * Binds empty_framelayout_0_size, a layout whose root is a FrameLayout, to a holder whose one
 * public field is that root. Unlike the other bindings here, bind does no child lookup, so it
 * fails only on a null root or one that is not a FrameLayout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class EmptyFramelayout0SizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyFrameLayout;

  private EmptyFramelayout0SizeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyFrameLayout) {
    this.rootView = rootView;
    this.emptyFrameLayout = emptyFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFramelayout0SizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFramelayout0SizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_framelayout_0_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFramelayout0SizeBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyFrameLayout is the root view itself, not a descendant, so getRoot() and
    // emptyFrameLayout refer to the same object.
    FrameLayout emptyFrameLayout = (FrameLayout) rootView;

    return new EmptyFramelayout0SizeBinding((FrameLayout) rootView, emptyFrameLayout);
  }
}
