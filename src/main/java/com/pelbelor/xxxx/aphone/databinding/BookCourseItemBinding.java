/*
 * Binds the book_course_item layout: a LinearLayout root with two TextViews, book_course_cn and
 * book_course_en, and an ImageView, book_course_img. inflate builds the tree unattached,
 * optionally adds it to parent, and passes it to bind. bind locates the three children in order
 * and either returns the binding or throws naming the first missing id.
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

public final class BookCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookCourseCn;

  @NonNull
  public final TextView bookCourseEn;

  @NonNull
  public final ImageView bookCourseImg;

  private BookCourseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bookCourseCn,
      @NonNull TextView bookCourseEn, @NonNull ImageView bookCourseImg) {
    this.rootView = rootView;
    this.bookCourseCn = bookCourseCn;
    this.bookCourseEn = bookCourseEn;
    this.bookCourseImg = bookCourseImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is the layout's own root.
    // With true, inflate would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.book_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCourseItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.book_course_cn;
      TextView bookCourseCn = ViewBindings.findChildViewById(rootView, id);
      if (bookCourseCn == null) {
        break missingId;
      }

      id = R.id.book_course_en;
      TextView bookCourseEn = ViewBindings.findChildViewById(rootView, id);
      if (bookCourseEn == null) {
        break missingId;
      }

      id = R.id.book_course_img;
      ImageView bookCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (bookCourseImg == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so none of the binding's fields is null.
      return new BookCourseItemBinding((LinearLayout) rootView, bookCourseCn, bookCourseEn,
          bookCourseImg);
    }
    // Runs only after a break, with id set to the failed lookup. For example, id is
    // R.id.book_course_en when the first TextView was found but the second was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
