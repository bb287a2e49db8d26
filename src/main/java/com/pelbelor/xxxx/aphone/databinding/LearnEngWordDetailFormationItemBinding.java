/*
 * Wraps a word-formation detail row: a LinearLayout root holding three text views for meaning,
 * part of speech and word. Callers inflate the row layout, optionally attaching it to a parent, or
 * bind a view they already have. bind searches for tv_meaning, then tv_pos, then tv_word. It
 * returns a binding only when all three exist, so every public field is non-null.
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

public final class LearnEngWordDetailFormationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMeaning;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvWord;

  private LearnEngWordDetailFormationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMeaning, @NonNull TextView tvPos, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.tvMeaning = tvMeaning;
    this.tvPos = tvPos;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnEngWordDetailFormationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without a parent's layout params; the caller is expected to
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnEngWordDetailFormationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added below, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.learn_eng_word_detail_formation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnEngWordDetailFormationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_meaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new LearnEngWordDetailFormationItemBinding((LinearLayout) rootView, tvMeaning, tvPos,
          tvWord);
    }
    // Because the lookups stop at the first missing view, only one missing id is reported even if
    // several are absent. With tv_meaning and tv_word both missing, only tv_meaning is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
