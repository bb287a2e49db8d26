/*
 * Holds typed references to the fragment_abctime_read_result layout, a LinearLayout root with
 * three ImageView and three ABCTimeTextView children. inflate loads the layout without attaching
 * it, adds it to the parent only on request, and calls bind. bind resolves each child by ID in
 * declaration order and builds the holder only if all six exist; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

public final class FragmentAbctimeReadResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivRightEnd;

  @NonNull
  public final ABCTimeTextView tvNewest;

  @NonNull
  public final ABCTimeTextView tvRetry;

  @NonNull
  public final ABCTimeTextView tvScore;

  /**
   * Reachable only from bind, which has already checked that every argument is non-null.
   */
  private FragmentAbctimeReadResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNew, @NonNull ImageView ivPrice, @NonNull ImageView ivRightEnd,
      @NonNull ABCTimeTextView tvNewest, @NonNull ABCTimeTextView tvRetry,
      @NonNull ABCTimeTextView tvScore) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.ivPrice = ivPrice;
    this.ivRightEnd = ivRightEnd;
    this.tvNewest = tvNewest;
    this.tvRetry = tvRetry;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbctimeReadResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbctimeReadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case and added afterwards with addView; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_abctime_read_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbctimeReadResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Each lookup sets id only on failure, so when the block is left id holds the first missing
      // view.
      ImageView ivNew = ViewBindings.findChildViewById(rootView, R.id.iv_new);
      if (ivNew == null) {
        id = R.id.iv_new;
        break missingId;
      }

      ImageView ivPrice = ViewBindings.findChildViewById(rootView, R.id.iv_price);
      if (ivPrice == null) {
        id = R.id.iv_price;
        break missingId;
      }

      ImageView ivRightEnd = ViewBindings.findChildViewById(rootView, R.id.iv_right_end);
      if (ivRightEnd == null) {
        id = R.id.iv_right_end;
        break missingId;
      }

      ABCTimeTextView tvNewest = ViewBindings.findChildViewById(rootView, R.id.tv_newest);
      if (tvNewest == null) {
        id = R.id.tv_newest;
        break missingId;
      }

      ABCTimeTextView tvRetry = ViewBindings.findChildViewById(rootView, R.id.tv_retry);
      if (tvRetry == null) {
        id = R.id.tv_retry;
        break missingId;
      }

      ABCTimeTextView tvScore = ViewBindings.findChildViewById(rootView, R.id.tv_score);
      if (tvScore == null) {
        id = R.id.tv_score;
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FragmentAbctimeReadResultBinding((LinearLayout) rootView, ivNew, ivPrice,
          ivRightEnd, tvNewest, tvRetry, tvScore);
    }
    // The resource name makes the message readable; for example, a missing tv_retry is reported by
    // its name rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
