/*
 * Holds direct references to the views of the activity_chinese_class_learn layout, so callers can
 * reach its audio buttons, seek bar, progress and loop texts, image containers, animation and
 * loading views without repeated lookups. Callers get an instance through inflate, which builds
 * the view tree and hands it to bind, or through bind alone when the tree already exists. bind
 * finds all eighteen child views by ID before it calls the private constructor, so a returned
 * binding never holds a null field. The root must be a LinearLayout, and getRoot returns that same
 * object.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.LoadingLayout;

public final class ActivityChineseClassLearnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnChineseAudioPlay;

  @NonNull
  public final ImageButton btnChineseAudioStop;

  @NonNull
  public final FrameLayout circleImageView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SeekBar seekBarChineseLearnAudio;

  @NonNull
  public final TextView tvAudioLoop;

  @NonNull
  public final TextView tvAudioMaxProgress;

  @NonNull
  public final TextView tvAudioProgress;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvChineseClassLearnMultiple;

  /**
   * Declared with the fully qualified type because the simple name TextView already means the
   * imported android.widget class; tvTitle below follows the same rule.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvChineseClassName;

  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle;

  @NonNull
  public final RelativeLayout viewAudioSpeed;

  @NonNull
  public final FrameLayout viewImages;

  /**
   * Private, so bind is the only way to create a binding; it only stores references that bind has
   * already checked for null.
   */
  private ActivityChineseClassLearnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnChineseAudioPlay, @NonNull ImageButton btnChineseAudioStop,
      @NonNull FrameLayout circleImageView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llImgs, @NonNull LoadingLayout loadingLayout,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RelativeLayout rlTitle,
      @NonNull SeekBar seekBarChineseLearnAudio, @NonNull TextView tvAudioLoop,
      @NonNull TextView tvAudioMaxProgress, @NonNull TextView tvAudioProgress,
      @NonNull ImageView tvBack, @NonNull TextView tvChineseClassLearnMultiple,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvChineseClassName,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle,
      @NonNull RelativeLayout viewAudioSpeed, @NonNull FrameLayout viewImages) {
    this.rootView = rootView;
    this.btnChineseAudioPlay = btnChineseAudioPlay;
    this.btnChineseAudioStop = btnChineseAudioStop;
    this.circleImageView = circleImageView;
    this.flContent = flContent;
    this.llImgs = llImgs;
    this.loadingLayout = loadingLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.rlTitle = rlTitle;
    this.seekBarChineseLearnAudio = seekBarChineseLearnAudio;
    this.tvAudioLoop = tvAudioLoop;
    this.tvAudioMaxProgress = tvAudioMaxProgress;
    this.tvAudioProgress = tvAudioProgress;
    this.tvBack = tvBack;
    this.tvChineseClassLearnMultiple = tvChineseClassLearnMultiple;
    this.tvChineseClassName = tvChineseClassName;
    this.tvTitle = tvTitle;
    this.viewAudioSpeed = viewAudioSpeed;
    this.viewImages = viewImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received, typed as LinearLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityChineseClassLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout parameters from a parent and is not
    // attached anywhere, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseClassLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; a given parent
    // only supplies layout parameters for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_chinese_class_learn, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent; the root is
      // appended as the parent's last child.
      parent.addView(root);
    }
    // Child lookups happen after any attachment, so a missing view is reported only after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChineseClassLearnBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the shared error path that follows the block,
    // while a full run ends at the return inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.btn_chinese_audio_play;
      ImageButton btnChineseAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnChineseAudioPlay == null) {
        // Lookups run in a fixed order and stop at the first missing view; later IDs go unchecked,
        // so each call reports at most one missing view.
        break missingId;
      }

      id = R.id.btn_chinese_audio_stop;
      ImageButton btnChineseAudioStop = ViewBindings.findChildViewById(rootView, id);
      if (btnChineseAudioStop == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      FrameLayout circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_imgs;
      LinearLayout llImgs = ViewBindings.findChildViewById(rootView, id);
      if (llImgs == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.seekBar_chinese_learn_audio;
      SeekBar seekBarChineseLearnAudio = ViewBindings.findChildViewById(rootView, id);
      if (seekBarChineseLearnAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_loop;
      TextView tvAudioLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioLoop == null) {
        break missingId;
      }

      id = R.id.tv_audio_max_progress;
      TextView tvAudioMaxProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioMaxProgress == null) {
        break missingId;
      }

      id = R.id.tv_audio_progress;
      TextView tvAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioProgress == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_chinese_class_learn_multiple;
      TextView tvChineseClassLearnMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseClassLearnMultiple == null) {
        break missingId;
      }

      id = R.id.tv_chinese_class_name;
      // The declared type fixes the generic return type of findChildViewById, so a view of another
      // class under this ID fails with a ClassCastException here rather than returning null.
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvChineseClassName =
          ViewBindings.findChildViewById(rootView, id);
      if (tvChineseClassName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_audio_speed;
      RelativeLayout viewAudioSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioSpeed == null) {
        break missingId;
      }

      id = R.id.viewImages;
      FrameLayout viewImages = ViewBindings.findChildViewById(rootView, id);
      if (viewImages == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException even when every child view was found.
      return new ActivityChineseClassLearnBinding((LinearLayout) rootView, btnChineseAudioPlay,
          btnChineseAudioStop, circleImageView, flContent, llImgs, loadingLayout,
          lottieAnimationView, rlTitle, seekBarChineseLearnAudio, tvAudioLoop, tvAudioMaxProgress,
          tvAudioProgress, tvBack, tvChineseClassLearnMultiple, tvChineseClassName, tvTitle,
          viewAudioSpeed, viewImages);
    }
    // Here id still holds the ID whose lookup returned null. For example, if tv_back is absent
    // while the twelve views checked before it were found, id equals R.id.tv_back and the resource
    // name ends in id/tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown instead of returned as null, so callers of bind and inflate never need a
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
