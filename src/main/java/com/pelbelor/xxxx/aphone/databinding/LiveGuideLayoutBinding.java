/*
 * Inflates or wraps the live_guide_layout view tree and exposes its LinearLayout root. Both
 * inflate overloads end in bind, which checks only for null and then casts, so no child views are
 * looked up and llLiveGuide and getRoot return the same object.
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

public final class LiveGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLiveGuide;

  private LiveGuideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLiveGuide) {
    this.rootView = rootView;
    this.llLiveGuide = llLiveGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. addView attaches it
    // instead, and attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.live_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveGuideLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as llLiveGuide, and a root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout llLiveGuide = (LinearLayout) rootView;

    return new LiveGuideLayoutBinding((LinearLayout) rootView, llLiveGuide);
  }
}
