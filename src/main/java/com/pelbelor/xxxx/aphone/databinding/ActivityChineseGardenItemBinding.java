/*
 * Binds the activity_chinese_garden_item layout, whose LinearLayout root contains a single
 * ImageView found by ID; inflate builds the tree, and bind checks for the image and wraps it
 * together with the root.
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

public final class ActivityChineseGardenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCnGardenContent;

  private ActivityChineseGardenItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCnGardenContent) {
    this.rootView = rootView;
    this.imgCnGardenContent = imgCnGardenContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseGardenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseGardenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chinese_garden_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseGardenItemBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: the null check and the error sit
    // inline, and the ID is named directly rather than held in a variable.
    ImageView imgCnGardenContent =
        ViewBindings.findChildViewById(rootView, R.id.img_cn_garden_content);
    if (imgCnGardenContent == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.img_cn_garden_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; otherwise this cast throws a ClassCastException after the
    // image lookup has already passed.
    return new ActivityChineseGardenItemBinding((LinearLayout) rootView, imgCnGardenContent);
  }
}
