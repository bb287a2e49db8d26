/*
 * Gives typed access to the dialog_mouth_share layout, whose RelativeLayout root holds a
 * ListViewForScrollView and a ScrollView. inflate creates the tree and delegates to bind. bind
 * resolves list_view, then sv_img, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ListViewForScrollView;

public final class DialogMouthShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListViewForScrollView listView;

  @NonNull
  public final ScrollView svImg;

  private DialogMouthShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewForScrollView listView, @NonNull ScrollView svImg) {
    this.rootView = rootView;
    this.listView = listView;
    this.svImg = svImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to turn the root's layout attributes into
   * layout parameters, and the caller attaches the returned root itself.
   */
  @NonNull
  public static DialogMouthShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMouthShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mouth_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMouthShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_view;
      // The generic lookup is assigned to ListViewForScrollView, so a view with this id of another
      // class throws ClassCastException here rather than returning null.
      ListViewForScrollView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sv_img;
      ScrollView svImg = ViewBindings.findChildViewById(rootView, id);
      if (svImg == null) {
        break missingId;
      }

      return new DialogMouthShareBinding((RelativeLayout) rootView, listView, svImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
