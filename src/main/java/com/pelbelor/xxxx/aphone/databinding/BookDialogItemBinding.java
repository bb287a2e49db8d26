/*
 * Binds the book_dialog_item layout: a LinearLayout root holding two ImageViews,
 * coaching_books_free and coaching_books_img, and the coaching_books_name TextView. Both inflate
 * overloads end in bind, which searches the root's descendants for each id in that order. Every
 * child must be present; the first absent one aborts the search and is reported by resource name
 * in a NullPointerException.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class BookDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the view under coaching_books_free must be an ImageView or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageView coachingBooksFree;

  @NonNull
  public final ImageView coachingBooksImg;

  @NonNull
  public final TextView coachingBooksName;

  private BookDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coachingBooksFree, @NonNull ImageView coachingBooksImg,
      @NonNull TextView coachingBooksName) {
    this.rootView = rootView;
    this.coachingBooksFree = coachingBooksFree;
    this.coachingBooksImg = coachingBooksImg;
    this.coachingBooksName = coachingBooksName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDialogItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failing check leaves the block with id still set to its own resource id; a pass where
    // every child is found returns before the lines after the block.
    missingId: {
      id = R.id.coaching_books_free;
      ImageView coachingBooksFree = ViewBindings.findChildViewById(rootView, id);
      if (coachingBooksFree == null) {
        break missingId;
      }

      id = R.id.coaching_books_img;
      ImageView coachingBooksImg = ViewBindings.findChildViewById(rootView, id);
      if (coachingBooksImg == null) {
        break missingId;
      }

      id = R.id.coaching_books_name;
      TextView coachingBooksName = ViewBindings.findChildViewById(rootView, id);
      if (coachingBooksName == null) {
        break missingId;
      }

      // Argument order follows the constructor. The two ImageViews share a type, so swapping them
      // would compile yet bind the wrong views.
      return new BookDialogItemBinding((LinearLayout) rootView, coachingBooksFree, coachingBooksImg,
          coachingBooksName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
