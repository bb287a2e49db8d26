/*
 * Holds typed references to the views of a note list item layout whose root is a LinearLayout.
 * inflate creates the layout without attaching it, optionally adds it to the parent, and then
 * calls bind. bind looks up each of twelve required child views by id and builds the instance only
 * when all of them are found. The first missing view stops the lookup and becomes a
 * NullPointerException naming its resource id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class NoteListItemBinding implements ViewBinding {
  /**
   * Root of the inflated item, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSmallPic;

  @NonNull
  public final LinearLayout llTextContent;

  @NonNull
  public final LinearLayout llTipCourse;

  @NonNull
  public final AppCompatTextView tvDisc;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTipCourse;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as a plain View, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View vContentSpace;

  private NoteListItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flEdit, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivSmallPic,
      @NonNull LinearLayout llTextContent, @NonNull LinearLayout llTipCourse,
      @NonNull AppCompatTextView tvDisc, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTipCourse, @NonNull AppCompatTextView tvTitle,
      @NonNull View vContentSpace) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flEdit = flEdit;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.ivSmallPic = ivSmallPic;
    this.llTextContent = llTextContent;
    this.llTipCourse = llTipCourse;
    this.tvDisc = tvDisc;
    this.tvTime = tvTime;
    this.tvTipCourse = tvTipCourse;
    this.tvTitle = tvTitle;
    this.vContentSpace = vContentSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so no parent's layout
    // params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so that the item root itself comes
    // back, not the parent; attaching is then done by hand with addView, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.note_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // Each failed lookup uses a single break to skip the remaining lookups and the constructor,
    // leaving id set to the view that was not found. Lookups run in field order, so if fl_content
    // and fl_edit are both missing, only fl_content is reported.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_edit;
      FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_small_pic;
      AppCompatImageView ivSmallPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallPic == null) {
        break missingId;
      }

      id = R.id.ll_text_content;
      LinearLayout llTextContent = ViewBindings.findChildViewById(rootView, id);
      if (llTextContent == null) {
        break missingId;
      }

      id = R.id.ll_tip_course;
      LinearLayout llTipCourse = ViewBindings.findChildViewById(rootView, id);
      if (llTipCourse == null) {
        break missingId;
      }

      id = R.id.tv_disc;
      AppCompatTextView tvDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_course;
      AppCompatTextView tvTipCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCourse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_content_space;
      View vContentSpace = ViewBindings.findChildViewById(rootView, id);
      if (vContentSpace == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new NoteListItemBinding((LinearLayout) rootView, flContent, flEdit, ivDelete, ivShare,
          ivSmallPic, llTextContent, llTipCourse, tvDisc, tvTime, tvTipCourse, tvTitle,
          vContentSpace);
    }
    // Turns the numeric id into its package:type/name resource name, so a missing tv_time is
    // reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
