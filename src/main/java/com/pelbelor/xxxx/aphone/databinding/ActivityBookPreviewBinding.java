/*
 * View binding for the book preview layout, whose root is a FrameLayout holding a back image, a
 * recorder visualizer and a RecyclerView. inflate inflates detached, adds the root to the parent
 * only when asked, and then calls bind. bind looks up the three views in order, and the first one
 * missing ends the lookup with a NullPointerException naming its id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;

public final class ActivityBookPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecorderVisulizerView microPhoneBig;

  @NonNull
  public final RecyclerView previewRecycleView;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private ActivityBookPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecorderVisulizerView microPhoneBig, @NonNull RecyclerView previewRecycleView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.microPhoneBig = microPhoneBig;
    this.previewRecycleView = previewRecycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is set before its lookup, so on a break id names the view that was missing.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.micro_phone_big;
      RecorderVisulizerView microPhoneBig = ViewBindings.findChildViewById(rootView, id);
      if (microPhoneBig == null) {
        break missingId;
      }

      // preview_recycleView is the exact id name used in the layout.
      id = R.id.preview_recycleView;
      RecyclerView previewRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (previewRecycleView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a root of another type throws ClassCastException.
      return new ActivityBookPreviewBinding((FrameLayout) rootView, ivBack, microPhoneBig,
          previewRecycleView);
    }
    // Converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
