/*
 * Binds the activity_phone_check layout, whose root is a LinearLayout, to typed fields for its
 * twelve id-bearing children. The inflate overloads and a direct call to bind all arrive at bind.
 * Bind searches for each child in a fixed order and builds the object only when every search
 * succeeds. Otherwise it throws a NullPointerException carrying the resource name of the first
 * child it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ActivityPhoneCheckBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheck;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvApplyClose;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvConfirm;

  /**
   * These text fields use the platform android.widget.TextView, so code shared with the phone-bind
   * binding cannot assume the same view classes.
   */
  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneStar;

  @NonNull
  public final TextView tvThinkAgain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActivityPhoneCheckBinding(@NonNull LinearLayout rootView, @NonNull EditText etCheck,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llConfirm,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvApplyClose, @NonNull TextView tvBack,
      @NonNull TextView tvConfirm, @NonNull TextView tvGetCode, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneStar, @NonNull TextView tvThinkAgain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCheck = etCheck;
    this.llCheck = llCheck;
    this.llConfirm = llConfirm;
    this.rlTitle = rlTitle;
    this.tvApplyClose = tvApplyClose;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvPhoneStar = tvPhoneStar;
    this.tvThinkAgain = tvThinkAgain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, because attach is false. A true attachToParent
    // adds the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The break target is the end of this block. Whichever lookup fails last wrote its own id into
    // id, which the code after the block reports.
    missingId: {
      id = R.id.et_check;
      EditText etCheck = ViewBindings.findChildViewById(rootView, id);
      if (etCheck == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply_close;
      TextView tvApplyClose = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyClose == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_star;
      TextView tvPhoneStar = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStar == null) {
        break missingId;
      }

      id = R.id.tv_think_again;
      TextView tvThinkAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkAgain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all twelve children are found. The cast fails with ClassCastException when
      // the supplied root is not a LinearLayout.
      return new ActivityPhoneCheckBinding((LinearLayout) rootView, etCheck, llCheck, llConfirm,
          rlTitle, tvApplyClose, tvBack, tvConfirm, tvGetCode, tvPhone, tvPhoneStar, tvThinkAgain,
          tvTitle);
    }
    // The message uses the entry name rather than the raw integer id, which makes a layout without
    // that id easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
