/*
 * Inflates rj_select_dialog or binds an existing view, exposing its FrameLayout root and ten
 * required children: two layouts, three ImageViews, a RecyclerView and four TextViews. Both
 * inflate overloads follow the same flow: inflate without attaching, add the view to the parent if
 * asked, then bind. bind looks up the ten ids one after another inside a labeled block. Any miss
 * breaks out to a single error path that reports the id being looked up, so a returned binding
 * always has all ten fields set.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class RjSelectDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTips;

  @NonNull
  public final ImageView viewTop;

  /**
   * Takes the views in the same order bind finds them; it is private, so bind is the only way to
   * obtain an instance.
   */
  private RjSelectDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTop,
      @NonNull LinearLayout headerLayout, @NonNull ImageView ivBook, @NonNull ImageView ivSelect,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGrade, @NonNull TextView tvOk,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleTips, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.headerLayout = headerLayout;
    this.ivBook = ivBook;
    this.ivSelect = ivSelect;
    this.recyclerView = recyclerView;
    this.tvGrade = tvGrade;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RjSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no layout parameters from a container and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RjSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rj_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RjSelectDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the error path after it can still read the last id
    // assigned.
    int id;
    missingId: {
      // Checks stop at the first absent view, so this order decides which id the exception reports
      // when several are missing.
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById returns the match already typed as RecyclerView, so no cast is needed at
      // the call site.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // Example: if tv_ok and tv_title are both absent, the break happens here with id equal to
      // R.id.tv_ok, and the message names only tv_ok.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new RjSelectDialogBinding((FrameLayout) rootView, flTop, headerLayout, ivBook,
          ivSelect, recyclerView, tvGrade, tvOk, tvTitle, tvTitleTips, viewTop);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
