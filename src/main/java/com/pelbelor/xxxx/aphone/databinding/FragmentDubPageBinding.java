/*
 * Gives typed access to the fragment_dub_page layout, whose FrameLayout root holds one
 * RecyclerView. inflate builds the tree and passes it to bind, which looks up rv_dub and throws if
 * it is missing.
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

public final class FragmentDubPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDub;

  private FragmentDubPageBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvDub) {
    this.rootView = rootView;
    this.rvDub = rvDub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDubPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDubPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent only supplies layout
    // params, and the returned root is the layout's own FrameLayout. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_dub_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDubPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for a missing view: break skips the constructor and falls
    // through to the exception below.
    missingId: {
      id = R.id.rv_dub;
      RecyclerView rvDub = ViewBindings.findChildViewById(rootView, id);
      if (rvDub == null) {
        break missingId;
      }

      return new FragmentDubPageBinding((FrameLayout) rootView, rvDub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
