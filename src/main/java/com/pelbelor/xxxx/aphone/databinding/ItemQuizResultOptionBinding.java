/*
 * Binds item_quiz_result_option: a LinearLayout root holding two ABCTimeTextView children,
 * tv_label and tv_option. inflate creates the tree and hands it to bind, which looks the two up in
 * that order. It builds the instance only if both are present; otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

public final class ItemQuizResultOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ABCTimeTextView tvLabel;

  @NonNull
  public final ABCTimeTextView tvOption;

  private ItemQuizResultOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ABCTimeTextView tvLabel, @NonNull ABCTimeTextView tvOption) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizResultOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true, addView attaches the root
   * afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ItemQuizResultOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_result_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizResultOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported: if both views are absent, id still equals
    // R.id.tv_label at the break, so the message names tv_label, not tv_option.
    missingId: {
      id = R.id.tv_label;
      ABCTimeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_option;
      ABCTimeTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ItemQuizResultOptionBinding((LinearLayout) rootView, tvLabel, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
