/*
 * Binds item_quiz_page_number, whose root is itself an ABCTimeTextView, so no child lookup
 * happens. bind casts the root and stores it both as rootView and as tvPageNum, so the two fields
 * refer to the same object.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

public final class ItemQuizPageNumberBinding implements ViewBinding {
  @NonNull
  private final ABCTimeTextView rootView;

  @NonNull
  public final ABCTimeTextView tvPageNum;

  private ItemQuizPageNumberBinding(@NonNull ABCTimeTextView rootView,
      @NonNull ABCTimeTextView tvPageNum) {
    this.rootView = rootView;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public ABCTimeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizPageNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, attachment is done by addView after inflation, so attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static ItemQuizPageNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_page_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizPageNumberBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups used elsewhere; a null root fails
    // here with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is some other view type; there are no children
    // to search.
    ABCTimeTextView tvPageNum = (ABCTimeTextView) rootView;

    return new ItemQuizPageNumberBinding((ABCTimeTextView) rootView, tvPageNum);
  }
}
