/*
 * Wraps the root FrameLayout of the tab_science_more layout and exposes no child views. inflate
 * inflates the layout and optionally attaches it before calling bind, which only rejects a null
 * root and casts it.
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

public final class TabScienceMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TabScienceMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabScienceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabScienceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_science_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabScienceMoreBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is caught here and reported by name
    // instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TabScienceMoreBinding((FrameLayout) rootView);
  }
}
