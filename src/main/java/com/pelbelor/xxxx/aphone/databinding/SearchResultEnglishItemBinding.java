/*
 * Binds the search_result_english_item layout, a RelativeLayout root with one ImageView and three
 * platform TextViews exposed as public final fields. inflate creates the tree and passes its root
 * to bind, which resolves the four children by ID and either returns a binding over all of them or
 * throws naming the first one missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class SearchResultEnglishItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvTip;

  private SearchResultEnglishItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSound, @NonNull TextView tvContent, @NonNull TextView tvExplain,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivSound = ivSound;
    this.tvContent = tvContent;
    this.tvExplain = tvExplain;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultEnglishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultEnglishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching is done by addView so the RelativeLayout root is
    // returned, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.search_result_english_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultEnglishItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the failure path can report which ID broke the chain.
    int id;
    missingId: {
      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all four lookups return views; the root cast assumes a RelativeLayout
      // top element.
      return new SearchResultEnglishItemBinding((RelativeLayout) rootView, ivSound, tvContent,
          tvExplain, tvTip);
    }
    // If tv_tip alone is absent, id is R.id.tv_tip and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
