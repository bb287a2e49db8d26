/*
 * Gives typed access to the twenty-four child views of the activity_audio_common layout, whose
 * root is a LinearLayout. These include image buttons, a seek bar, progress and list texts, frame
 * containers, a Lottie animation view, a loading view and a WebView. Every construction path ends
 * in bind, which finds each view by id in declaration order and passes all of them to the private
 * constructor. The first missing id aborts with an exception, so a returned instance never holds a
 * null field.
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

public final class ActivityAudioCommonBinding implements ViewBinding {
  /**
   * Unlike the assistant bindings, the root here is a LinearLayout, and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAudioTonext;

  @NonNull
  public final ImageButton btnAudioToup;

  @NonNull
  public final ImageButton btnChineseAudioPlay;

  @NonNull
  public final ImageButton btnChineseAudioStop;

  /**
   * Declared as a FrameLayout, so code using it gets only FrameLayout and ViewGroup methods, not
   * ImageView ones.
   */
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
  public final TextView tvAudioList;

  @NonNull
  public final TextView tvAudioLoop;

  @NonNull
  public final TextView tvAudioMaxProgress;

  @NonNull
  public final TextView tvAudioProgress;

  /**
   * Typed as ImageView, unlike the TextView fields called tvBack in the other bindings of this
   * package, so setText and other TextView calls are not available on it.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvChineseClassLearnMultiple;

  /**
   * This field and tvTitle use the fully qualified project TextView class because the simple name
   * TextView is already imported as android.widget.TextView. The found view is cast to this type
   * in bind, so a view of another class under that id fails there with ClassCastException.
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
   * Only stored here; settings, clients and loading content are left to the code using the
   * binding.
   */
  @NonNull
  public final WebView webHtml;

  /**
   * Takes the root plus all twenty-four views in field order, and bind passes them in exactly this
   * order. Adding or removing a view means changing the field, this signature, the assignments and
   * the call in bind together.
   */
  private ActivityAudioCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAudioTonext, @NonNull ImageButton btnAudioToup,
      @NonNull ImageButton btnChineseAudioPlay, @NonNull ImageButton btnChineseAudioStop,
      @NonNull FrameLayout circleImageView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flLottie, @NonNull ImageView ivPicture, @NonNull LinearLayout llImgs,
      @NonNull LoadingLayout loadingLayout, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull RelativeLayout rlTitle, @NonNull SeekBar seekBarChineseLearnAudio,
      @NonNull TextView tvAudioList, @NonNull TextView tvAudioLoop,
      @NonNull TextView tvAudioMaxProgress, @NonNull TextView tvAudioProgress,
      @NonNull ImageView tvBack, @NonNull TextView tvChineseClassLearnMultiple,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvChineseClassName,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitle,
      @NonNull RelativeLayout viewAudioSpeed, @NonNull FrameLayout viewImages,
      @NonNull WebView webHtml) {
    this.rootView = rootView;
    this.btnAudioTonext = btnAudioTonext;
    this.btnAudioToup = btnAudioToup;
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
    this.tvAudioList = tvAudioList;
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

  @NonNull
  public static ActivityAudioCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, supplies layout parameters only. The root is attached afterwards and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break leaves id naming the missing view. For
    // example, if the four buttons and circleImageView are found but fl_content is absent, control
    // jumps past the return with id equal to R.id.fl_content, and the remaining eighteen lookups
    // are skipped.
    missingId: {
      id = R.id.btn_audio_tonext;
      ImageButton btnAudioTonext = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioTonext == null) {
        break missingId;
      }

      id = R.id.btn_audio_toup;
      ImageButton btnAudioToup = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioToup == null) {
        break missingId;
      }

      id = R.id.btn_chinese_audio_play;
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
      // LoadingLayout is a project view class. As with the other typed lookups, a view of an
      // incompatible class under this id fails at the cast rather than at the null check.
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

      id = R.id.tv_audio_list;
      TextView tvAudioList = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioList == null) {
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

      // Reached only after all twenty-four lookups succeeded. The root must be a LinearLayout for
      // this cast to pass.
      return new ActivityAudioCommonBinding((LinearLayout) rootView, btnAudioTonext, btnAudioToup,
          btnChineseAudioPlay, btnChineseAudioStop, circleImageView, flContent, flLottie, ivPicture,
          llImgs, loadingLayout, lottieAnimationView, rlTitle, seekBarChineseLearnAudio,
          tvAudioList, tvAudioLoop, tvAudioMaxProgress, tvAudioProgress, tvBack,
          tvChineseClassLearnMultiple, tvChineseClassName, tvTitle, viewAudioSpeed, viewImages,
          webHtml);
    }
    // The message carries the resource name rather than the raw integer. For example, it ends in
    // id/web_html when only the final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
