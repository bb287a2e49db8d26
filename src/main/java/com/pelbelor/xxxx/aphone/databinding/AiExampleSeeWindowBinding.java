/*
 * Binds a layout whose root is a single ImageView, so the binding holds only that view and bind
 * needs no child lookups.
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

public final class AiExampleSeeWindowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private AiExampleSeeWindowBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AiExampleSeeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiExampleSeeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always finishes in bind, so the root must be an ImageView or the cast there fails.
    View root = inflater.inflate(R.layout.ai_example_see_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiExampleSeeWindowBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null view, and its
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AiExampleSeeWindowBinding((ImageView) rootView);
  }
}
