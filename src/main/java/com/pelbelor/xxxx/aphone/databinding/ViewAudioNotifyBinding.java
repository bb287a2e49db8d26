/*
 * Binds the view_audio_notify layout: a LinearLayout root holding four ImageView buttons, an inner
 * LinearLayout and two TextView labels, all found by id. The TextView fields here are
 * android.widget.TextView, so matching layout views must be that class or a subclass. inflate
 * builds the tree and hands it to bind. bind fills every field in a fixed order or throws with the
 * first missing id's name, so an instance never holds a null view.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ViewAudioNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCustomNext;

  @NonNull
  public final ImageView btnCustomPause;

  @NonNull
  public final ImageView btnCustomPlay;

  @NonNull
  public final ImageView btnCustomPrev;

  @NonNull
  public final LinearLayout llCustomButton;

  @NonNull
  public final TextView tvCustomSongName;

  @NonNull
  public final TextView tvCustomSongSinger;

  /**
   * The caller must pass views from one tree; bind does so, and it is the only place this private
   * constructor is used.
   */
  private ViewAudioNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCustomNext,
      @NonNull ImageView btnCustomPause, @NonNull ImageView btnCustomPlay,
      @NonNull ImageView btnCustomPrev, @NonNull LinearLayout llCustomButton,
      @NonNull TextView tvCustomSongName, @NonNull TextView tvCustomSongSinger) {
    this.rootView = rootView;
    this.btnCustomNext = btnCustomNext;
    this.btnCustomPause = btnCustomPause;
    this.btnCustomPlay = btnCustomPlay;
    this.btnCustomPrev = btnCustomPrev;
    this.llCustomButton = llCustomButton;
    this.tvCustomSongName = tvCustomSongName;
    this.tvCustomSongSinger = tvCustomSongSinger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attachment to addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.view_audio_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run next, pause, play, prev, then the container and labels. If only btn_custom_pause
    // is absent, btn_custom_next is already found, id holds btn_custom_pause's id, and the message
    // names it.
    missingId: {
      id = R.id.btn_custom_next;
      // The result is cast to the variable's type at assignment, so a view with this id that is
      // not an ImageView throws ClassCastException rather than breaking to the missing-view path.
      ImageView btnCustomNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomNext == null) {
        break missingId;
      }

      id = R.id.btn_custom_pause;
      ImageView btnCustomPause = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomPause == null) {
        break missingId;
      }

      id = R.id.btn_custom_play;
      ImageView btnCustomPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomPlay == null) {
        break missingId;
      }

      id = R.id.btn_custom_prev;
      ImageView btnCustomPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomPrev == null) {
        break missingId;
      }

      id = R.id.ll_custom_button;
      LinearLayout llCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (llCustomButton == null) {
        break missingId;
      }

      id = R.id.tv_custom_song_name;
      TextView tvCustomSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSongName == null) {
        break missingId;
      }

      id = R.id.tv_custom_song_singer;
      TextView tvCustomSongSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSongSinger == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // lookup has succeeded.
      return new ViewAudioNotifyBinding((LinearLayout) rootView, btnCustomNext, btnCustomPause,
          btnCustomPlay, btnCustomPrev, llCustomButton, tvCustomSongName, tvCustomSongSinger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
