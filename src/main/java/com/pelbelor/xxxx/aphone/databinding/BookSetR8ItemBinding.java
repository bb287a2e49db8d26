/*
 * Holds a reference to the book_set_r8_item layout, which consists of one TextView. bind rejects a
 * null root and returns that same view as both the root and tvRound. Because nothing is searched,
 * there is no missing-view error.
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

public final class BookSetR8ItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRound;

  private BookSetR8ItemBinding(@NonNull TextView rootView, @NonNull TextView tvRound) {
    this.rootView = rootView;
    this.tvRound = tvRound;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSetR8ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSetR8ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and parent only shapes its layout params. Attaching happens
    // afterwards on request; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.book_set_r8_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSetR8ItemBinding bind(@NonNull View rootView) {
    // Since there is no child lookup that could fail, this explicit check is the only guard
    // against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the round text view, so a root that is not a TextView throws
    // ClassCastException here.
    TextView tvRound = (TextView) rootView;

    return new BookSetR8ItemBinding((TextView) rootView, tvRound);
  }
}
