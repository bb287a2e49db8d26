/*
 * Wraps an inflated words_list_item layout, whose root is a FrameLayout, and holds typed
 * references to its two ImageViews and its inner FrameLayout. Both inflate overloads funnel into
 * bind, which looks up each child by id once and throws if any is absent, so a returned binding
 * always has all three fields set.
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

public final class WordsListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView wordsNormal;

  @NonNull
  public final ImageView wordsSelect;

  @NonNull
  public final FrameLayout wordsSelectLayout;

  private WordsListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView wordsNormal,
      @NonNull ImageView wordsSelect, @NonNull FrameLayout wordsSelectLayout) {
    this.rootView = rootView;
    this.wordsNormal = wordsNormal;
    this.wordsSelect = wordsSelect;
    this.wordsSelectLayout = wordsSelectLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, but a given parent still supplies the root's layout
    // params. Attaching happens through addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.words_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id. For
    // example, if words_select is absent, the message names words_select and words_select_layout
    // is never checked.
    missingId: {
      id = R.id.words_normal;
      ImageView wordsNormal = ViewBindings.findChildViewById(rootView, id);
      if (wordsNormal == null) {
        break missingId;
      }

      id = R.id.words_select;
      ImageView wordsSelect = ViewBindings.findChildViewById(rootView, id);
      if (wordsSelect == null) {
        break missingId;
      }

      id = R.id.words_select_layout;
      FrameLayout wordsSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordsSelectLayout == null) {
        break missingId;
      }

      return new WordsListItemBinding((FrameLayout) rootView, wordsNormal, wordsSelect,
          wordsSelectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
