/*
 * Binds the tab_volume_switch_dialog layout, exposing its LinearLayout root and five children,
 * among them a RecyclerView and a child typed only as View. inflate turns the layout into a view
 * tree and passes its root to bind. bind looks up each child by id in order and constructs the
 * binding only when every lookup succeeds. A missing child stops the lookups at that id and raises
 * a NullPointerException carrying its resource name.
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

public final class TabVolumeSwitchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under empty_space.
   */
  @NonNull
  public final View emptySpace;

  @NonNull
  public final ImageView ivTop;

  /**
   * Only the reference is kept. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvVolume;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvVolume;

  private TabVolumeSwitchDialogBinding(@NonNull LinearLayout rootView, @NonNull View emptySpace,
      @NonNull ImageView ivTop, @NonNull RecyclerView rvVolume, @NonNull TextView tvCommit,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.ivTop = ivTop;
    this.rvVolume = rvVolume;
    this.tvCommit = tvCommit;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabVolumeSwitchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabVolumeSwitchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout's own root instead of
    // parent. Attaching is then done with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tab_volume_switch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabVolumeSwitchDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first absent view. If tv_commit and tv_volume are both missing, only
    // tv_commit is named, because id holds R.id.tv_commit when the break happens.
    missingId: {
      id = R.id.empty_space;
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_volume;
      RecyclerView rvVolume = ViewBindings.findChildViewById(rootView, id);
      if (rvVolume == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, after every child
      // was found.
      return new TabVolumeSwitchDialogBinding((LinearLayout) rootView, emptySpace, ivTop, rvVolume,
          tvCommit, tvVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
