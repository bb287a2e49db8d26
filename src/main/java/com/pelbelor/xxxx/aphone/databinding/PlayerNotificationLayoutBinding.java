/*
 * Collects the eight child views of the expanded player notification layout into final fields,
 * found once by id. The layout has the same shape as the collapsed variant, with a clear image, a
 * main image, pause, play, skip-back and skip-next images, and singer and song name texts under a
 * RelativeLayout root. Both inflate overloads end in bind, which searches for the views in
 * declaration order. bind throws on the first absent one instead of returning a partly filled
 * binding.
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

public final class PlayerNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expandedNotificationClearImageView;

  @NonNull
  public final ImageView expandedNotificationImageView;

  @NonNull
  public final ImageView expandedNotificationPauseImageView;

  @NonNull
  public final ImageView expandedNotificationPlayImageView;

  @NonNull
  public final TextView expandedNotificationSingerNameTextView;

  @NonNull
  public final ImageView expandedNotificationSkipBackImageView;

  @NonNull
  public final ImageView expandedNotificationSkipNextImageView;

  @NonNull
  public final TextView expandedNotificationSongNameTextView;

  private PlayerNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView expandedNotificationClearImageView,
      @NonNull ImageView expandedNotificationImageView,
      @NonNull ImageView expandedNotificationPauseImageView,
      @NonNull ImageView expandedNotificationPlayImageView,
      @NonNull TextView expandedNotificationSingerNameTextView,
      @NonNull ImageView expandedNotificationSkipBackImageView,
      @NonNull ImageView expandedNotificationSkipNextImageView,
      @NonNull TextView expandedNotificationSongNameTextView) {
    this.rootView = rootView;
    this.expandedNotificationClearImageView = expandedNotificationClearImageView;
    this.expandedNotificationImageView = expandedNotificationImageView;
    this.expandedNotificationPauseImageView = expandedNotificationPauseImageView;
    this.expandedNotificationPlayImageView = expandedNotificationPlayImageView;
    this.expandedNotificationSingerNameTextView = expandedNotificationSingerNameTextView;
    this.expandedNotificationSkipBackImageView = expandedNotificationSkipBackImageView;
    this.expandedNotificationSkipNextImageView = expandedNotificationSkipNextImageView;
    this.expandedNotificationSongNameTextView = expandedNotificationSongNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root keeps whatever layout params the inflater
    // gives it without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Attaching happens in the
    // next step, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.player_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is assigned before every search, so after a break it identifies the first
    // missing view. For example, if the skip-next image is missing, the first six lookups succeed
    // and the break happens with id set to the skip-next id.
    missingId: {
      id = R.id.expanded_notification_clear_image_view;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView expandedNotificationClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandedNotificationClearImageView == null) {
        break missingId;
      }

      id = R.id.expanded_notification_image_view;
      ImageView expandedNotificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandedNotificationImageView == null) {
        break missingId;
      }

      id = R.id.expanded_notification_pause_image_view;
      ImageView expandedNotificationPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandedNotificationPauseImageView == null) {
        break missingId;
      }

      id = R.id.expanded_notification_play_image_view;
      ImageView expandedNotificationPlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandedNotificationPlayImageView == null) {
        break missingId;
      }

      id = R.id.expanded_notification_singer_name_text_view;
      TextView expandedNotificationSingerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandedNotificationSingerNameTextView == null) {
        break missingId;
      }

      id = R.id.expanded_notification_skip_back_image_view;
      ImageView expandedNotificationSkipBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandedNotificationSkipBackImageView == null) {
        break missingId;
      }

      id = R.id.expanded_notification_skip_next_image_view;
      ImageView expandedNotificationSkipNextImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandedNotificationSkipNextImageView == null) {
        break missingId;
      }

      id = R.id.expanded_notification_song_name_text_view;
      TextView expandedNotificationSongNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandedNotificationSongNameTextView == null) {
        break missingId;
      }

      // Only reachable after every lookup above found its view.
      return new PlayerNotificationLayoutBinding((RelativeLayout) rootView,
          expandedNotificationClearImageView, expandedNotificationImageView,
          expandedNotificationPauseImageView, expandedNotificationPlayImageView,
          expandedNotificationSingerNameTextView, expandedNotificationSkipBackImageView,
          expandedNotificationSkipNextImageView, expandedNotificationSongNameTextView);
    }
    // Converts the id to its resource name so the message names the missing view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
