/*
 * Binds the fragment_abctime_quiz layout, whose FrameLayout root must contain a RecyclerView with
 * ID rv_option. Each inflate form inflates the layout detached, adds it to the parent only on
 * request, and passes the root to bind. bind finds the list or throws a NullPointerException
 * naming the missing ID.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class FragmentAbctimeQuizBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOption;

  private FragmentAbctimeQuizBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOption) {
    this.rootView = rootView;
    this.rvOption = rvOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbctimeQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbctimeQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though the parent still supplies layout
    // params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_abctime_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbctimeQuizBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants; a null result means the layout lacks
      // this ID.
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, R.id.rv_option);
      if (rvOption == null) {
        id = R.id.rv_option;
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and fails with ClassCastException
      // otherwise.
      return new FragmentAbctimeQuizBinding((FrameLayout) rootView, rvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
