/*
 * Binds the word_preview_item layout: a FrameLayout root holding two ImageViews, a RatingBar from
 * the app's ui package and a TextView. bind looks up iv_head, iv_voice, rating_bar and
 * tv_word_name in that order and builds the binding only if every one exists. Otherwise it throws
 * with the first missing id's name. Both inflate overloads end in bind.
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
import com.pelbelor.xxxx.aphone.ui.RatingBar;

public final class WordPreviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvWordName;

  /**
   * Only bind calls this, with views it has checked.
   */
  private WordPreviewItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivVoice, @NonNull RatingBar ratingBar, @NonNull TextView tvWordName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivVoice = ivVoice;
    this.ratingBar = ratingBar;
    this.tvWordName = tvWordName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below when attachToParent is true,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.word_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordPreviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // RatingBar is com.pelbelor.xxxx.aphone.ui.RatingBar from the imports. A view of any other class
      // here throws ClassCastException on assignment.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_word_name;
      TextView tvWordName = ViewBindings.findChildViewById(rootView, id);
      if (tvWordName == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is another type.
      return new WordPreviewItemBinding((FrameLayout) rootView, ivHead, ivVoice, ratingBar,
          tvWordName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking both iv_voice and tv_word_name reports iv_voice, since the block
    // is left at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
