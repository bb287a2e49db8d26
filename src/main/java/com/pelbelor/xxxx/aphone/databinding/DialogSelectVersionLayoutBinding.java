/*
 * Holds direct references to the views of R.layout.dialog_select_version_layout: a LinearLayout
 * root, the list rvVersion, two TextViews, a top ImageView and a plain View. Callers either use
 * one of the two inflate methods or bind an already inflated tree. Both routes end in bind, which
 * looks up and checks every child before the binding object exists.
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

public final class DialogSelectVersionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final ImageView ivTop;

  /**
   * The list bound to rv_version; this class only exposes it and sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView rvVersion;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvVersion;

  private DialogSelectVersionLayoutBinding(@NonNull LinearLayout rootView, @NonNull View emptySpace,
      @NonNull ImageView ivTop, @NonNull RecyclerView rvVersion, @NonNull TextView tvCommit,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.ivTop = ivTop;
    this.rvVersion = rvVersion;
    this.tvCommit = tvCommit;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets default layout params and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_version_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVersionLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.empty_space;
      // findChildViewById searches below the root and not the root itself, so an id placed on the
      // root LinearLayout would count as missing here.
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_version;
      RecyclerView rvVersion = ViewBindings.findChildViewById(rootView, id);
      if (rvVersion == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast assumes the layout's top
      // element is a LinearLayout and throws ClassCastException otherwise.
      return new DialogSelectVersionLayoutBinding((LinearLayout) rootView, emptySpace, ivTop,
          rvVersion, tvCommit, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
