/*
 * Binds the dialog_audio_meduim_item row layout, a RelativeLayout with an audio_list_number text
 * view, an iv_play image and a tv_en_name text view, to final fields. Callers go through inflate
 * or bind; bind checks the three child ids in order, reuses the root as itemView, and only then
 * builds the object. The exception thrown for a missing child carries that child's resource name.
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

public final class DialogAudioMeduimItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioListNumber;

  /**
   * Holds the root itself, identical to what getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvEnName;

  private DialogAudioMeduimItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioListNumber, @NonNull RelativeLayout itemView, @NonNull ImageView ivPlay,
      @NonNull TextView tvEnName) {
    this.rootView = rootView;
    this.audioListNumber = audioListNumber;
    this.itemView = itemView;
    this.ivPlay = ivPlay;
    this.tvEnName = tvEnName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioMeduimItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioMeduimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached from parent; attaching, when requested, happens right after via addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_meduim_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioMeduimItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audio_list_number;
      TextView audioListNumber = ViewBindings.findChildViewById(rootView, id);
      if (audioListNumber == null) {
        break missingId;
      }

      // The root is cast here, after audio_list_number is found and before iv_play is searched; id
      // still holds R.id.audio_list_number, but this step cannot break, so that value is never
      // reported.
      RelativeLayout itemView = (RelativeLayout) rootView;

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      return new DialogAudioMeduimItemBinding((RelativeLayout) rootView, audioListNumber, itemView,
          ivPlay, tvEnName);
    }
    // For example, a layout that has audio_list_number and iv_play but lacks tv_en_name gives a
    // message ending in id/tv_en_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
