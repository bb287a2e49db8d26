/*
 * Wraps a meaning row that shows a part of speech and a description inside a LinearLayout. inflate
 * builds the view and calls bind. bind looks up tv_desc and then tv_pos, and throws if either one
 * is absent. The viewContainer field is not a separate lookup: it is the root view itself, so it
 * always refers to the same object that getRoot() returns.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class LearnEngWordMearingItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final LinearLayout viewContainer;

  private LearnEngWordMearingItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvPos, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvPos = tvPos;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnEngWordMearingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnEngWordMearingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.learn_eng_word_mearing_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnEngWordMearingItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // viewContainer is taken as the root rather than found by id, so it adds no lookup that
      // could fail. It does share the root's requirement to be a LinearLayout.
      LinearLayout viewContainer = (LinearLayout) rootView;

      // Both LinearLayout arguments are the same object.
      return new LearnEngWordMearingItemViewBinding((LinearLayout) rootView, tvDesc, tvPos,
          viewContainer);
    }
    // Only tv_desc or tv_pos can end up here, since viewContainer never breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
