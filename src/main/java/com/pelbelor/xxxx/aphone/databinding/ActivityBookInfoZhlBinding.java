/*
 * Binds the views of the alternate book info layout, whose root is a FrameLayout, to public final
 * fields. The two inflate methods inflate that layout and pass the root to bind. bind searches
 * under the root for each required child id, in field order, and builds the binding only if all of
 * them exist. Otherwise it throws with the resource name of the first id it could not find. Unlike
 * the other book info binding, no field aliases the root; the root is reachable only through
 * getRoot.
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

public final class ActivityBookInfoZhlBinding implements ViewBinding {

  /**
   * The top view of the inflated tree. It is kept private and exposed only through getRoot, so no
   * public field refers to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bookCnLayout;

  @NonNull
  public final TextView bookCnRead;

  @NonNull
  public final FrameLayout bookDownloadLayout;

  @NonNull
  public final TextView bookEnFollowChallenge;

  @NonNull
  public final FrameLayout bookEnLayout;

  @NonNull
  public final TextView bookEnRead;

  @NonNull
  public final TextView bookStartDownload;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ImageView bookTranslate;

  @NonNull
  public final TextView bookUser;

  @NonNull
  public final ImageView bookVoice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final FrameLayout ivBookLayout;

  @NonNull
  public final FrameLayout progressBookDownloadLayout;

  @NonNull
  public final ProgressBar progressBookLoading;

  @NonNull
  public final TextView readNumber;

  @NonNull
  public final LinearLayout readNumberLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBookLoading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPageLabel;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is known to be
   * non-null when it is stored.
   */
  private ActivityBookInfoZhlBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bookCnLayout, @NonNull TextView bookCnRead,
      @NonNull FrameLayout bookDownloadLayout, @NonNull TextView bookEnFollowChallenge,
      @NonNull FrameLayout bookEnLayout, @NonNull TextView bookEnRead,
      @NonNull TextView bookStartDownload, @NonNull TextView bookTitle,
      @NonNull ImageView bookTranslate, @NonNull TextView bookUser, @NonNull ImageView bookVoice,
      @NonNull ImageView ivBack, @NonNull ImageView ivBook, @NonNull FrameLayout ivBookLayout,
      @NonNull FrameLayout progressBookDownloadLayout, @NonNull ProgressBar progressBookLoading,
      @NonNull TextView readNumber, @NonNull LinearLayout readNumberLayout, @NonNull TextView tvAge,
      @NonNull TextView tvBookLoading, @NonNull TextView tvContent, @NonNull TextView tvGrade,
      @NonNull TextView tvPage, @NonNull TextView tvPageLabel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bookCnLayout = bookCnLayout;
    this.bookCnRead = bookCnRead;
    this.bookDownloadLayout = bookDownloadLayout;
    this.bookEnFollowChallenge = bookEnFollowChallenge;
    this.bookEnLayout = bookEnLayout;
    this.bookEnRead = bookEnRead;
    this.bookStartDownload = bookStartDownload;
    this.bookTitle = bookTitle;
    this.bookTranslate = bookTranslate;
    this.bookUser = bookUser;
    this.bookVoice = bookVoice;
    this.ivBack = ivBack;
    this.ivBook = ivBook;
    this.ivBookLayout = ivBookLayout;
    this.progressBookDownloadLayout = progressBookDownloadLayout;
    this.progressBookLoading = progressBookLoading;
    this.readNumber = readNumber;
    this.readNumberLayout = readNumberLayout;
    this.tvAge = tvAge;
    this.tvBookLoading = tvBookLoading;
    this.tvContent = tvContent;
    this.tvGrade = tvGrade;
    this.tvPage = tvPage;
    this.tvPageLabel = tvPageLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookInfoZhlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookInfoZhlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off here; parent is passed only so the inflater can derive layout
    // params for the root from it.
    View root = inflater.inflate(R.layout.activity_book_info_zhl, parent, false);
    // Attaching happens before binding, so a missing id throws after the root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookInfoZhlBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so once control breaks out it still holds the id that returned
    // null.
    int id;
    // Breaking out of this label is the only path to the throw at the end. A successful run leaves
    // the method through the return inside the block.
    missingId: {
      // Each lookup below follows the same order as the fields. For example, if both book_title
      // and tv_page are missing, only book_title is reported.
      id = R.id.book_cn_layout;
      FrameLayout bookCnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookCnLayout == null) {
        break missingId;
      }

      id = R.id.book_cn_read;
      TextView bookCnRead = ViewBindings.findChildViewById(rootView, id);
      if (bookCnRead == null) {
        break missingId;
      }

      id = R.id.book_download_layout;
      FrameLayout bookDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookDownloadLayout == null) {
        break missingId;
      }

      id = R.id.book_en_follow_challenge;
      TextView bookEnFollowChallenge = ViewBindings.findChildViewById(rootView, id);
      if (bookEnFollowChallenge == null) {
        break missingId;
      }

      id = R.id.book_en_layout;
      FrameLayout bookEnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookEnLayout == null) {
        break missingId;
      }

      id = R.id.book_en_read;
      TextView bookEnRead = ViewBindings.findChildViewById(rootView, id);
      if (bookEnRead == null) {
        break missingId;
      }

      id = R.id.book_start_download;
      TextView bookStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (bookStartDownload == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.book_translate;
      ImageView bookTranslate = ViewBindings.findChildViewById(rootView, id);
      if (bookTranslate == null) {
        break missingId;
      }

      id = R.id.book_user;
      TextView bookUser = ViewBindings.findChildViewById(rootView, id);
      if (bookUser == null) {
        break missingId;
      }

      id = R.id.book_voice;
      ImageView bookVoice = ViewBindings.findChildViewById(rootView, id);
      if (bookVoice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_book_layout;
      FrameLayout ivBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivBookLayout == null) {
        break missingId;
      }

      id = R.id.progress_book_download_layout;
      FrameLayout progressBookDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBookDownloadLayout == null) {
        break missingId;
      }

      id = R.id.progress_book_loading;
      ProgressBar progressBookLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBookLoading == null) {
        break missingId;
      }

      id = R.id.read_number;
      TextView readNumber = ViewBindings.findChildViewById(rootView, id);
      if (readNumber == null) {
        break missingId;
      }

      id = R.id.read_number_layout;
      LinearLayout readNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (readNumberLayout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_book_loading;
      TextView tvBookLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvBookLoading == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_page_label;
      TextView tvPageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only here, after all lookups pass. A root of
      // another type therefore yields ClassCastException only when no id is missing.
      return new ActivityBookInfoZhlBinding((FrameLayout) rootView, bookCnLayout, bookCnRead,
          bookDownloadLayout, bookEnFollowChallenge, bookEnLayout, bookEnRead, bookStartDownload,
          bookTitle, bookTranslate, bookUser, bookVoice, ivBack, ivBook, ivBookLayout,
          progressBookDownloadLayout, progressBookLoading, readNumber, readNumberLayout, tvAge,
          tvBookLoading, tvContent, tvGrade, tvPage, tvPageLabel, tvTime);
    }
    // Converts the failing id into its full resource name, in the form package:id/entry, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example one ending in id/tv_time
    // when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
