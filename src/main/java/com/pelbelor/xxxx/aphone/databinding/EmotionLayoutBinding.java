/*
 * Binds emotion_layout, rooted in a RelativeLayout, to a holder exposing an IndicatorView and a
 * ViewPager found among its descendants. inflate(inflater) delegates to the three-argument form
 * with no parent, which inflates the layout, optionally attaches it and hands the root to bind.
 * bind may also be called directly on a view inflated elsewhere.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.IndicatorView;

public final class EmotionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndicatorView emotionIndicatorView;

  @NonNull
  public final ViewPager viewPager;

  private EmotionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorView emotionIndicatorView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emotionIndicatorView = emotionIndicatorView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still holds the ID that failed. With the indicator found but the pager missing, id equals
    // R.id.viewPager and only that name is reported.
    int id;
    missingId: {
      id = R.id.emotion_indicator_view;
      IndicatorView emotionIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (emotionIndicatorView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new EmotionLayoutBinding((RelativeLayout) rootView, emotionIndicatorView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
