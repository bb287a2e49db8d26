/*
 * Wraps the guide layout for the me center screen, a RelativeLayout root with a header ImageView
 * and an indicator ImageView, as typed fields. inflate reads the layout resource and passes the
 * result to bind. Callers that already hold the root can call bind directly. bind finds both
 * images in order and calls the private constructor, or throws naming the first one missing.
 * Unlike the gift bindings, getRoot returns a RelativeLayout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class MeCenterGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * Only bind calls this, once both images have been found, so both fields are non-null for every
   * instance.
   */
  private MeCenterGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeader,
      @NonNull ImageView ivIndicator) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivIndicator = ivIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeCenterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without LayoutParams from its XML until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeCenterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.me_center_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeCenterGuideBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // iv_header is checked first, so if it is missing the iv_indicator lookup never runs.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new MeCenterGuideBinding((RelativeLayout) rootView, ivHeader, ivIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
