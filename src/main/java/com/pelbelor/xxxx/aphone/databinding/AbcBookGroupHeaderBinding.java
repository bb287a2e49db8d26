/*
 * Binds the group header layout, a LinearLayout root with one ABCTimeTextView title, and gives
 * typed access to both. The inflate overloads build the view tree and hand it to bind. bind finds
 * the child by id and either builds the binding or throws, naming the missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

public final class AbcBookGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ABCTimeTextView tvTitle;

  private AbcBookGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ABCTimeTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcBookGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so parent only supplies layout params. The
   * root is then added by hand, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static AbcBookGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.abc_book_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout, so a layout whose root is another type fails with a
   * ClassCastException.
   */
  @NonNull
  public static AbcBookGroupHeaderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_title;
      ABCTimeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AbcBookGroupHeaderBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
