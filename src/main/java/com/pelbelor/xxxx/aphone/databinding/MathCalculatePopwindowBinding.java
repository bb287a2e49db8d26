/*
 * Binds a small popup layout, a FrameLayout with three AppCompatTextView views under it, to typed
 * fields. It uses the same path of inflate, then bind, then a private constructor. bind throws a
 * NullPointerException naming the first missing id rather than returning a partial binding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class MathCalculatePopwindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All three fields are AppCompatTextView, so each id in the layout must resolve to that class or
   * a subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvPk;

  @NonNull
  public final AppCompatTextView tvPractice;

  @NonNull
  public final AppCompatTextView tvPrint;

  private MathCalculatePopwindowBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvPk, @NonNull AppCompatTextView tvPractice,
      @NonNull AppCompatTextView tvPrint) {
    this.rootView = rootView;
    this.tvPk = tvPk;
    this.tvPractice = tvPractice;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathCalculatePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathCalculatePopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets fitting layout params. Attaching is done
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.math_calculate_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathCalculatePopwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup so the error path after the block can name the missing
      // view.
      id = R.id.tv_pk;
      AppCompatTextView tvPk = ViewBindings.findChildViewById(rootView, id);
      if (tvPk == null) {
        break missingId;
      }

      id = R.id.tv_practice;
      AppCompatTextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.tv_print;
      AppCompatTextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      return new MathCalculatePopwindowBinding((FrameLayout) rootView, tvPk, tvPractice, tvPrint);
    }
    // Reached only when a lookup returned null. The numeric id becomes a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
