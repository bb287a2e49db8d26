/*
 * Holds typed references to the three text views of the book_read_result layout under a
 * FrameLayout root. The inflate overloads create the view tree and pass it to bind. bind resolves
 * tv_back, tv_follow and tv_follow_read_book by id and constructs the binding; if any is missing,
 * it throws instead.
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

public final class BookReadResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowReadBook;

  private BookReadResultBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowReadBook) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvFollow = tvFollow;
    this.tvFollowReadBook = tvFollowReadBook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookReadResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params. It is added by hand
    // when attachToParent is true, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.book_read_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookReadResultBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out of the block keeps the failing id. The
    // first absent view in the order tv_back, tv_follow, tv_follow_read_book is the one reported.
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_read_book;
      TextView tvFollowReadBook = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowReadBook == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only here, after the three children are found. A
      // differently typed root fails with ClassCastException only at this point.
      return new BookReadResultBinding((FrameLayout) rootView, tvBack, tvFollow, tvFollowReadBook);
    }
    // Reached only through a break. The numeric id is mapped to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
