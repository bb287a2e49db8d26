/*
 * Wraps the inflated read_book_pager_item_v5 layout, whose root view is itself a
 * BookImageClickView, so the binding holds only that root and looks up no children. Both inflate
 * methods end in bind, and bind can also wrap a view that was inflated elsewhere.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.book_v5.BookImageClickView;

public final class ReadBookPagerItemV5Binding implements ViewBinding {
  @NonNull
  private final BookImageClickView rootView;

  private ReadBookPagerItemV5Binding(@NonNull BookImageClickView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BookImageClickView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadBookPagerItemV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadBookPagerItemV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the layout params be resolved against parent.
    // The view is added below only when the caller asks for it, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.read_book_pager_item_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadBookPagerItemV5Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes that the layout root is a BookImageClickView. A view of any other type
    // throws ClassCastException here.
    return new ReadBookPagerItemV5Binding((BookImageClickView) rootView);
  }
}
