/*
 * Binds the tab_function_two layout, a LinearLayout root holding two ConstraintLayouts and two
 * ImageViews numbered 1 and 2. inflate turns the layout into views and defers to bind. bind checks
 * the four ids in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first one not found.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabFunctionTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFunction1;

  @NonNull
  public final ConstraintLayout clFunction2;

  @NonNull
  public final ImageView ivFunction1;

  @NonNull
  public final ImageView ivFunction2;

  private TabFunctionTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFunction1, @NonNull ConstraintLayout clFunction2,
      @NonNull ImageView ivFunction1, @NonNull ImageView ivFunction2) {
    this.rootView = rootView;
    this.clFunction1 = clFunction1;
    this.clFunction2 = clFunction2;
    this.ivFunction1 = ivFunction1;
    this.ivFunction2 = ivFunction2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFunctionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFunctionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent. The explicit addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.tab_function_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFunctionTwoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cl_function1, cl_function2, iv_function1, then iv_function2. For example, if
    // only iv_function2 is missing, three views are found, the fourth break fires and id is left
    // as R.id.iv_function2.
    missingId: {
      id = R.id.cl_function1;
      ConstraintLayout clFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (clFunction1 == null) {
        break missingId;
      }

      id = R.id.cl_function2;
      ConstraintLayout clFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (clFunction2 == null) {
        break missingId;
      }

      id = R.id.iv_function1;
      ImageView ivFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction1 == null) {
        break missingId;
      }

      id = R.id.iv_function2;
      ImageView ivFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type raises ClassCastException
      // before the binding exists.
      return new TabFunctionTwoBinding((LinearLayout) rootView, clFunction1, clFunction2,
          ivFunction1, ivFunction2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
