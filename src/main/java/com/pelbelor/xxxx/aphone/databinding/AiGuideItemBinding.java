/*
 * Holds typed references to the views of the ai_guide_item layout, a PercentRelativeLayout root
 * with fifteen required children. Callers either inflate the layout through an inflate overload or
 * wrap an existing view with bind; both paths end in bind, which looks up each child by id in a
 * fixed order and only then calls the private constructor. A returned binding therefore has every
 * public field non-null, while the first id that cannot be found aborts the bind with an exception
 * naming that id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAnglePhotoView;

public final class AiGuideItemBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView ivDown;

  @NonNull
  public final ImageView ivPaper;

  @NonNull
  public final ImageView ivPet;

  @NonNull
  public final CustomRoundAngleImageView ivResult;

  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final CustomRoundAnglePhotoView pvTable;

  @NonNull
  public final RelativeLayout rlDown;

  @NonNull
  public final PercentRelativeLayout rlOrientation;

  @NonNull
  public final PercentRelativeLayout rlPet;

  @NonNull
  public final PercentRelativeLayout rlUp;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final TextView tvPetSay;

  @NonNull
  public final View vDownShadow;

  @NonNull
  public final View vLightShadow;

  /**
   * Private, so instances come only from bind; it only stores references that bind has already
   * resolved and checked for null.
   */
  private AiGuideItemBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull CustomRoundAngleImageView ivDown, @NonNull ImageView ivPaper,
      @NonNull ImageView ivPet, @NonNull CustomRoundAngleImageView ivResult,
      @NonNull ImageView ivTarget, @NonNull CustomRoundAnglePhotoView pvTable,
      @NonNull RelativeLayout rlDown, @NonNull PercentRelativeLayout rlOrientation,
      @NonNull PercentRelativeLayout rlPet, @NonNull PercentRelativeLayout rlUp,
      @NonNull View shadowBottom, @NonNull View shadowTop, @NonNull TextView tvPetSay,
      @NonNull View vDownShadow, @NonNull View vLightShadow) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivPaper = ivPaper;
    this.ivPet = ivPet;
    this.ivResult = ivResult;
    this.ivTarget = ivTarget;
    this.pvTable = pvTable;
    this.rlDown = rlDown;
    this.rlOrientation = rlOrientation;
    this.rlPet = rlPet;
    this.rlUp = rlUp;
    this.shadowBottom = shadowBottom;
    this.shadowTop = shadowTop;
    this.tvPetSay = tvPetSay;
    this.vDownShadow = vDownShadow;
    this.vLightShadow = vLightShadow;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so inflate returns
    // this layout's own root rather than the parent, and bind can cast it; a given parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.ai_guide_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiGuideItemBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if iv_down resolves but
      // iv_paper does not, id stays at R.id.iv_paper, the remaining thirteen views are never
      // searched, and the message names iv_paper.
      id = R.id.iv_down;
      CustomRoundAngleImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_paper;
      ImageView ivPaper = ViewBindings.findChildViewById(rootView, id);
      if (ivPaper == null) {
        break missingId;
      }

      id = R.id.iv_pet;
      ImageView ivPet = ViewBindings.findChildViewById(rootView, id);
      if (ivPet == null) {
        break missingId;
      }

      id = R.id.iv_result;
      CustomRoundAngleImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_target;
      ImageView ivTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.pv_table;
      CustomRoundAnglePhotoView pvTable = ViewBindings.findChildViewById(rootView, id);
      if (pvTable == null) {
        break missingId;
      }

      id = R.id.rl_down;
      RelativeLayout rlDown = ViewBindings.findChildViewById(rootView, id);
      if (rlDown == null) {
        break missingId;
      }

      id = R.id.rl_orientation;
      PercentRelativeLayout rlOrientation = ViewBindings.findChildViewById(rootView, id);
      if (rlOrientation == null) {
        break missingId;
      }

      id = R.id.rl_pet;
      PercentRelativeLayout rlPet = ViewBindings.findChildViewById(rootView, id);
      if (rlPet == null) {
        break missingId;
      }

      id = R.id.rl_up;
      PercentRelativeLayout rlUp = ViewBindings.findChildViewById(rootView, id);
      if (rlUp == null) {
        break missingId;
      }

      id = R.id.shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.tv_pet_say;
      TextView tvPetSay = ViewBindings.findChildViewById(rootView, id);
      if (tvPetSay == null) {
        break missingId;
      }

      id = R.id.v_down_shadow;
      View vDownShadow = ViewBindings.findChildViewById(rootView, id);
      if (vDownShadow == null) {
        break missingId;
      }

      id = R.id.v_light_shadow;
      View vLightShadow = ViewBindings.findChildViewById(rootView, id);
      if (vLightShadow == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires rootView itself to be a
      // PercentRelativeLayout, otherwise a ClassCastException is thrown instead of the missing-id
      // error.
      return new AiGuideItemBinding((PercentRelativeLayout) rootView, ivDown, ivPaper, ivPet,
          ivResult, ivTarget, pvTable, rlDown, rlOrientation, rlPet, rlUp, shadowBottom, shadowTop,
          tvPetSay, vDownShadow, vLightShadow);
    }
    // getResourceName gives the full package:type/entry name, such as
    // com.pelbelor.xxxx.aphone:id/iv_down, and that text is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
