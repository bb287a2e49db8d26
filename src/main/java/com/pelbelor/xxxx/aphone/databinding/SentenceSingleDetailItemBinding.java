/*
 * Wraps the sentence_single_detail_item layout, whose FrameLayout root holds one required
 * ImageView, iv_user_head. inflate creates the view and passes it to bind, which looks up that
 * single child. bind then returns a binding holding both the root and the image, or throws an
 * exception naming the missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class SentenceSingleDetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUserHead;

  private SentenceSingleDetailItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivUserHead) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentenceSingleDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentenceSingleDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams and never attaches there. Any attaching is
    // done by addView, so the binding's root is the item view, not the parent.
    View root = inflater.inflate(R.layout.sentence_single_detail_item, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentenceSingleDetailItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when
      // iv_user_head was found.
      return new SentenceSingleDetailItemBinding((FrameLayout) rootView, ivUserHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
