/*
 * Binds the tab_function_more layout, a FrameLayout root that wraps one RecyclerView with id
 * rv_function. inflate creates the tree and passes it to bind, which returns a holder only when
 * that view is found and otherwise throws naming its id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabFunctionMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFunction;

  private TabFunctionMoreBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFunction) {
    this.rootView = rootView;
    this.rvFunction = rvFunction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFunctionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFunctionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives this layout's root. A true attachToParent then adds
    // it to the parent, which must not be null.
    View root = inflater.inflate(R.layout.tab_function_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFunctionMoreBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the labeled block only ever breaks from this step, so any
    // exception names rv_function.
    missingId: {
      id = R.id.rv_function;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root class fails here even when rv_function is
      // found.
      return new TabFunctionMoreBinding((FrameLayout) rootView, rvFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
