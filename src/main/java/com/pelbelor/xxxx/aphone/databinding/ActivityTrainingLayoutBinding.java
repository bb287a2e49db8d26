/*
 * Holds typed references to the training layout. The root LinearLayout is exposed twice, once
 * through getRoot and once as the public llTraining field. inflate inflates without attaching,
 * adds the root to the parent itself when asked, and passes it to bind. bind looks up three
 * required child views by id and takes the root itself for llTraining. If any lookup fails, bind
 * throws a NullPointerException naming the missing resource.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ActivityTrainingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTrainingBack;

  @NonNull
  public final LinearLayout llTraining;

  @NonNull
  public final RecyclerView recyclerviewTraining;

  @NonNull
  public final TextView tvTrainingGrade;

  @NonNull
  public final TextView tvTrainingTitle;

  private ActivityTrainingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTrainingBack, @NonNull LinearLayout llTraining,
      @NonNull RecyclerView recyclerviewTraining, @NonNull TextView tvTrainingGrade,
      @NonNull TextView tvTrainingTitle) {
    this.rootView = rootView;
    this.imgTrainingBack = imgTrainingBack;
    this.llTraining = llTraining;
    this.recyclerviewTraining = recyclerviewTraining;
    this.tvTrainingGrade = tvTrainingGrade;
    this.tvTrainingTitle = tvTrainingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root. If attachToParent is
    // true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_training_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    // For example, if img_training_back is found but recyclerview_training is not, id ends as
    // R.id.recyclerview_training.
    missingId: {
      id = R.id.img_training_back;
      ImageView imgTrainingBack = ViewBindings.findChildViewById(rootView, R.id.img_training_back);
      if (imgTrainingBack == null) {
        break missingId;
      }

      // llTraining is the root itself rather than a child lookup, so this step cannot fail and id
      // is not updated. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llTraining = (LinearLayout) rootView;

      id = R.id.recyclerview_training;
      RecyclerView recyclerviewTraining = ViewBindings.findChildViewById(rootView, R.id.recyclerview_training);
      if (recyclerviewTraining == null) {
        break missingId;
      }

      id = R.id.tv_training_grade;
      TextView tvTrainingGrade = ViewBindings.findChildViewById(rootView, R.id.tv_training_grade);
      if (tvTrainingGrade == null) {
        break missingId;
      }

      id = R.id.tv_training_title;
      TextView tvTrainingTitle = ViewBindings.findChildViewById(rootView, R.id.tv_training_title);
      if (tvTrainingTitle == null) {
        break missingId;
      }

      // The same root object fills both rootView and llTraining.
      return new ActivityTrainingLayoutBinding((LinearLayout) rootView, imgTrainingBack, llTraining,
          recyclerviewTraining, tvTrainingGrade, tvTrainingTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
