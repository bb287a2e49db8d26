/*
 * Binds the views of R.layout.rv_words_item_layout, a RelativeLayout root with two tag ImageViews,
 * a LinearLayout and two TextViews, into final fields. inflate builds the hierarchy without
 * attaching it, optionally adds it to the parent, and hands the root to bind. bind resolves each
 * of the five children by id in a fixed order and constructs the binding only when all resolve;
 * otherwise it throws. Callers keep the returned binding and use its fields instead of repeated
 * findViewById calls.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class RvWordsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTagAudio;

  @NonNull
  public final ImageView ivTagImportant;

  @NonNull
  public final LinearLayout llWords;

  @NonNull
  public final TextView tvWordsDescription;

  @NonNull
  public final TextView tvWordsName;

  private RvWordsItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTagAudio,
      @NonNull ImageView ivTagImportant, @NonNull LinearLayout llWords,
      @NonNull TextView tvWordsDescription, @NonNull TextView tvWordsName) {
    this.rootView = rootView;
    this.ivTagAudio = ivTagAudio;
    this.ivTagImportant = ivTagImportant;
    this.llWords = llWords;
    this.tvWordsDescription = tvWordsDescription;
    this.tvWordsName = tvWordsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWordsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and it is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvWordsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_words_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvWordsItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_tag_audio;
      // findChildViewById is generic, so a view that has this id but is not an ImageView fails
      // here with ClassCastException rather than reaching the missing-id error.
      ImageView ivTagAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivTagAudio == null) {
        break missingId;
      }

      id = R.id.iv_tag_important;
      ImageView ivTagImportant = ViewBindings.findChildViewById(rootView, id);
      if (ivTagImportant == null) {
        break missingId;
      }

      id = R.id.ll_words;
      LinearLayout llWords = ViewBindings.findChildViewById(rootView, id);
      if (llWords == null) {
        break missingId;
      }

      id = R.id.tv_words_description;
      TextView tvWordsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsDescription == null) {
        break missingId;
      }

      id = R.id.tv_words_name;
      TextView tvWordsName = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsName == null) {
        break missingId;
      }

      // The root is cast last, so a layout whose root is not a RelativeLayout passes every child
      // check and then throws ClassCastException.
      return new RvWordsItemLayoutBinding((RelativeLayout) rootView, ivTagAudio, ivTagImportant,
          llWords, tvWordsDescription, tvWordsName);
    }
    // Reports the first id, in check order, whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
