/*
 * Binds the AI home screen layout, rooted at a RelativeLayout, to typed fields for its frames,
 * loading image, video view and text views. Either inflate overload creates the tree from
 * R.layout.activity_ai_home and then delegates to bind. bind checks the thirteen child ids in the
 * order they are declared below and returns a filled holder only if every one resolves. Otherwise
 * it throws a NullPointerException carrying the resource name of the first id that did not
 * resolve.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ai.CustomVideoView;

public final class ActivityAiHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGif;

  @NonNull
  public final FrameLayout flVideoview;

  @NonNull
  public final SimpleDraweeView gifLoading;

  @NonNull
  public final FrameLayout imageTakePicture;

  @NonNull
  public final LinearLayout llVideoOther;

  @NonNull
  public final TextView textExample;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final TextView textHistory;

  @NonNull
  public final TextView textPick;

  @NonNull
  public final TextView textQuestionTypes;

  /**
   * The app's own TextView type is written out in full because the plain name TextView in this
   * file already refers to android.widget.TextView, which all the other text fields use.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvBack;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final CustomVideoView videoView;

  /**
   * Reached only from bind, after every view has been found, so each argument here is already
   * non-null.
   */
  private ActivityAiHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGif,
      @NonNull FrameLayout flVideoview, @NonNull SimpleDraweeView gifLoading,
      @NonNull FrameLayout imageTakePicture, @NonNull LinearLayout llVideoOther,
      @NonNull TextView textExample, @NonNull TextView textFeedback, @NonNull TextView textHistory,
      @NonNull TextView textPick, @NonNull TextView textQuestionTypes,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvBack,
      @NonNull TextView tvCountDown, @NonNull CustomVideoView videoView) {
    this.rootView = rootView;
    this.flGif = flGif;
    this.flVideoview = flVideoview;
    this.gifLoading = gifLoading;
    this.imageTakePicture = imageTakePicture;
    this.llVideoOther = llVideoOther;
    this.textExample = textExample;
    this.textFeedback = textFeedback;
    this.textHistory = textHistory;
    this.textPick = textPick;
    this.textQuestionTypes = textQuestionTypes;
    this.tvBack = tvBack;
    this.tvCountDown = tvCountDown;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root with no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the inflater can derive the root's layout params from it.
    // Attaching is left to the next step, so the value returned here is always the layout root and
    // not parent.
    View root = inflater.inflate(R.layout.activity_ai_home, parent, false);
    // parent.addView is called without a null check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this label skips the return and lands on the error lines, while id keeps the
    // last id tried. For example, if fl_gif and fl_videoview resolve but gif_loading does not, the
    // message names gif_loading.
    missingId: {
      id = R.id.fl_gif;
      FrameLayout flGif = ViewBindings.findChildViewById(rootView, id);
      if (flGif == null) {
        break missingId;
      }

      id = R.id.fl_videoview;
      FrameLayout flVideoview = ViewBindings.findChildViewById(rootView, id);
      if (flVideoview == null) {
        break missingId;
      }

      id = R.id.gif_loading;
      SimpleDraweeView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.image_take_picture;
      FrameLayout imageTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageTakePicture == null) {
        break missingId;
      }

      id = R.id.ll_video_other;
      LinearLayout llVideoOther = ViewBindings.findChildViewById(rootView, id);
      if (llVideoOther == null) {
        break missingId;
      }

      id = R.id.text_example;
      TextView textExample = ViewBindings.findChildViewById(rootView, id);
      if (textExample == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      TextView textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.text_history;
      TextView textHistory = ViewBindings.findChildViewById(rootView, id);
      if (textHistory == null) {
        break missingId;
      }

      id = R.id.text_pick;
      TextView textPick = ViewBindings.findChildViewById(rootView, id);
      if (textPick == null) {
        break missingId;
      }

      id = R.id.text_question_types;
      TextView textQuestionTypes = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionTypes == null) {
        break missingId;
      }

      id = R.id.tv_back;
      // The assigned variable's type fixes the type the lookup returns. A layout view of another
      // class with this id would fail here with ClassCastException rather than return null.
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_countDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.videoView;
      CustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAiHomeBinding((RelativeLayout) rootView, flGif, flVideoview, gifLoading,
          imageTakePicture, llVideoOther, textExample, textFeedback, textHistory, textPick,
          textQuestionTypes, tvBack, tvCountDown, videoView);
    }
    // getResourceName turns the numeric id into a readable name like package:id/tv_countDown for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
