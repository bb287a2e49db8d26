/*
 * Holds typed references to the views of the read_menu_content_tree_item layout, whose root is a
 * RelativeLayout. Either inflate method builds the view tree and hands its root to bind. bind
 * looks up twelve child views by ID in a fixed order and passes them, with the root, to the
 * private constructor. Every field is final, so once a binding exists it keeps the same view
 * references. If any child is absent, bind throws before an object is created, so no partly filled
 * binding exists.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ReadMenuContentTreeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chapterLl;

  @NonNull
  public final TextView chapterPage;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivTitlePoint;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePage;

  /**
   * tvChapterStudy and tvTitleStudy are the platform TextView, while the other text fields use the
   * app's own TextView class. The view under each ID must match the field's type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final android.widget.TextView tvChapterStudy;

  @NonNull
  public final android.widget.TextView tvTitleStudy;

  @NonNull
  public final View vTopLine;

  private ReadMenuContentTreeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chapterLl, @NonNull TextView chapterPage,
      @NonNull TextView chapterTitle, @NonNull ImageView ivIcon, @NonNull ImageView ivPoint,
      @NonNull ImageView ivTitlePoint, @NonNull LinearLayout llTitle, @NonNull TextView title,
      @NonNull TextView titlePage, @NonNull android.widget.TextView tvChapterStudy,
      @NonNull android.widget.TextView tvTitleStudy, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.chapterLl = chapterLl;
    this.chapterPage = chapterPage;
    this.chapterTitle = chapterTitle;
    this.ivIcon = ivIcon;
    this.ivPoint = ivPoint;
    this.ivTitlePoint = ivTitlePoint;
    this.llTitle = llTitle;
    this.title = title;
    this.titlePage = titlePage;
    this.tvChapterStudy = tvChapterStudy;
    this.tvTitleStudy = tvTitleStudy;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ReadMenuContentTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ReadMenuContentTreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root, and a given parent only supplies layout
    // params. Attaching is done below with addView, so bind sees the same tree whether or not the
    // root is attached.
    View root = inflater.inflate(R.layout.read_menu_content_tree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadMenuContentTreeItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a lookup fails and the block is
    // left, id names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return. Lookups run in
    // the listed order, so only the first missing ID is reported. For example, if iv_point and
    // title were both absent, the error names iv_point.
    missingId: {
      id = R.id.chapter_ll;
      LinearLayout chapterLl = ViewBindings.findChildViewById(rootView, id);
      if (chapterLl == null) {
        break missingId;
      }

      id = R.id.chapter_page;
      TextView chapterPage = ViewBindings.findChildViewById(rootView, id);
      if (chapterPage == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_title_point;
      ImageView ivTitlePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivTitlePoint == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_page;
      TextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.tv_chapter_study;
      android.widget.TextView tvChapterStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterStudy == null) {
        break missingId;
      }

      id = R.id.tv_title_study;
      android.widget.TextView tvTitleStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStudy == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. A root that is not a
      // RelativeLayout gives a ClassCastException instead of the missing-ID error.
      return new ReadMenuContentTreeItemBinding((RelativeLayout) rootView, chapterLl, chapterPage,
          chapterTitle, ivIcon, ivPoint, ivTitlePoint, llTitle, title, titlePage, tvChapterStudy,
          tvTitleStudy, vTopLine);
    }
    // getResourceName turns the numeric ID into its full resource name, in the package:id/name
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
