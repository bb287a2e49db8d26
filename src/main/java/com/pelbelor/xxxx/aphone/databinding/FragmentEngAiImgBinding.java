/*
 * Wraps the fragment_eng_ai_img layout: a FrameLayout root containing an ImageTagLayout, found by
 * the tag_layout id. Both inflate overloads end in bind, which is the only place an instance is
 * constructed.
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
import com.pelbelor.xxxx.aphone.ui.ai.ImageTagLayout;

public final class FragmentEngAiImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageTagLayout tagLayout;

  private FragmentEngAiImgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageTagLayout tagLayout) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngAiImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngAiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent by hand when asked. parent must then be
    // non-null, and the value returned is the FrameLayout, not the parent.
    View root = inflater.inflate(R.layout.fragment_eng_ai_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngAiImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_layout;
      // findChildViewById searches below rootView and returns a generic type. A view with this id
      // but a different class therefore fails here with ClassCastException instead of returning
      // null.
      ImageTagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      return new FragmentEngAiImgBinding((FrameLayout) rootView, tagLayout);
    }
    // A missing view is reported as a NullPointerException that carries the resource name of
    // tag_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
