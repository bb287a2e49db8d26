/*
 * Binds a layout whose whole tree is one ChineseFontTextView. That single view is both the root
 * and the rlItem field, so bind only checks for null and casts, with no child lookups.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

public final class LwOneWordTvCnBinding implements ViewBinding {
  @NonNull
  private final ChineseFontTextView rootView;

  @NonNull
  public final ChineseFontTextView rlItem;

  private LwOneWordTvCnBinding(@NonNull ChineseFontTextView rootView,
      @NonNull ChineseFontTextView rlItem) {
    this.rootView = rootView;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public ChineseFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LwOneWordTvCnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LwOneWordTvCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned rather than parent because attachment is deferred to the addView
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lw_one_word_tv_cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LwOneWordTvCnBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, and casting null does not throw,
    // so this check keeps a binding from ever holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout root is a plain TextView or any other class, so
    // the layout file must keep this exact root type.
    ChineseFontTextView rlItem = (ChineseFontTextView) rootView;

    return new LwOneWordTvCnBinding((ChineseFontTextView) rootView, rlItem);
  }
}
