/*
 * Binds the search_word_item layout, a LinearLayout root holding a platform ImageView, two of the
 * app's ui.normal TextViews and a SimpleDraweeView, each exposed as a public final field. inflate
 * creates the tree and bind resolves the four children by ID in field order, throwing on the first
 * that is absent.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class SearchWordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final SimpleDraweeView tvWordIcon;

  private SearchWordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSound,
      @NonNull TextView tvCn, @NonNull TextView tvEn, @NonNull SimpleDraweeView tvWordIcon) {
    this.rootView = rootView;
    this.ivSound = ivSound;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
    this.tvWordIcon = tvWordIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the LinearLayout root is attached by addView when asked,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.search_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.tv_cn;
      // This lookup is typed to the ui.normal TextView, so a platform TextView with this ID would
      // fail the cast rather than return null.
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      // The resource name here is tv_word_Icon with a capital I; a missing view is reported under
      // that name.
      id = R.id.tv_word_Icon;
      SimpleDraweeView tvWordIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvWordIcon == null) {
        break missingId;
      }

      return new SearchWordItemBinding((LinearLayout) rootView, ivSound, tvCn, tvEn, tvWordIcon);
    }
    // For example, if tv_en is missing after iv_sound and tv_cn are found, id is R.id.tv_en and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
