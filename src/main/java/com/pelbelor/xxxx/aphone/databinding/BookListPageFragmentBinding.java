/*
 * Holds typed references for the book_list_page_fragment layout, whose root is a NestedScrollView
 * that wraps a RecyclerView. inflate creates the tree and bind resolves the single required child.
 * The root is exposed both through getRoot() and as nsv, which are the same object.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class BookListPageFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvBookList;

  private BookListPageFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvBookList) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.rvBookList = rvBookList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and parent only shapes its layout params. It is added to
    // parent afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.book_list_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListPageFragmentBinding bind(@NonNull View rootView) {
    // The root itself is the scroll view, so a root of another type fails here with a
    // ClassCastException.
    NestedScrollView nsv = (NestedScrollView) rootView;

    int id;
    // Only rv_book_list is required. If it is absent, the break skips the return and its id is
    // reported below.
    missingId: {
      id = R.id.rv_book_list;
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList == null) {
        break missingId;
      }

      return new BookListPageFragmentBinding((NestedScrollView) rootView, nsv, rvBookList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
