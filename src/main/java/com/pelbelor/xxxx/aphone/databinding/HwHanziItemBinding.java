/*
 * Binds the hw_hanzi_item layout, whose FrameLayout root wraps one ChineseFontTextView. bind
 * reuses the root as flItem and looks up only tv_item, throwing with that id's name if it is
 * absent.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

public final class HwHanziItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as the private root.
   */
  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final ChineseFontTextView tvItem;

  private HwHanziItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem,
      @NonNull ChineseFontTextView tvItem) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwHanziItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwHanziItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is needed only when attachToParent is true, since addView is called on it;
    // otherwise it just supplies layout params.
    View root = inflater.inflate(R.layout.hw_hanzi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwHanziItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is the fl_item view itself, so it is cast instead of searched for; a root of
      // another type throws ClassCastException.
      FrameLayout flItem = (FrameLayout) rootView;

      id = R.id.tv_item;
      ChineseFontTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new HwHanziItemBinding((FrameLayout) rootView, flItem, tvItem);
    }
    // tv_item is the only lookup that can break out, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
