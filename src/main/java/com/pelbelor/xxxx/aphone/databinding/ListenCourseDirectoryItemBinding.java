/*
 * Binds the listen_course_directory_item layout, which holds thirteen required descendants: six
 * text views, four images, two LinearLayouts and one plain View. inflate produces the view tree
 * and defers to bind. bind looks up every id in a fixed order and either returns a holder around
 * the RelativeLayout root or throws on the first absent view. The fields are public and final, so
 * callers read them directly once binding has returned.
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

public final class ListenCourseDirectoryItemBinding implements ViewBinding {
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
  public final ImageView ivIcon2;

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
   * These two are the platform TextView, while chapterPage, chapterTitle, title and titlePage use
   * the app's TextView. If a type in the layout changes without a matching change to its field,
   * bind throws ClassCastException.
   */
  @NonNull
  public final android.widget.TextView tvChapterStudy;

  @NonNull
  public final android.widget.TextView tvTitleStudy;

  /**
   * This field is declared as plain View, so any widget type with id v_top_line in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View vTopLine;

  private ListenCourseDirectoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chapterLl, @NonNull TextView chapterPage, @NonNull TextView chapterTitle,
      @NonNull ImageView ivIcon, @NonNull ImageView ivIcon2, @NonNull ImageView ivPoint,
      @NonNull ImageView ivTitlePoint, @NonNull LinearLayout llTitle, @NonNull TextView title,
      @NonNull TextView titlePage, @NonNull android.widget.TextView tvChapterStudy,
      @NonNull android.widget.TextView tvTitleStudy, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.chapterLl = chapterLl;
    this.chapterPage = chapterPage;
    this.chapterTitle = chapterTitle;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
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

  @NonNull
  public static ListenCourseDirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenCourseDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A non-null parent still supplies layout
    // params, and attaching happens separately below, so a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.listen_course_directory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenCourseDirectoryItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // There are thirteen lookups in sequence, and each one updates id before searching. When a
    // lookup returns null, the break leaves id pointing at the view just sought. For example, if
    // only iv_point is absent, the first five views are found and then discarded, and the message
    // names iv_point.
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

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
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

      // This line is reached only when all thirteen lookups succeed. The RelativeLayout cast fails
      // with ClassCastException if the layout's root is another type.
      return new ListenCourseDirectoryItemBinding((RelativeLayout) rootView, chapterLl, chapterPage,
          chapterTitle, ivIcon, ivIcon2, ivPoint, ivTitlePoint, llTitle, title, titlePage,
          tvChapterStudy, tvTitleStudy, vTopLine);
    }
    // The failing id is resolved to its package:type/entry name, such as one ending in
    // id/iv_point. The NullPointerException is then thrown with no binding object created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
