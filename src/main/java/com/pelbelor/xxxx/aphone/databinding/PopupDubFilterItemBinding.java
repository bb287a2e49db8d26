/*
 * Wraps a list-item layout whose root is itself a TextView. No child lookup is done: bind takes
 * the root, checks it is not null, and stores that same view object both as the root and as
 * tvItem.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class PopupDubFilterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  private PopupDubFilterItemBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDubFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDubFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and the root is added
    // below when requested. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_dub_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDubFilterItemBinding bind(@NonNull View rootView) {
    // Rejects a null root with an exception, since bind has no id lookup that could report a
    // missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the item text, so a root that is not a TextView throws ClassCastException
    // here.
    TextView tvItem = (TextView) rootView;

    return new PopupDubFilterItemBinding((TextView) rootView, tvItem);
  }
}
