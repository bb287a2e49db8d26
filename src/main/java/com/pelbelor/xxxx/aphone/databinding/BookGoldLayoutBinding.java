/*
 * Binds the book_gold_layout tree, whose LinearLayout root doubles as the layout_get_gold_num view
 * and holds the tv_get_gold_num TextView. inflate builds the tree and hands it to bind. bind casts
 * the root, then requires the one child and throws NullPointerException naming its id when that
 * child is absent.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class BookGoldLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGetGoldNum;

  @NonNull
  public final TextView tvGetGoldNum;

  private BookGoldLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGetGoldNum, @NonNull TextView tvGetGoldNum) {
    this.rootView = rootView;
    this.layoutGetGoldNum = layoutGetGoldNum;
    this.tvGetGoldNum = tvGetGoldNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookGoldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookGoldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_gold_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookGoldLayoutBinding bind(@NonNull View rootView) {
    // layoutGetGoldNum is the root itself, so getRoot() and this field return the same
    // LinearLayout. A root of another type throws ClassCastException here, before any child
    // lookup.
    LinearLayout layoutGetGoldNum = (LinearLayout) rootView;

    // With a single required child, no labeled block is used; the check and the error report sit
    // inline.
    int id = R.id.tv_get_gold_num;
    TextView tvGetGoldNum = ViewBindings.findChildViewById(rootView, id);
    if (tvGetGoldNum == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BookGoldLayoutBinding((LinearLayout) rootView, layoutGetGoldNum, tvGetGoldNum);
  }
}
