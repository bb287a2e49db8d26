/*
 * Binds dialog_audio_item_level2, a RelativeLayout row with an iv_play image and a tv_name text
 * view, to typed fields. bind takes the root itself as itemView, then looks up iv_play and
 * tv_name, and constructs the binding only when both exist; inflate simply builds the tree and
 * defers to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogAudioItemLevel2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind assigns it by a cast of the root rather than
   * by an id lookup.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvName;

  private DialogAudioItemLevel2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemView, @NonNull ImageView ivPlay, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivPlay = ivPlay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioItemLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioItemLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_audio_item_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioItemLevel2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs first, before id is set, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child lookup; id gets its first value on the next
      // assignment, ahead of every break.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogAudioItemLevel2Binding((RelativeLayout) rootView, itemView, ivPlay, tvName);
    }
    // id here is R.id.iv_play or R.id.tv_name, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
