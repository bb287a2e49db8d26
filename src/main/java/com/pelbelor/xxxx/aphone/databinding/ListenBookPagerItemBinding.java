/*
 * Wraps the single BookImageListenView that forms the whole listen_book_pager_item layout. There
 * are no child lookups, so bind only checks the root for null and casts it.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.book.BookImageListenView;

public final class ListenBookPagerItemBinding implements ViewBinding {
  @NonNull
  private final BookImageListenView rootView;

  private ListenBookPagerItemBinding(@NonNull BookImageListenView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BookImageListenView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenBookPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenBookPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listen_book_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenBookPagerItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast unchanged, and getRoot would then return
    // null despite its annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListenBookPagerItemBinding((BookImageListenView) rootView);
  }
}
