/*
 * Wraps a study_tools_list_item tree whose root is a LinearLayout, exposing an ImageView, a
 * SimpleDraweeView and two of the project's own TextView instances as final fields. Either inflate
 * overload inflates the layout and passes its root to bind. bind resolves the four children by id
 * in the order iv_sound, sdv_icon, tv_cn, tv_en and builds the binding through the private
 * constructor. The first id found missing in that order is named in a NullPointerException.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class StudyToolsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final SimpleDraweeView sdvIcon;

  /**
   * tvCn and tvEn share one type, so swapping their ids in the layout still binds without error;
   * only the ids decide which field gets which view.
   */
  @NonNull
  public final TextView tvCn;

  @NonNull
  public final TextView tvEn;

  private StudyToolsListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSound,
      @NonNull SimpleDraweeView sdvIcon, @NonNull TextView tvCn, @NonNull TextView tvEn) {
    this.rootView = rootView;
    this.ivSound = ivSound;
    this.sdvIcon = sdvIcon;
    this.tvCn = tvCn;
    this.tvEn = tvEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyToolsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root gets no layout params from a parent at inflation and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyToolsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.study_tools_list_item, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers passing true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyToolsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.sdv_icon;
      SimpleDraweeView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.tv_cn;
      TextView tvCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCn == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      // The LinearLayout cast is where a root of another type fails, after all four lookups have
      // already succeeded.
      return new StudyToolsListItemBinding((LinearLayout) rootView, ivSound, sdvIcon, tvCn, tvEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
