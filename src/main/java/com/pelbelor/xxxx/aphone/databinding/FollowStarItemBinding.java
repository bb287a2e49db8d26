/*
 * Binds a list-item layout with a FrameLayout root holding an ImageView, two TextViews and an
 * inner FrameLayout. inflate loads the layout and delegates to bind. bind confirms all four
 * children exist before building the holder. It throws a NullPointerException with the resource
 * name of the first missing one.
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

public final class FollowStarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivColorBg;

  @NonNull
  public final TextView pageNumber;

  /**
   * This inner FrameLayout is found by id among the root's descendants, so it is a different view
   * from the FrameLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout starFollowedLayout;

  @NonNull
  public final TextView starScore;

  private FollowStarItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivColorBg,
      @NonNull TextView pageNumber, @NonNull FrameLayout starFollowedLayout,
      @NonNull TextView starScore) {
    this.rootView = rootView;
    this.ivColorBg = ivColorBg;
    this.pageNumber = pageNumber;
    this.starFollowedLayout = starFollowedLayout;
    this.starScore = starScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowStarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowStarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false applies the parent's LayoutParams to the root. Only
    // the later addView attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_star_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowStarItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_color_bg, page_number, star_followed_layout, star_score. For example, if
    // star_score is the only absent view, three lookups succeed, then id equals R.id.star_score
    // when the block breaks.
    missingId: {
      id = R.id.iv_color_bg;
      ImageView ivColorBg = ViewBindings.findChildViewById(rootView, id);
      if (ivColorBg == null) {
        break missingId;
      }

      id = R.id.page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.star_followed_layout;
      FrameLayout starFollowedLayout = ViewBindings.findChildViewById(rootView, id);
      if (starFollowedLayout == null) {
        break missingId;
      }

      id = R.id.star_score;
      TextView starScore = ViewBindings.findChildViewById(rootView, id);
      if (starScore == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast; any other class throws a ClassCastException.
      return new FollowStarItemBinding((FrameLayout) rootView, ivColorBg, pageNumber,
          starFollowedLayout, starScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
