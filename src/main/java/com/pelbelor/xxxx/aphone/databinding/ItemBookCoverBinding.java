/*
 * Wraps the item_book_cover layout, a RelativeLayout root with six required children, several of
 * them app-specific view classes plus a Fresco SimpleDraweeView. inflate creates the view tree and
 * forwards it to bind. bind finds the children in declaration order and stops at the first absent
 * one, reporting its resource name in a NullPointerException. Fields are final and assigned once,
 * so a binding keeps pointing at the same views for its whole lifetime.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScaleImageView;
import com.pelbelor.xxxx.aphone.ui.ScaleRelativelayout;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

public final class ItemBookCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleRelativelayout flBookBg;

  @NonNull
  public final ScaleImageView ivBookBg;

  @NonNull
  public final ImageView ivBookBgLock;

  @NonNull
  public final SimpleDraweeView ivBookCover;

  @NonNull
  public final ImageView ivBookNew;

  @NonNull
  public final ABCTimeTextView tvBookName;

  private ItemBookCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleRelativelayout flBookBg, @NonNull ScaleImageView ivBookBg,
      @NonNull ImageView ivBookBgLock, @NonNull SimpleDraweeView ivBookCover,
      @NonNull ImageView ivBookNew, @NonNull ABCTimeTextView tvBookName) {
    this.rootView = rootView;
    this.flBookBg = flBookBg;
    this.ivBookBg = ivBookBg;
    this.ivBookBgLock = ivBookBgLock;
    this.ivBookCover = ivBookCover;
    this.ivBookNew = ivBookNew;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row is neither attached nor given
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent supplied with attachToRoot false only shapes the root's LayoutParams. The attach
    // step below relies on the caller to pair attachToParent true with a non-null parent.
    View root = inflater.inflate(R.layout.item_book_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_book_bg;
      // findChildViewById is generic, so its result is cast to the declared local type. If the
      // layout uses an unrelated class under this id, the assignment fails with ClassCastException
      // rather than yielding null.
      ScaleRelativelayout flBookBg = ViewBindings.findChildViewById(rootView, id);
      if (flBookBg == null) {
        break missingId;
      }

      id = R.id.iv_book_bg;
      ScaleImageView ivBookBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBookBg == null) {
        break missingId;
      }

      id = R.id.iv_book_bg_lock;
      ImageView ivBookBgLock = ViewBindings.findChildViewById(rootView, id);
      if (ivBookBgLock == null) {
        break missingId;
      }

      id = R.id.iv_book_cover;
      SimpleDraweeView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.iv_book_new;
      ImageView ivBookNew = ViewBindings.findChildViewById(rootView, id);
      if (ivBookNew == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      ABCTimeTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      return new ItemBookCoverBinding((RelativeLayout) rootView, flBookBg, ivBookBg, ivBookBgLock,
          ivBookCover, ivBookNew, tvBookName);
    }
    // Reached only via break, with id still holding the failed lookup. For example, if iv_book_new
    // is absent, the message names iv_book_new and the views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
