/*
 * Wraps the score_view2 layout, whose root is itself an ImageView, so bind needs no child lookup
 * and only casts the root.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class ScoreView2Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivScore;

  private ScoreView2Binding(@NonNull ImageView rootView, @NonNull ImageView ivScore) {
    this.rootView = rootView;
    this.ivScore = ivScore;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the view from parent's layout params
    // while still returning the layout root; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.score_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreView2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivScore and rootView are the same object; a root of any other type throws ClassCastException
    // here.
    ImageView ivScore = (ImageView) rootView;

    return new ScoreView2Binding((ImageView) rootView, ivScore);
  }
}
