/*
 * Inflates item_handwriting_recognized_result and exposes its only view as tvRecognizedResult. The
 * inflate overloads do the usual inflate, optional attach and bind. bind needs no id lookup,
 * because the view passed in is the whole layout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * The layout is a single TextView, so the root and tvRecognizedResult are one object. Its type is
 * com.pelbelor.xxxx.aphone.ui.normal.TextView, not the platform TextView.
 */
public final class ItemHandwritingRecognizedResultBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRecognizedResult;

  private ItemHandwritingRecognizedResultBinding(@NonNull TextView rootView,
      @NonNull TextView tvRecognizedResult) {
    this.rootView = rootView;
    this.tvRecognizedResult = tvRecognizedResult;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandwritingRecognizedResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandwritingRecognizedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here, so bind always receives the TextView root.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_handwriting_recognized_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandwritingRecognizedResultBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would yield a binding
    // holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not this custom TextView type, including a plain platform TextView, throws
    // ClassCastException here.
    TextView tvRecognizedResult = (TextView) rootView;

    return new ItemHandwritingRecognizedResultBinding((TextView) rootView, tvRecognizedResult);
  }
}
