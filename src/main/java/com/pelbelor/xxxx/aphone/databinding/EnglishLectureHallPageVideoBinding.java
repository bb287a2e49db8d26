/*
 * Binds english_lecture_hall_page_video, rooted in a RelativeLayout, to a holder exposing a
 * JCVideoPlayerStandard from the jcvideoplayer library. Callers either inflate through one of the
 * inflate overloads, which hand the root to bind, or call bind on a root they inflated themselves.
 * bind locates the player by ID among the root's descendants.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public final class EnglishLectureHallPageVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JCVideoPlayerStandard jcVideoPlayer;

  private EnglishLectureHallPageVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull JCVideoPlayerStandard jcVideoPlayer) {
    this.rootView = rootView;
    this.jcVideoPlayer = jcVideoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnglishLectureHallPageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached, and the root's layout
    // params from the XML are not applied, since there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnglishLectureHallPageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.english_lecture_hall_page_video, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so passing attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnglishLectureHallPageVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jc_video_player;
      JCVideoPlayerStandard jcVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (jcVideoPlayer == null) {
        break missingId;
      }

      return new EnglishLectureHallPageVideoBinding((RelativeLayout) rootView, jcVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
