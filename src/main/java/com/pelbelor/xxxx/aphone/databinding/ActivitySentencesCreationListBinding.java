/*
 * Binds activity_sentences_creation_list: a LinearLayout root with a RelativeLayout, a
 * RecyclerView and three platform TextViews. Callers either inflate it or pass an existing root
 * straight to bind. Inflating builds the view tree without attaching it, optionally adds it to
 * parent, then binds. bind looks up the five required ids in order, and if one is missing it
 * throws, naming that id, before any binding is built.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ActivitySentencesCreationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvCreation;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNumber;

  private ActivitySentencesCreationListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlHead, @NonNull RecyclerView rvCreation, @NonNull TextView tvBack,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleNumber) {
    this.rootView = rootView;
    this.rlHead = rlHead;
    this.rvCreation = rvCreation;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.tvTitleNumber = tvTitleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySentencesCreationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentencesCreationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root. With true,
    // LayoutInflater would return parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_sentences_creation_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentencesCreationListBinding bind(@NonNull View rootView) {
    // Each missing view exits to the error below with its id.
    int id;
    // Each lookup overwrites id before testing, so after a break id names exactly the view that
    // was null. For example, if rl_head and rv_creation are found but tv_back is not, the
    // exception names tv_back and tv_title is never looked up.
    missingId: {
      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_creation;
      RecyclerView rvCreation = ViewBindings.findChildViewById(rootView, id);
      if (rvCreation == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_number;
      TextView tvTitleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNumber == null) {
        break missingId;
      }

      // All five views are non-null here, matching the @NonNull fields. The root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySentencesCreationListBinding((LinearLayout) rootView, rlHead, rvCreation,
          tvBack, tvTitle, tvTitleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
