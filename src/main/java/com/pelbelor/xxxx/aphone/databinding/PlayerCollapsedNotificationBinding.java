/*
 * Holds direct references to the eight child views of the collapsed player notification layout, so
 * callers can use them without repeated lookups. An instance comes only from the static methods,
 * because the constructor is private. inflate builds the layout and then hands the root to bind,
 * and bind can also wrap a view that was inflated elsewhere. bind looks up each required view in a
 * fixed order and stops at the first id it cannot find. A binding is therefore returned only when
 * every field can be set.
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

public final class PlayerCollapsedNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collapsedNotificationClearImageView;

  @NonNull
  public final ImageView collapsedNotificationImageView;

  @NonNull
  public final ImageView collapsedNotificationPauseImageView;

  @NonNull
  public final ImageView collapsedNotificationPlayImageView;

  @NonNull
  public final TextView collapsedNotificationSingerNameTextView;

  @NonNull
  public final ImageView collapsedNotificationSkipBackImageView;

  @NonNull
  public final ImageView collapsedNotificationSkipNextImageView;

  @NonNull
  public final TextView collapsedNotificationSongNameTextView;

  private PlayerCollapsedNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collapsedNotificationClearImageView,
      @NonNull ImageView collapsedNotificationImageView,
      @NonNull ImageView collapsedNotificationPauseImageView,
      @NonNull ImageView collapsedNotificationPlayImageView,
      @NonNull TextView collapsedNotificationSingerNameTextView,
      @NonNull ImageView collapsedNotificationSkipBackImageView,
      @NonNull ImageView collapsedNotificationSkipNextImageView,
      @NonNull TextView collapsedNotificationSongNameTextView) {
    this.rootView = rootView;
    this.collapsedNotificationClearImageView = collapsedNotificationClearImageView;
    this.collapsedNotificationImageView = collapsedNotificationImageView;
    this.collapsedNotificationPauseImageView = collapsedNotificationPauseImageView;
    this.collapsedNotificationPlayImageView = collapsedNotificationPlayImageView;
    this.collapsedNotificationSingerNameTextView = collapsedNotificationSingerNameTextView;
    this.collapsedNotificationSkipBackImageView = collapsedNotificationSkipBackImageView;
    this.collapsedNotificationSkipNextImageView = collapsedNotificationSkipNextImageView;
    this.collapsedNotificationSongNameTextView = collapsedNotificationSongNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCollapsedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCollapsedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then attaches
    // the root by hand below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.player_collapsed_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCollapsedNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching. When a break leaves this labeled block, id therefore
    // names the view that was not found. For example, if the pause image is absent, the clear and
    // main images are found, id becomes the pause id, and the break skips the remaining five
    // lookups.
    missingId: {
      id = R.id.collapsed_notification_clear_image_view;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      ImageView collapsedNotificationClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedNotificationClearImageView == null) {
        break missingId;
      }

      id = R.id.collapsed_notification_image_view;
      ImageView collapsedNotificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedNotificationImageView == null) {
        break missingId;
      }

      id = R.id.collapsed_notification_pause_image_view;
      ImageView collapsedNotificationPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedNotificationPauseImageView == null) {
        break missingId;
      }

      id = R.id.collapsed_notification_play_image_view;
      ImageView collapsedNotificationPlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedNotificationPlayImageView == null) {
        break missingId;
      }

      id = R.id.collapsed_notification_singer_name_text_view;
      TextView collapsedNotificationSingerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedNotificationSingerNameTextView == null) {
        break missingId;
      }

      id = R.id.collapsed_notification_skip_back_image_view;
      ImageView collapsedNotificationSkipBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedNotificationSkipBackImageView == null) {
        break missingId;
      }

      id = R.id.collapsed_notification_skip_next_image_view;
      ImageView collapsedNotificationSkipNextImageView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedNotificationSkipNextImageView == null) {
        break missingId;
      }

      id = R.id.collapsed_notification_song_name_text_view;
      TextView collapsedNotificationSongNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedNotificationSongNameTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new PlayerCollapsedNotificationBinding((RelativeLayout) rootView,
          collapsedNotificationClearImageView, collapsedNotificationImageView,
          collapsedNotificationPauseImageView, collapsedNotificationPlayImageView,
          collapsedNotificationSingerNameTextView, collapsedNotificationSkipBackImageView,
          collapsedNotificationSkipNextImageView, collapsedNotificationSongNameTextView);
    }
    // Turns the numeric id into its full resource name, so the exception message tells which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
