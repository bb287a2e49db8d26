/*
 * Binds a layout whose whole tree is one TextView. The root is the only exposed view, so bind
 * needs no child lookups and simply casts the view it is given.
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

public final class LwOneWordTvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rlItem;

  private LwOneWordTvBinding(@NonNull TextView rootView, @NonNull TextView rlItem) {
    this.rootView = rootView;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LwOneWordTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LwOneWordTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and addView below attaches the item when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lw_one_word_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LwOneWordTvBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and a cast of null succeeds, so without this check a
    // binding holding nulls would be built silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlItem and rootView are the same object, and a root that is not a TextView throws
    // ClassCastException here.
    TextView rlItem = (TextView) rootView;

    return new LwOneWordTvBinding((TextView) rootView, rlItem);
  }
}
