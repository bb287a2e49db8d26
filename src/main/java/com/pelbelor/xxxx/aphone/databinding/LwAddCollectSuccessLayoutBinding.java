/*
 * Wraps the lw_add_collect_success_layout view tree, whose RelativeLayout root is the only view
 * exposed. bind looks up no children, so it succeeds for any RelativeLayout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class LwAddCollectSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LwAddCollectSuccessLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LwAddCollectSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LwAddCollectSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.lw_add_collect_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LwAddCollectSuccessLayoutBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView. A non-null root that is
    // not a RelativeLayout then fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LwAddCollectSuccessLayoutBinding((RelativeLayout) rootView);
  }
}
