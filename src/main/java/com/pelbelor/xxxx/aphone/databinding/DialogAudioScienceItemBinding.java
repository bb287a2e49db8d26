/*
 * Binds dialog_audio_science_item, a RelativeLayout row with an audio_list_number text view, an
 * iv_play image and tv_en_name, tv_playtime and tv_read_num text views, to typed fields. inflate
 * builds the tree; bind resolves the five children in field order, treats the root as itemView,
 * and passes everything to the private constructor. Because bind throws before constructing when
 * any child is absent, every field of a returned instance refers to a view in the bound tree.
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

public final class DialogAudioScienceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioListNumber;

  /**
   * Bound to the root itself, so it and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvPlaytime;

  @NonNull
  public final TextView tvReadNum;

  private DialogAudioScienceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioListNumber, @NonNull RelativeLayout itemView,
      @NonNull ImageView ivPlay, @NonNull TextView tvEnName, @NonNull TextView tvPlaytime,
      @NonNull TextView tvReadNum) {
    this.rootView = rootView;
    this.audioListNumber = audioListNumber;
    this.itemView = itemView;
    this.ivPlay = ivPlay;
    this.tvEnName = tvEnName;
    this.tvPlaytime = tvPlaytime;
    this.tvReadNum = tvReadNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioScienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root takes no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioScienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_audio_science_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioScienceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Five ids are searched: audio_list_number, iv_play, tv_en_name, tv_playtime, tv_read_num; for
    // example, if the first three exist and tv_playtime is missing, tv_read_num is never looked up
    // and id is R.id.tv_playtime at exit.
    missingId: {
      id = R.id.audio_list_number;
      TextView audioListNumber = ViewBindings.findChildViewById(rootView, id);
      if (audioListNumber == null) {
        break missingId;
      }

      // No lookup happens here, so itemView cannot be the reported missing view; a root that is
      // not a RelativeLayout fails with ClassCastException at this cast once audio_list_number is
      // found.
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

      id = R.id.tv_playtime;
      TextView tvPlaytime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaytime == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      return new DialogAudioScienceItemBinding((RelativeLayout) rootView, audioListNumber, itemView,
          ivPlay, tvEnName, tvPlaytime, tvReadNum);
    }
    // Turns id into its package:type/entry name so the NullPointerException message identifies the
    // absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
