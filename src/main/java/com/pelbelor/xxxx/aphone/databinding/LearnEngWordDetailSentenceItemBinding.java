/*
 * Wraps a sentence detail row: a LinearLayout root holding the tv_desc and tv_from text views,
 * with the same field layout as the phrase and etyma row bindings. inflate builds the view from
 * the sentence item layout and passes it to bind. bind checks both ids in order and returns a
 * binding only if both are present, otherwise it throws.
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

public final class LearnEngWordDetailSentenceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFrom;

  private LearnEngWordDetailSentenceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvFrom) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvFrom = tvFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnEngWordDetailSentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnEngWordDetailSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent's layout params on the root. addView then
    // attaches the view only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.learn_eng_word_detail_sentence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnEngWordDetailSentenceItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LearnEngWordDetailSentenceItemBinding((LinearLayout) rootView, tvDesc, tvFrom);
    }
    // Reached only by a break, so id names whichever of tv_desc or tv_from was looked up first and
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
