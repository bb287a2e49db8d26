/*
 * Inflates the review_paper_list_empty_layout layout or binds an existing view, keeping its
 * LinearLayout root and three required children (two TextViews and one ImageView) as final fields.
 * inflate calls bind after the optional attachment. bind either returns a fully populated instance
 * or throws with the missing id, so callers can read the fields without null checks.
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

public final class ReviewPaperListEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView lottieAnimationView;

  @NonNull
  public final TextView tvDo;

  /**
   * Private, so instances are built only by bind, after every child has been found.
   */
  private ReviewPaperListEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull ImageView lottieAnimationView,
      @NonNull TextView tvDo) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.lottieAnimationView = lottieAnimationView;
    this.tvDo = tvDo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPaperListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPaperListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the one-argument inflate passes null, so the
    // root then gets none from a parent.
    View root = inflater.inflate(R.layout.review_paper_list_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewPaperListEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order empty_text, lottieAnimationView, tv_do; if empty_text is present
    // but lottieAnimationView is not, the block exits with id set to lottieAnimationView and tv_do
    // is never searched.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      ImageView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_do;
      TextView tvDo = ViewBindings.findChildViewById(rootView, id);
      if (tvDo == null) {
        break missingId;
      }

      return new ReviewPaperListEmptyLayoutBinding((LinearLayout) rootView, emptyText,
          lottieAnimationView, tvDo);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
