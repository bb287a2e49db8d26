/*
 * Binds the dialog_ai_share layout, a RelativeLayout root holding a ListViewForScrollView and a
 * ScrollView. Construction is private, so instances come only from bind, which the inflate
 * overloads call after inflating. bind checks list_view and then sv_img. It returns a binding
 * holding both views, or throws a NullPointerException naming the first one it could not find.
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

public final class DialogAiShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ListViewForScrollView, so the view at list_view must be that type or a subclass.
   */
  @NonNull
  public final ListViewForScrollView listView;

  @NonNull
  public final ScrollView svImg;

  private DialogAiShareBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static DialogAiShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, serves only for layout params because attachToRoot is false. When
    // attachToParent is true, the root is added here by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiShareBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_view;
      ListViewForScrollView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sv_img;
      ScrollView svImg = ViewBindings.findChildViewById(rootView, id);
      if (svImg == null) {
        break missingId;
      }

      // Reached only with both views non-null. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new DialogAiShareBinding((RelativeLayout) rootView, listView, svImg);
    }
    // id names the failed step: list_view if the first lookup failed, otherwise sv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
