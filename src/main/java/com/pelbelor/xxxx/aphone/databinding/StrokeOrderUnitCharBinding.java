/*
 * Binds the stroke_order_unit_char layout: a FrameLayout root holding one required
 * ChineseFontTextView with id tv_char, exposed as tvChar. inflate inflates the layout, attaches it
 * if asked, and hands the root to bind. bind either returns the binding or throws naming tv_char.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

public final class StrokeOrderUnitCharBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with id tv_char must be a ChineseFontTextView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ChineseFontTextView tvChar;

  private StrokeOrderUnitCharBinding(@NonNull FrameLayout rootView,
      @NonNull ChineseFontTextView tvChar) {
    this.rootView = rootView;
    this.tvChar = tvChar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrokeOrderUnitCharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrokeOrderUnitCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.stroke_order_unit_char, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrokeOrderUnitCharBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.tv_char;
      ChineseFontTextView tvChar = ViewBindings.findChildViewById(rootView, id);
      if (tvChar == null) {
        break missingId;
      }

      // The root is cast only after tv_char is found, so a missing child is reported before a
      // wrongly typed root is.
      return new StrokeOrderUnitCharBinding((FrameLayout) rootView, tvChar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
