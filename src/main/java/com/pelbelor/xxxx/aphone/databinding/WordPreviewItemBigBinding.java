/*
 * Binds the word_preview_item_big layout: a RelativeLayout root with two ImageViews, a RatingBar
 * from the app's ui package and two TextViews. The inflate overloads create the tree and delegate
 * to bind, which resolves the five ids one by one. bind stops at the first missing id and throws
 * with that id's resource name as the message. Fields are final and public, so a caller reads the
 * views directly after one bind.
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
import com.pelbelor.xxxx.aphone.ui.RatingBar;

public final class WordPreviewItemBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadBig;

  @NonNull
  public final ImageView ivVoiceBig;

  @NonNull
  public final RatingBar ratingBarBig;

  @NonNull
  public final TextView tvWordNameBig;

  @NonNull
  public final TextView tvWordNameCnBig;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private WordPreviewItemBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadBig,
      @NonNull ImageView ivVoiceBig, @NonNull RatingBar ratingBarBig,
      @NonNull TextView tvWordNameBig, @NonNull TextView tvWordNameCnBig) {
    this.rootView = rootView;
    this.ivHeadBig = ivHeadBig;
    this.ivVoiceBig = ivVoiceBig;
    this.ratingBarBig = ratingBarBig;
    this.tvWordNameBig = tvWordNameBig;
    this.tvWordNameCnBig = tvWordNameCnBig;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordPreviewItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordPreviewItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.word_preview_item_big, parent, false);
    // addView runs only on request and needs a non-null parent, or it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordPreviewItemBigBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing:
      // iv_head_big is checked first.
      id = R.id.iv_head_big;
      ImageView ivHeadBig = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBig == null) {
        break missingId;
      }

      id = R.id.iv_voice_big;
      ImageView ivVoiceBig = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBig == null) {
        break missingId;
      }

      id = R.id.rating_bar_big;
      // RatingBar is com.pelbelor.xxxx.aphone.ui.RatingBar, not android.widget.RatingBar. The view
      // under rating_bar_big must be that class, or the assignment throws ClassCastException.
      RatingBar ratingBarBig = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarBig == null) {
        break missingId;
      }

      id = R.id.tv_word_name_big;
      TextView tvWordNameBig = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNameBig == null) {
        break missingId;
      }

      id = R.id.tv_word_name_cn_big;
      TextView tvWordNameCnBig = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNameCnBig == null) {
        break missingId;
      }

      // Reached only after all five views were found; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new WordPreviewItemBigBinding((RelativeLayout) rootView, ivHeadBig, ivVoiceBig,
          ratingBarBig, tvWordNameBig, tvWordNameCnBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:id/entry name, and concat puts it after the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
