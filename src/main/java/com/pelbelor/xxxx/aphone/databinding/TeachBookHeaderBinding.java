/*
 * Binds the teach_book_header layout, whose root is a ConstraintLayout, exposing its four children
 * as typed final fields. inflate creates the view tree and passes its root to bind. bind finds
 * book_grade, book_img, book_type and tv_function in that order and builds the object only if all
 * four exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TeachBookHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookGrade;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookType;

  @NonNull
  public final TextView tvFunction;

  /**
   * Private. Only bind calls it, after all four lookups have succeeded, so no field is null.
   */
  private TeachBookHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookGrade,
      @NonNull ImageView bookImg, @NonNull TextView bookType, @NonNull TextView tvFunction) {
    this.rootView = rootView;
    this.bookGrade = bookGrade;
    this.bookImg = bookImg;
    this.bookType = bookType;
    this.tvFunction = tvFunction;
  }

  /**
   * Returns the root as ConstraintLayout, the class bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachBookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachBookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root rather than parent. A true
    // attachToParent then adds it to parent by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.teach_book_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachBookHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // id is updated before each lookup. A break therefore leaves it naming the first view not
    // found: with book_img missing, the message names book_img, and book_type is never checked.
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

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once every child lookup has succeeded.
      return new TeachBookHeaderBinding((ConstraintLayout) rootView, bookGrade, bookImg, bookType,
          tvFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
