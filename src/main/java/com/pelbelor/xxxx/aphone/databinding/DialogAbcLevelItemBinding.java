/*
 * Binds one dialog_abc_level_item layout, a FrameLayout root holding a single TextView, tv_lv.
 * Callers obtain an instance only through the inflate overloads or bind. If tv_lv is not found,
 * bind throws a NullPointerException naming that resource.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogAbcLevelItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLv;

  private DialogAbcLevelItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLv) {
    this.rootView = rootView;
    this.tvLv = tvLv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbcLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root that belongs to no container and carries no params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbcLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent while keeping attachToRoot false makes the inflater size the root for that
    // parent without adding it. The root is added only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_abc_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbcLevelItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_lv;
      TextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      // A successful lookup still needs the root to be a FrameLayout for this cast to pass.
      return new DialogAbcLevelItemBinding((FrameLayout) rootView, tvLv);
    }
    // id is tv_lv here, the only lookup, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
