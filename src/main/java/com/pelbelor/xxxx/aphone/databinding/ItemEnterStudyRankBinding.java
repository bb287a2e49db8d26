/*
 * Binds the item_enter_study_rank layout, whose root is itself an ImageView, so bind searches for
 * no children. The view passed in is cast once and stored both as the root and as
 * ivEnterStudyRankHead, so the two fields refer to the same object. Inflation follows the same
 * path as the other item bindings: inflate, optionally addView, then bind.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class ItemEnterStudyRankBinding implements ViewBinding {

  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivEnterStudyRankHead;

  private ItemEnterStudyRankBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivEnterStudyRankHead) {
    this.rootView = rootView;
    this.ivEnterStudyRankHead = ivEnterStudyRankHead;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterStudyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterStudyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_enter_study_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterStudyRankBinding bind(@NonNull View rootView) {
    // This check is needed because casting null does not throw. Without it, a null root would pass
    // the casts below and produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    ImageView ivEnterStudyRankHead = (ImageView) rootView;

    return new ItemEnterStudyRankBinding((ImageView) rootView, ivEnterStudyRankHead);
  }
}
