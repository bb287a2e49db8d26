/*
 * Wraps the read_book_pager_item layout, whose root is a BookImageClickView, in a holder with no
 * child fields. Both inflate overloads end in bind, which checks the root for null and casts it.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.book.BookImageClickView;

public final class ReadBookPagerItemBinding implements ViewBinding {
  @NonNull
  private final BookImageClickView rootView;

  private ReadBookPagerItemBinding(@NonNull BookImageClickView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BookImageClickView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadBookPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadBookPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so passing attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.read_book_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadBookPagerItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BookImageClickView throws ClassCastException.
    return new ReadBookPagerItemBinding((BookImageClickView) rootView);
  }
}
