/*
 * Provides typed references to the five children of a LinearLayout-rooted layout: a plain View,
 * two ImageViews and two TextViews. Callers get an instance only through bind or through the
 * inflate overloads that end in it. bind checks every id in declared order, builds a binding only
 * if all five are found, and then casts the root to LinearLayout. A missing id becomes a
 * NullPointerException whose message carries that id's resource name.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * A view binding for the {@code news_header_type_item.xml} layout.
 */
public final class NewsHeaderTypeItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Typed as a plain View, so its lookup accepts any view class, while the other four fields
   * require an ImageView or TextView cast.
   */
  @NonNull public final View emptyLeft;

  @NonNull public final ImageView ivNews;

  @NonNull public final ImageView ivPic;

  @NonNull public final TextView tvTip;

  @NonNull public final TextView tvTitle;

  /**
   * Takes views that bind has already resolved; it checks nothing itself.
   */
  private NewsHeaderTypeItemBinding(@NonNull LinearLayout rootView, @NonNull View emptyLeft,
      @NonNull ImageView ivNews, @NonNull ImageView ivPic, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyLeft = emptyLeft;
    this.ivNews = ivNews;
    this.ivPic = ivPic;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHeaderTypeItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.empty_left;
      View emptyLeft = ViewBindings.findChildViewById(rootView, id);
      if (emptyLeft == null) {
        break missingId;
      }

      id = R.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes all five lookups and then throws
      // ClassCastException here.
      return new NewsHeaderTypeItemBinding((LinearLayout) rootView, emptyLeft, ivNews, ivPic, tvTip,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewsHeaderTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHeaderTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is the layout root, which bind needs.
    // With attach true and a non-null parent, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.news_header_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
