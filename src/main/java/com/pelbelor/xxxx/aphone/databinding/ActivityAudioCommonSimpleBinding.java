/*
 * Holds typed references to the twenty-one named child views of the activity_audio_common_simple
 * layout and to its LinearLayout root, so callers can reach them without repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves every child id in a
 * fixed order and only then calls the private constructor. If any child is absent, bind throws a
 * NullPointerException that names the first missing id. All references are final and set once, so
 * a binding stays tied to the one tree it was built from.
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

public final class ActivityAudioCommonSimpleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout.
   */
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
  public final FrameLayout flLottie;

  @NonNull
  public final ImageView ivPicture;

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

  /**
   * The type is ImageView. The element with id tv_back in this layout must be an ImageView, or the
   * assignment in bind fails.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvChineseClassLearnMultiple;

  /**
   * This field and tvTitle use the app's own ui.normal TextView. It is written fully qualified
   * because the import of android.widget.TextView already takes the short name, and both types are
   * in use in this class.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvChineseClassName;

  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle;

  @NonNull
  public final RelativeLayout viewAudioSpeed;

  @NonNull
  public final FrameLayout viewImages;

  @NonNull
  public final WebView webHtml;

  /**
   * Private, so bind is the only way to get an instance. It runs no checks of its own, since bind
   * has already ruled out every null before calling it.
   */
  private ActivityAudioCommonSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnChineseAudioPlay, @NonNull ImageButton btnChineseAudioStop,
      @NonNull FrameLayout circleImageView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flLottie, @NonNull ImageView ivPicture, @NonNull LinearLayout llImgs,
      @NonNull LoadingLayout loadingLayout, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull RelativeLayout rlTitle, @NonNull SeekBar seekBarChineseLearnAudio,
      @NonNull TextView tvAudioLoop, @NonNull TextView tvAudioMaxProgress,
      @NonNull TextView tvAudioProgress, @NonNull ImageView tvBack,
      @NonNull TextView tvChineseClassLearnMultiple,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvChineseClassName,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle, @NonNull RelativeLayout viewAudioSpeed,
      @NonNull FrameLayout viewImages, @NonNull WebView webHtml) {
    this.rootView = rootView;
    this.btnChineseAudioPlay = btnChineseAudioPlay;
    this.btnChineseAudioStop = btnChineseAudioStop;
    this.circleImageView = circleImageView;
    this.flContent = flContent;
    this.flLottie = flLottie;
    this.ivPicture = ivPicture;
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
    this.webHtml = webHtml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container, and the caller
   * must attach getRoot itself.
   */
  @NonNull
  public static ActivityAudioCommonSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCommonSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type.
    // Passing false makes inflate return the new root rather than the parent, and the attach is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_audio_common_simple, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioCommonSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so when a break leaves this labeled block, id still
    // holds the id that was not found. The return at the end of the block is reached only when all
    // twenty-one lookups succeed.
    missingId: {
      id = R.id.btn_chinese_audio_play;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type at this assignment, so a layout element of another class
      // fails here with ClassCastException instead of the missing-id error.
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

      id = R.id.fl_lottie;
      FrameLayout flLottie = ViewBindings.findChildViewById(rootView, id);
      if (flLottie == null) {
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
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvChineseClassName = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.web_html;
      WebView webHtml = ViewBindings.findChildViewById(rootView, id);
      if (webHtml == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another class throws
      // ClassCastException even after every child was found.
      return new ActivityAudioCommonSimpleBinding((LinearLayout) rootView, btnChineseAudioPlay,
          btnChineseAudioStop, circleImageView, flContent, flLottie, ivPicture, llImgs,
          loadingLayout, lottieAnimationView, rlTitle, seekBarChineseLearnAudio, tvAudioLoop,
          tvAudioMaxProgress, tvAudioProgress, tvBack, tvChineseClassLearnMultiple,
          tvChineseClassName, tvTitle, viewAudioSpeed, viewImages, webHtml);
    }
    // Example: the play and stop buttons are found but circleImageView is not. Then id still
    // equals R.id.circleImageView, and the message ends with its full resource name in
    // package:id/circleImageView form. Only the first missing view is reported, even if later ones
    // are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
