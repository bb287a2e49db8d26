/*
 * Wraps the teacher_topic_header layout, a RelativeLayout root holding a grade text view and a
 * title text view, in an object with typed fields. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up the two children and throws if either is missing, so the
 * fields are only ever set together.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * A view binding for the R.layout.teacher_topic_header file.
 */
public final class TeacherTopicHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView topicGrade;

  @NonNull
  public final TextView topicTitle;

  private TeacherTopicHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView topicGrade, @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.topicGrade = topicGrade;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches; a given parent only supplies
    // layout params, and the attach below is explicit and needs a non-null parent.
    View root = inflater.inflate(R.layout.teacher_topic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherTopicHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topic_grade;
      TextView topicGrade = ViewBindings.findChildViewById(rootView, id);
      if (topicGrade == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; binding any other view type fails here with
      // a ClassCastException, after both lookups have succeeded.
      return new TeacherTopicHeaderBinding((RelativeLayout) rootView, topicGrade, topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
