/*
 * Binds the print_type_item layout: a LinearLayout root with two course texts, book_course_cn and
 * book_course_en, and a PrintImageView. inflate creates the tree and bind resolves the three ids
 * in that order.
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
import com.pelbelor.xxxx.aphone.ui.PrintImageView;

public final class PrintTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields use the platform android.widget.TextView, not the app's ui.normal TextView.
   */
  @NonNull
  public final TextView bookCourseCn;

  @NonNull
  public final TextView bookCourseEn;

  /**
   * The generic lookup result is assigned to PrintImageView, so a view of another class under
   * book_course_img throws ClassCastException in bind.
   */
  @NonNull
  public final PrintImageView bookCourseImg;

  private PrintTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bookCourseCn,
      @NonNull TextView bookCourseEn, @NonNull PrintImageView bookCourseImg) {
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
  public static PrintTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only yields layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.print_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintTypeItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed and is reported below.
    int id;
    // Checks run cn, en, img. If both texts are missing, the message names book_course_cn.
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
      PrintImageView bookCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (bookCourseImg == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root that is not a LinearLayout throws
      // ClassCastException.
      return new PrintTypeItemBinding((LinearLayout) rootView, bookCourseCn, bookCourseEn,
          bookCourseImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
