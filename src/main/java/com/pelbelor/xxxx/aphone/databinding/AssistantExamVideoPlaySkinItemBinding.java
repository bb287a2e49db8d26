/*
 * Binds the skin list item layout, exposing its single RoundedImageView as a field and its
 * RelativeLayout root through getRoot. Inflation and binding are kept apart so that an already
 * inflated view can be passed straight to bind.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelor.xxxx.aphone.R;

public final class AssistantExamVideoPlaySkinItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView skinType;

  private AssistantExamVideoPlaySkinItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView skinType) {
    this.rootView = rootView;
    this.skinType = skinType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantExamVideoPlaySkinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantExamVideoPlaySkinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to it happens below, so bind
    // always sees the inflated root. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.assistant_exam_video_play_skin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantExamVideoPlaySkinItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.skin_type;
      // Only the id is searched for. If no child carries skin_type, the break leaves id set to it,
      // and the exception message names that resource.
      RoundedImageView skinType = ViewBindings.findChildViewById(rootView, id);
      if (skinType == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException before
      // any binding exists.
      return new AssistantExamVideoPlaySkinItemBinding((RelativeLayout) rootView, skinType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
