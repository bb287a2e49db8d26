/*
 * Binds the word_select_item layout, a RelativeLayout root with an ImageView and a TextView, to
 * two final fields. inflate builds the tree and calls bind, which finds tv_word_img then
 * tv_word_name and throws naming the first one absent.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class WordSelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as an ImageView, so the view under tv_word_img must be an ImageView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvWordImg;

  @NonNull
  public final TextView tvWordName;

  private WordSelectItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvWordImg,
      @NonNull TextView tvWordName) {
    this.rootView = rootView;
    this.tvWordImg = tvWordImg;
    this.tvWordName = tvWordName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout params without attaching.
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.word_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordSelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_word_img;
      ImageView tvWordImg = ViewBindings.findChildViewById(rootView, id);
      if (tvWordImg == null) {
        break missingId;
      }

      id = R.id.tv_word_name;
      TextView tvWordName = ViewBindings.findChildViewById(rootView, id);
      if (tvWordName == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new WordSelectItemBinding((RelativeLayout) rootView, tvWordImg, tvWordName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tv_word_img is missing, tv_word_name is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
