/*
 * Binds the item_pk_result_list layout. inflate builds the view tree, optionally attaches it, and
 * hands it to bind, which looks up a state image and two ABCTimeTextView children in the order
 * iv_state, tv_result_content, tv_score. Success yields an instance holding the LinearLayout root
 * and those three views; the first absent id ends binding with a NullPointerException that names
 * it.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

public final class ItemPkResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ABCTimeTextView tvResultContent;

  @NonNull
  public final ABCTimeTextView tvScore;

  private ItemPkResultListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull ABCTimeTextView tvResultContent, @NonNull ABCTimeTextView tvScore) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvResultContent = tvResultContent;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation only; attaching, when asked, happens
   * afterwards through addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemPkResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pk_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkResultListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup so the failure path can report which one came back
    // null; if all three are absent, only iv_state is named.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_result_content;
      ABCTimeTextView tvResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResultContent == null) {
        break missingId;
      }

      id = R.id.tv_score;
      ABCTimeTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type ends in
      // ClassCastException here.
      return new ItemPkResultListBinding((LinearLayout) rootView, ivState, tvResultContent,
          tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
