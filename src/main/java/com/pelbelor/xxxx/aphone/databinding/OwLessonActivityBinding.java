/*
 * Binds the ow_lesson_activity layout, whose root is a LinearLayout, to fields for its pager,
 * lesson icon, three text views and a TouchOutsideLinearView container. A binding comes from
 * inflate, which inflates the layout and passes the root to bind, or from bind called on an
 * existing tree. bind fills every field before the private constructor runs, so each field is
 * non-null once a binding exists. The first missing id stops it with a NullPointerException.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.TouchOutsideLinearView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class OwLessonActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchOutsideLinearView linearWithViewPage;

  /**
   * Same object as the root that getRoot returns; bind assigns it from rootView itself rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SimpleDraweeView sdvLessonIcon;

  /**
   * These fields use the app's own TextView class, so the view under each id must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpLesson;

  private OwLessonActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TouchOutsideLinearView linearWithViewPage, @NonNull LinearLayout llRoot,
      @NonNull SimpleDraweeView sdvLessonIcon, @NonNull TextView tvBack,
      @NonNull TextView tvLessonName, @NonNull TextView tvTitle, @NonNull ViewPager vpLesson) {
    this.rootView = rootView;
    this.linearWithViewPage = linearWithViewPage;
    this.llRoot = llRoot;
    this.sdvLessonIcon = sdvLessonIcon;
    this.tvBack = tvBack;
    this.tvLessonName = tvLessonName;
    this.tvTitle = tvTitle;
    this.vpLesson = vpLesson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwLessonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwLessonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attachToParent only decides whether addView
    // follows, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.ow_lesson_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwLessonActivityBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first required child that is missing.
    int id;
    missingId: {
      id = R.id.linearWithViewPage;
      // Lookups run in this fixed order, so when several children are missing the error names only
      // the first in this sequence.
      TouchOutsideLinearView linearWithViewPage = ViewBindings.findChildViewById(rootView, id);
      if (linearWithViewPage == null) {
        break missingId;
      }

      // No lookup is needed here because the layout root is itself this view. A root that is not a
      // LinearLayout fails this cast before the remaining lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.sdv_lesson_icon;
      SimpleDraweeView sdvLessonIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvLessonIcon == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_lesson_name;
      TextView tvLessonName = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_lesson;
      ViewPager vpLesson = ViewBindings.findChildViewById(rootView, id);
      if (vpLesson == null) {
        break missingId;
      }

      return new OwLessonActivityBinding((LinearLayout) rootView, linearWithViewPage, llRoot,
          sdvLessonIcon, tvBack, tvLessonName, tvTitle, vpLesson);
    }
    // id still holds the value set just before the failed lookup; for example, a tree lacking only
    // vp_lesson reports the resource name of R.id.vp_lesson.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
