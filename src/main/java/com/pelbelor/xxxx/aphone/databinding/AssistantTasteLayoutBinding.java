/*
 * Wraps the assistant_taste_layout view tree, whose root is itself a PPTRecyclerView, so callers
 * get typed access to it. inflate builds the tree and hands it to bind. bind casts the root and
 * exposes it twice, as getRoot() and as rvEndPage.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.ui.PPTRecyclerView;

public final class AssistantTasteLayoutBinding implements ViewBinding {
  @NonNull
  private final PPTRecyclerView rootView;

  @NonNull
  public final PPTRecyclerView rvEndPage;

  private AssistantTasteLayoutBinding(@NonNull PPTRecyclerView rootView,
      @NonNull PPTRecyclerView rvEndPage) {
    this.rootView = rootView;
    this.rvEndPage = rvEndPage;
  }

  @Override
  @NonNull
  public PPTRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantTasteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantTasteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params. The addView below
    // does the attaching, and it throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.assistant_taste_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantTasteLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and rvEndPage are the same object; a root of any other type fails here with
    // ClassCastException.
    PPTRecyclerView rvEndPage = (PPTRecyclerView) rootView;

    return new AssistantTasteLayoutBinding((PPTRecyclerView) rootView, rvEndPage);
  }
}
