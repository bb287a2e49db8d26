/*
 * Wraps a summer_book_set_round_item tree rooted in a FrameLayout and holds its one required
 * child, an android.widget.TextView under tv_round, as a final field. inflate leads to bind, which
 * looks up tv_round once and either builds the binding or throws a NullPointerException naming
 * that id.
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

public final class SummerBookSetRoundItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Here the type is android.widget.TextView, so any TextView or subclass under tv_round binds.
   */
  @NonNull
  public final TextView tvRound;

  private SummerBookSetRoundItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRound) {
    this.rootView = rootView;
    this.tvRound = tvRound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummerBookSetRoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummerBookSetRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; addView below does the attaching so that the
    // inflated FrameLayout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.summer_book_set_round_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummerBookSetRoundItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tv_round;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      // With only one child to check, the FrameLayout cast is the other way bind can fail, as a
      // ClassCastException.
      return new SummerBookSetRoundItemBinding((FrameLayout) rootView, tvRound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
