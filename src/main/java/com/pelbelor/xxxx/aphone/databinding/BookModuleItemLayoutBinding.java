/*
 * Holds a reference to the book_module_item_layout view, whose whole layout is a single TextView.
 * bind checks the root for null and exposes that same view as both root and tvModule. No child
 * lookup is done, so there is no missing-view error path.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class BookModuleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvModule;

  private BookModuleItemLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvModule) {
    this.rootView = rootView;
    this.tvModule = tvModule;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookModuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookModuleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. The root is added
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.book_module_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookModuleItemLayoutBinding bind(@NonNull View rootView) {
    // With no child search to fail, this explicit check is the only guard against a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's only view is its root, so it is cast rather than searched for. A root that is
    // not a TextView throws ClassCastException here.
    TextView tvModule = (TextView) rootView;

    return new BookModuleItemLayoutBinding((TextView) rootView, tvModule);
  }
}
