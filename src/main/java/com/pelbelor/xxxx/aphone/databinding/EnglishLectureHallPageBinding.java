/*
 * Binds english_lecture_hall_page, whose root must be a RelativeLayout, to a holder exposing a
 * ScaleDraweeView. Inflation and binding are split. The inflate overloads build the view tree and
 * optionally attach it. bind, which can also be used on an existing root, resolves the image view
 * by ID and builds the holder.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;

public final class EnglishLectureHallPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleDraweeView hallImg;

  /**
   * Private, so the only instances are those bind creates after finding hall_img, and hallImg is
   * never null.
   */
  private EnglishLectureHallPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleDraweeView hallImg) {
    this.rootView = rootView;
    this.hallImg = hallImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnglishLectureHallPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnglishLectureHallPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.english_lecture_hall_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnglishLectureHallPageBinding bind(@NonNull View rootView) {
    // A missing hall_img breaks out to the code after the block, which throws a
    // NullPointerException with a message of the form "Missing required view with ID:
    // package:id/hall_img".
    int id;
    missingId: {
      id = R.id.hall_img;
      ScaleDraweeView hallImg = ViewBindings.findChildViewById(rootView, id);
      if (hallImg == null) {
        break missingId;
      }

      return new EnglishLectureHallPageBinding((RelativeLayout) rootView, hallImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
