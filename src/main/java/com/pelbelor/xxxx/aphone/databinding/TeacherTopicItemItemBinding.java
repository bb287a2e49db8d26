/*
 * Exposes the teacher_topic_item_item layout as a FrameLayout root with an image view and a
 * content text view. inflate turns the layout into views and passes the root to bind. bind finds
 * the image first and the text second, and throws on the first one that is absent. An instance
 * holds only references to these views and no other state.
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

/**
 * A view binding for the R.layout.teacher_topic_item_item file.
 */
public final class TeacherTopicItemItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemAgree;

  @NonNull
  public final TextView tvItemContent;

  private TeacherTopicItemItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemAgree, @NonNull TextView tvItemContent) {
    this.rootView = rootView;
    this.ivItemAgree = ivItemAgree;
    this.tvItemContent = tvItemContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherTopicItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherTopicItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means attachToParent alone decides
    // attachment; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.teacher_topic_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherTopicItemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_agree;
      ImageView ivItemAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAgree == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      return new TeacherTopicItemItemBinding((FrameLayout) rootView, ivItemAgree, tvItemContent);
    }
    // getResourceName turns the numeric ID into a readable name of the form
    // package:id/iv_item_agree for the exception, and it throws a NotFoundException itself if the
    // ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
