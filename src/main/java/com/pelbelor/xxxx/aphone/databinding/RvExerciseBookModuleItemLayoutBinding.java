/*
 * Inflates rv_exercise_book_module_item_layout or binds an existing view, keeping its
 * RelativeLayout root and a single required TextView. inflate passes the new tree to bind. bind
 * returns a binding only when tv_function is found, and otherwise throws a NullPointerException
 * naming that id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class RvExerciseBookModuleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFunction;

  private RvExerciseBookModuleItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFunction) {
    this.rootView = rootView;
    this.tvFunction = tvFunction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvExerciseBookModuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvExerciseBookModuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives attachToRoot false, so parent affects only layout parameters; addView
    // below attaches the view when asked.
    View root = inflater.inflate(R.layout.rv_exercise_book_module_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvExerciseBookModuleItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure here always reports tv_function.
    missingId: {
      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      // Requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException at this cast.
      return new RvExerciseBookModuleItemLayoutBinding((RelativeLayout) rootView, tvFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
