/*
 * Binds me_message_sys_ft_item to eleven typed fields: two ImageView fields, one SimpleDraweeView,
 * three LinearLayout groups and five TextView fields. inflate turns the layout into views and
 * passes the root to bind. bind checks each id in field order and builds the binding only once all
 * eleven are found. The LinearLayout root is kept privately and returned by getRoot.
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

public final class MeMessageSysFtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final SimpleDraweeView ivImage;

  /**
   * linear is looked up by id beneath the root, so it is a different view from the LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView txtMsgTime;

  @NonNull
  public final TextView txtMsgTitle;

  private MeMessageSysFtItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudio,
      @NonNull SimpleDraweeView ivImage, @NonNull LinearLayout linear,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout llTitle, @NonNull TextView message,
      @NonNull ImageView redDot, @NonNull TextView tvAudioTime, @NonNull TextView tvTipTitle,
      @NonNull TextView txtMsgTime, @NonNull TextView txtMsgTitle) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivImage = ivImage;
    this.linear = linear;
    this.llAudio = llAudio;
    this.llTitle = llTitle;
    this.message = message;
    this.redDot = redDot;
    this.tvAudioTime = tvAudioTime;
    this.tvTipTitle = tvTipTitle;
    this.txtMsgTime = txtMsgTime;
    this.txtMsgTitle = txtMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeMessageSysFtItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, leaving the caller to place the
    // root and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeMessageSysFtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without receiving the view. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.me_message_sys_ft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeMessageSysFtItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_audio;
      // Each lookup is cast to the field's type, so a view of another class under this id causes
      // ClassCastException instead of the missing-view error.
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.linear;
      // findChildViewById searches beneath rootView, so an id set only on the root itself would
      // not satisfy this lookup.
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.red_dot;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.txt_msg_time;
      TextView txtMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgTime == null) {
        break missingId;
      }

      id = R.id.txt_msg_title;
      TextView txtMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgTitle == null) {
        break missingId;
      }

      // All eleven references are non-null at this point, matching the @NonNull fields; the root
      // cast still throws if the root is not a LinearLayout.
      return new MeMessageSysFtItemBinding((LinearLayout) rootView, ivAudio, ivImage, linear,
          llAudio, llTitle, message, redDot, tvAudioTime, tvTipTitle, txtMsgTime, txtMsgTitle);
    }
    // The checks run in sequence, so id names the first gap. For example, if ll_title is missing,
    // the later views are never looked up and the message names ll_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
