/*
 * Binds the read_menu_content_tree layout: a RelativeLayout root holding a ui.normal TextView and
 * a ListView. inflate produces the tree and passes it to bind. bind looks up the two children and
 * wraps them, or throws naming the first one that is missing.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ReadMenuContentTreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ListView tlv;

  private ReadMenuContentTreeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyView, @NonNull ListView tlv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tlv = tlv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadMenuContentTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so no parent layout params are applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadMenuContentTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps its layout params; the root is attached
    // afterwards only when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.read_menu_content_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadMenuContentTreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // empty_view is checked before tlv, so when both are missing the error names empty_view.
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tlv;
      ListView tlv = ViewBindings.findChildViewById(rootView, id);
      if (tlv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new ReadMenuContentTreeBinding((RelativeLayout) rootView, emptyView, tlv);
    }
    // A missing tlv is reported as com.pelbelor.xxxx.aphone:id/tlv, in the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
