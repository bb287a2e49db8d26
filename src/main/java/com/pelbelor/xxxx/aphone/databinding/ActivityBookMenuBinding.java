/*
 * View binding for the book menu layout, whose root is a FrameLayout. inflate inflates the layout
 * detached, adds it to the parent when asked, and passes the root to bind. bind looks up 17 child
 * views by id in a fixed order. If any lookup returns null, bind leaves a labeled block with id
 * holding that view's id and throws a NullPointerException that names the resource; otherwise all
 * the views go into the private constructor.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RatingBar;

public final class ActivityBookMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bookPk;

  @NonNull
  public final TextView bookStartDownload;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivQuiz;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final FrameLayout progressBookDownloadLayout;

  @NonNull
  public final ProgressBar progressBookLoading;

  @NonNull
  public final LinearLayout quizLayout;

  @NonNull
  public final RatingBar ratingBarPreview;

  @NonNull
  public final RatingBar ratingBarRead;

  @NonNull
  public final RatingBar ratingBarTest;

  @NonNull
  public final LinearLayout readLayout;

  @NonNull
  public final TextView readNumber;

  @NonNull
  public final TextView tvBookLoading;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance and every field it passes has been checked as
   * non-null.
   */
  private ActivityBookMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView bookPk,
      @NonNull TextView bookStartDownload, @NonNull ImageView ivBack, @NonNull ImageView ivPreview,
      @NonNull ImageView ivQuiz, @NonNull ImageView ivRead, @NonNull LinearLayout previewLayout,
      @NonNull FrameLayout progressBookDownloadLayout, @NonNull ProgressBar progressBookLoading,
      @NonNull LinearLayout quizLayout, @NonNull RatingBar ratingBarPreview,
      @NonNull RatingBar ratingBarRead, @NonNull RatingBar ratingBarTest,
      @NonNull LinearLayout readLayout, @NonNull TextView readNumber,
      @NonNull TextView tvBookLoading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bookPk = bookPk;
    this.bookStartDownload = bookStartDownload;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.ivQuiz = ivQuiz;
    this.ivRead = ivRead;
    this.previewLayout = previewLayout;
    this.progressBookDownloadLayout = progressBookDownloadLayout;
    this.progressBookLoading = progressBookLoading;
    this.quizLayout = quizLayout;
    this.ratingBarPreview = ratingBarPreview;
    this.ratingBarRead = ratingBarRead;
    this.ratingBarTest = ratingBarTest;
    this.readLayout = readLayout;
    this.readNumber = readNumber;
    this.tvBookLoading = tvBookLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater builds layout params from it
    // without attaching; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_book_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if any required view is missing from the inflated tree.
    return bind(root);
  }

  @NonNull
  public static ActivityBookMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.book_pk;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself.
      TextView bookPk = ViewBindings.findChildViewById(rootView, id);
      if (bookPk == null) {
        // From here on, id stays at R.id.book_pk, and that id is reported.
        break missingId;
      }

      id = R.id.book_start_download;
      TextView bookStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (bookStartDownload == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_quiz;
      ImageView ivQuiz = ViewBindings.findChildViewById(rootView, id);
      if (ivQuiz == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.progress_book_download_layout;
      FrameLayout progressBookDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBookDownloadLayout == null) {
        break missingId;
      }

      id = R.id.progress_book_loading;
      // The generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException here rather than the missing-view error.
      ProgressBar progressBookLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBookLoading == null) {
        break missingId;
      }

      id = R.id.quiz_layout;
      LinearLayout quizLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar_preview;
      // RatingBar here is the app's own class from its ui package, not the platform widget.
      RatingBar ratingBarPreview = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarPreview == null) {
        break missingId;
      }

      id = R.id.rating_bar_read;
      RatingBar ratingBarRead = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRead == null) {
        break missingId;
      }

      id = R.id.rating_bar_test;
      RatingBar ratingBarTest = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTest == null) {
        break missingId;
      }

      id = R.id.read_layout;
      LinearLayout readLayout = ViewBindings.findChildViewById(rootView, id);
      if (readLayout == null) {
        break missingId;
      }

      id = R.id.read_number;
      TextView readNumber = ViewBindings.findChildViewById(rootView, id);
      if (readNumber == null) {
        break missingId;
      }

      id = R.id.tv_book_loading;
      TextView tvBookLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        // Reaching the return means all 17 lookups were non-null.
        break missingId;
      }

      // rootView is cast to FrameLayout, so a root of any other type throws ClassCastException.
      return new ActivityBookMenuBinding((FrameLayout) rootView, bookPk, bookStartDownload, ivBack,
          ivPreview, ivQuiz, ivRead, previewLayout, progressBookDownloadLayout, progressBookLoading,
          quizLayout, ratingBarPreview, ratingBarRead, ratingBarTest, readLayout, readNumber,
          tvBookLoading, tvTitle);
    }
    // id holds the first id that failed; for example, if iv_back is absent while book_pk and
    // book_start_download exist, id equals R.id.iv_back and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
