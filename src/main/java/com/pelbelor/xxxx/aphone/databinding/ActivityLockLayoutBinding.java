/*
 * Wraps one inflated lock-screen layout and holds typed references to its required child views, so
 * callers skip repeated lookups. Either inflate method builds the view tree from the layout
 * resource and passes it to bind, and bind can also be called on an existing tree. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. The root view must itself be a SlidingFinishLayout, and it is
 * exposed both through getRoot and through the lockRoot field.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.lock.SlidingFinishLayout;

/**
 * Instances hold only final references, so a binding reflects the view tree it was bound to and
 * cannot be pointed at another.
 */
public final class ActivityLockLayoutBinding implements ViewBinding {
  @NonNull
  private final SlidingFinishLayout rootView;

  @NonNull
  public final ImageButton btnChineseAudioPlay;

  @NonNull
  public final ImageButton btnChineseAudioStop;

  @NonNull
  public final FrameLayout circleImageView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llImgs;

  /**
   * Not found by id lookup: it is the root view passed to bind, cast to SlidingFinishLayout.
   */
  @NonNull
  public final SlidingFinishLayout lockRoot;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final SeekBar seekBarChineseLearnAudio;

  @NonNull
  public final TextView tvAudioMaxProgress;

  @NonNull
  public final TextView tvAudioProgress;

  /**
   * Declared with the app's own TextView type rather than the platform one used by the two
   * progress labels, so the view under tv_chinese_class_name must be that class or bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvChineseClassName;

  @NonNull
  public final FrameLayout viewImages;

  @NonNull
  public final WebView webHtml;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already passed
   * its null check there.
   */
  private ActivityLockLayoutBinding(@NonNull SlidingFinishLayout rootView,
      @NonNull ImageButton btnChineseAudioPlay, @NonNull ImageButton btnChineseAudioStop,
      @NonNull FrameLayout circleImageView, @NonNull FrameLayout flContent,
      @NonNull ImageView imgNext, @NonNull ImageView imgUp, @NonNull ImageView ivPicture,
      @NonNull LinearLayout llImgs, @NonNull SlidingFinishLayout lockRoot,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull SeekBar seekBarChineseLearnAudio,
      @NonNull TextView tvAudioMaxProgress, @NonNull TextView tvAudioProgress,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvChineseClassName,
      @NonNull FrameLayout viewImages, @NonNull WebView webHtml) {
    this.rootView = rootView;
    this.btnChineseAudioPlay = btnChineseAudioPlay;
    this.btnChineseAudioStop = btnChineseAudioStop;
    this.circleImageView = circleImageView;
    this.flContent = flContent;
    this.imgNext = imgNext;
    this.imgUp = imgUp;
    this.ivPicture = ivPicture;
    this.llImgs = llImgs;
    this.lockRoot = lockRoot;
    this.lottieAnimationView = lottieAnimationView;
    this.seekBarChineseLearnAudio = seekBarChineseLearnAudio;
    this.tvAudioMaxProgress = tvAudioMaxProgress;
    this.tvAudioProgress = tvAudioProgress;
    this.tvChineseClassName = tvChineseClassName;
    this.viewImages = viewImages;
    this.webHtml = webHtml;
  }

  @Override
  @NonNull
  public SlidingFinishLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_lock_layout, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Each failed check breaks out of this labelled block straight to the throw below; the final
    // return is reached only when every required view was found.
    missingId: {
      id = R.id.btn_chinese_audio_play;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id.
      ImageButton btnChineseAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnChineseAudioPlay == null) {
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

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_up;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_imgs;
      LinearLayout llImgs = ViewBindings.findChildViewById(rootView, id);
      if (llImgs == null) {
        break missingId;
      }

      // Throws a ClassCastException rather than the missing-view exception if the root is another
      // view type.
      SlidingFinishLayout lockRoot = (SlidingFinishLayout) rootView;

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.seekBar_chinese_learn_audio;
      SeekBar seekBarChineseLearnAudio = ViewBindings.findChildViewById(rootView, id);
      if (seekBarChineseLearnAudio == null) {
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

      id = R.id.tv_chinese_class_name;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvChineseClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseClassName == null) {
        break missingId;
      }

      id = R.id.viewImages;
      FrameLayout viewImages = ViewBindings.findChildViewById(rootView, id);
      if (viewImages == null) {
        break missingId;
      }

      id = R.id.web_html;
      WebView webHtml = ViewBindings.findChildViewById(rootView, id);
      if (webHtml == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as lockRoot, so both refer to
      // the same instance.
      return new ActivityLockLayoutBinding((SlidingFinishLayout) rootView, btnChineseAudioPlay,
          btnChineseAudioStop, circleImageView, flContent, imgNext, imgUp, ivPicture, llImgs,
          lockRoot, lottieAnimationView, seekBarChineseLearnAudio, tvAudioMaxProgress,
          tvAudioProgress, tvChineseClassName, viewImages, webHtml);
    }
    // getResourceName gives the package:type/entry form. For example, if img_up is absent, id
    // still holds R.id.img_up, and the message ends with that package name followed by
    // ":id/img_up".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
