/*
 * Binds the activity_demo_layout view tree with plain view binding: it finds one Button under a
 * ConstraintLayout root and keeps both in final fields. Both inflate paths lead to bind, which
 * looks up the button id and fails at once if it is absent.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ActivityDemoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelelct;

  private ActivityDemoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelelct) {
    this.rootView = rootView;
    this.btnSelelct = btnSelelct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards. With attachToParent true, the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_demo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break means the required view is missing. The code after the
    // block then reports its resource name in a NullPointerException.
    missingId: {
      id = R.id.btn_selelct;
      Button btnSelelct = ViewBindings.findChildViewById(rootView, id);
      if (btnSelelct == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDemoLayoutBinding((ConstraintLayout) rootView, btnSelelct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
