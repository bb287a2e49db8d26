/*
 * Binds the audio_play_window tree, a RelativeLayout root holding nine required views: three
 * images (close, list, picture), a content LinearLayout, a mask View, a ProgressArc for media
 * progress, the rl_play RelativeLayout and two TextViews. Either inflate overload builds the tree
 * and delegates to bind; the one-argument form passes a null parent and no attaching. bind
 * resolves the children one after another and returns the binding only when none is missing.
 * Otherwise it throws NullPointerException with the resource name of the first absent id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;

public final class AudioPlayWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Held as a plain View, so any widget class under the mask id is accepted.
   */
  @NonNull
  public final View mask;

  /**
   * Typed as ProgressArc, so a view of another class under pb_media_progress makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ProgressArc pbMediaProgress;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private AudioPlayWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivList, @NonNull ImageView ivPicture, @NonNull LinearLayout llContent,
      @NonNull View mask, @NonNull ProgressArc pbMediaProgress, @NonNull RelativeLayout rlPlay,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivList = ivList;
    this.ivPicture = ivPicture;
    this.llContent = llContent;
    this.mask = mask;
    this.pbMediaProgress = pbMediaProgress;
    this.rlPlay = rlPlay;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_play_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayWindowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // findChildViewById searches the descendants of rootView, so each id must sit inside this
    // tree. The nine checks share one exit, and id names whichever check failed first.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.pb_media_progress;
      ProgressArc pbMediaProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbMediaProgress == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor: ivClose, ivList, ivPicture, llContent, mask,
      // pbMediaProgress, rlPlay, tvName, tvTitle. Swapping two same-typed views such as tvName and
      // tvTitle would compile but bind the wrong widgets.
      return new AudioPlayWindowBinding((RelativeLayout) rootView, ivClose, ivList, ivPicture,
          llContent, mask, pbMediaProgress, rlPlay, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
