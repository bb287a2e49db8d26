/*
 * Holds typed references to the five child views of the book_list_item layout: a cover image, a
 * lock image and three text fields, under a FrameLayout root. inflate creates the tree and
 * delegates to bind. bind searches the tree for every child by id, in a fixed order. It constructs
 * the binding only once all five children are found.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class BookListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final ImageView ivBookLock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvReadStatus;

  private BookListItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBookImg,
      @NonNull ImageView ivBookLock, @NonNull TextView tvName, @NonNull TextView tvReadNum,
      @NonNull TextView tvReadStatus) {
    this.rootView = rootView;
    this.ivBookImg = ivBookImg;
    this.ivBookLock = ivBookLock;
    this.tvName = tvName;
    this.tvReadNum = tvReadNum;
    this.tvReadStatus = tvReadStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets the root get layout params from the parent type.
    // The explicit addView then attaches it only on request; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.book_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListItemBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block gives one shared failure path: any lookup that returns null breaks out. id
    // is left holding that view's id, so with tv_name and tv_read_status both missing, only
    // tv_name is reported.
    missingId: {
      id = R.id.iv_book_img;
      ImageView ivBookImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.iv_book_lock;
      ImageView ivBookLock = ViewBindings.findChildViewById(rootView, id);
      if (ivBookLock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_read_status;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all five children were found. A root of
      // another type therefore passes the lookups and fails at this point with a
      // ClassCastException.
      return new BookListItemBinding((FrameLayout) rootView, ivBookImg, ivBookLock, tvName,
          tvReadNum, tvReadStatus);
    }
    // Reached only by a break; the numeric id is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
