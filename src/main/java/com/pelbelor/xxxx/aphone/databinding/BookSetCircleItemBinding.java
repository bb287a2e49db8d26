/*
 * Holds typed references for the book_set_circle_item layout: a FrameLayout root holding one
 * TextView, tv_circle. inflate builds the tree and bind looks up that child by id. bind returns
 * the binding when the child is found and throws otherwise.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class BookSetCircleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCircle;

  private BookSetCircleItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCircle) {
    this.rootView = rootView;
    this.tvCircle = tvCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSetCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSetCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only provides layout params. The root is added to
    // the parent afterwards when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.book_set_circle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSetCircleItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the labelled block has one break. On that path, id holds
    // tv_circle's id for the error message.
    missingId: {
      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once tv_circle is found, so a root of another type
      // fails here with ClassCastException.
      return new BookSetCircleItemBinding((FrameLayout) rootView, tvCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
