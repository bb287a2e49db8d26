/*
 * Binds the title bar layout: a RelativeLayout root holding a back image, a title container and
 * four ABCTimeTextView labels. bind looks up each child by id in field order and reuses the root
 * view as rlTitle. It throws a NullPointerException naming the first id that cannot be found. The
 * inflate overloads only build the tree and forward it to bind.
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
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

public final class AbctimeTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ABCTimeTextView tvInfo;

  @NonNull
  public final ABCTimeTextView tvProgress;

  @NonNull
  public final ABCTimeTextView tvSubmit;

  @NonNull
  public final ABCTimeTextView tvTitle;

  private AbctimeTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlTitle,
      @NonNull ABCTimeTextView tvInfo, @NonNull ABCTimeTextView tvProgress,
      @NonNull ABCTimeTextView tvSubmit, @NonNull ABCTimeTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.rlTitle = rlTitle;
    this.tvInfo = tvInfo;
    this.tvProgress = tvProgress;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbctimeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root keeps only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbctimeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflating, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.abctime_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbctimeTitleBarBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Six child lookups run in order, and a failure reports the id assigned last before the break.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // rlTitle is the root itself, cast rather than looked up, so it can never be the missing
      // view and no id is recorded for it.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tv_info;
      ABCTimeTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      ABCTimeTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ABCTimeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ABCTimeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both casts assume the layout root is a RelativeLayout. The root is passed twice, as the
      // root and as rlTitle.
      return new AbctimeTitleBarBinding((RelativeLayout) rootView, ivBack, llTitle, rlTitle,
          tvInfo, tvProgress, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
