/*
 * Holds typed references to the seven views of the dialog_recommend_book layout, so callers need
 * no per-view lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child by id and stops at the first one that is absent; if none is
 * absent it builds a holder whose fields are final and non-null. getRoot returns the root view for
 * a caller to show or attach.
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

public final class DialogRecommendBookBinding implements ViewBinding {
  /**
   * The view passed to bind. The cast in bind throws ClassCastException unless the layout root is
   * a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvReselect;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so an instance only comes from bind after every child has been found non-null.
   */
  private DialogRecommendBookBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBook,
      @NonNull ImageView ivClose, @NonNull TextView tvGrade, @NonNull TextView tvReselect,
      @NonNull TextView tvStart, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.ivClose = ivClose;
    this.tvGrade = tvGrade;
    this.tvReselect = tvReselect;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a container, and
    // the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's LayoutParams can be built against it. Attaching is
    // always false here and done below, so inflate returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_recommend_book, parent, false);
    // If attachToParent is true and parent is null, the call fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves id naming the view that was missing. Only
    // the first gap is reported: if iv_book is found but iv_close is not, the block exits at
    // iv_close and the five later ids are never checked.
    missingId: {
      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_reselect;
      TextView tvReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvReselect == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new DialogRecommendBookBinding((FrameLayout) rootView, ivBook, ivClose, tvGrade,
          tvReselect, tvStart, tvTitle, tvVersion);
    }
    // Turns the numeric id into its package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
