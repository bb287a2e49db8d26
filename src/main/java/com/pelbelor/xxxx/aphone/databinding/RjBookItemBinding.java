/*
 * Inflates rj_book_item or binds an existing view, holding the FrameLayout root, three ImageViews
 * and one TextView. Instances are built only through bind, which checks the four ids in turn and
 * throws on the first one absent, so every public field of an instance it returns is set once and
 * is non-null.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class RjBookItemBinding implements ViewBinding {
  /**
   * Reached through getRoot rather than as a public field, unlike the child views.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvGrade;

  private RjBookItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivMask, @NonNull ImageView ivPic, @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivMask = ivMask;
    this.ivPic = ivPic;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RjBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RjBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rj_book_item, parent, false);
    // Attaching happens after inflation and before bind, so bind sees the same tree either way; a
    // true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RjBookItemBinding bind(@NonNull View rootView) {
    int id;
    // With iv_check and iv_mask found but iv_pic missing, id holds R.id.iv_pic at the break and
    // tv_grade is not looked up.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the root cast requires a
      // FrameLayout.
      return new RjBookItemBinding((FrameLayout) rootView, ivCheck, ivMask, ivPic, tvGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
