/*
 * Binds R.layout.scan_book_result_item, a LinearLayout root with two TextViews and an ImageView,
 * into final fields. inflate creates the views and passes the root to bind, which looks up
 * book_grade, book_img and book_type in that order. bind constructs the binding only when all
 * three are found and otherwise throws NullPointerException naming the first missing id.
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

public final class ScanBookResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookGrade;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookType;

  private ScanBookResultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bookGrade,
      @NonNull ImageView bookImg, @NonNull TextView bookType) {
    this.rootView = rootView;
    this.bookGrade = bookGrade;
    this.bookImg = bookImg;
    this.bookType = bookType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBookResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root comes back detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanBookResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_book_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanBookResultItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.book_grade;
      TextView bookGrade = ViewBindings.findChildViewById(rootView, id);
      if (bookGrade == null) {
        break missingId;
      }

      id = R.id.book_img;
      ImageView bookImg = ViewBindings.findChildViewById(rootView, id);
      if (bookImg == null) {
        break missingId;
      }

      id = R.id.book_type;
      TextView bookType = ViewBindings.findChildViewById(rootView, id);
      if (bookType == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be a LinearLayout;
      // otherwise ClassCastException is thrown after the three lookups pass.
      return new ScanBookResultItemBinding((LinearLayout) rootView, bookGrade, bookImg, bookType);
    }
    // For example, if book_img is absent, id holds R.id.book_img at the break and the message ends
    // in id/book_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
