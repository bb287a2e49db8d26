/*
 * Binds the assistant_exam_video_play_comment_input layout: two images, a text field, a submit
 * button and an EmotionView panel under a LinearLayout root. Callers inflate it, optionally into a
 * parent, and bind then resolves the five required children in order. It returns a binding only
 * when all five are present. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.EmotionView;

public final class AssistantExamVideoPlayCommentInputBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentBtnEmotion;

  @NonNull
  public final ImageView commentBtnSoft;

  @NonNull
  public final EditText commentEtContent;

  @NonNull
  public final Button commentImgSubmit;

  @NonNull
  public final EmotionView emotionView;

  private AssistantExamVideoPlayCommentInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentBtnEmotion, @NonNull ImageView commentBtnSoft,
      @NonNull EditText commentEtContent, @NonNull Button commentImgSubmit,
      @NonNull EmotionView emotionView) {
    this.rootView = rootView;
    this.commentBtnEmotion = commentBtnEmotion;
    this.commentBtnSoft = commentBtnSoft;
    this.commentEtContent = commentEtContent;
    this.commentImgSubmit = commentImgSubmit;
    this.emotionView = emotionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantExamVideoPlayCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantExamVideoPlayCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. Attachment happens after inflation and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.assistant_exam_video_play_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantExamVideoPlayCommentInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. Each null result jumps past the constructor to the error
    // path below.
    missingId: {
      id = R.id.comment_btn_emotion;
      ImageView commentBtnEmotion = ViewBindings.findChildViewById(rootView, id);
      if (commentBtnEmotion == null) {
        break missingId;
      }

      id = R.id.comment_btn_soft;
      ImageView commentBtnSoft = ViewBindings.findChildViewById(rootView, id);
      if (commentBtnSoft == null) {
        break missingId;
      }

      id = R.id.comment_et_content;
      EditText commentEtContent = ViewBindings.findChildViewById(rootView, id);
      if (commentEtContent == null) {
        break missingId;
      }

      id = R.id.comment_img_submit;
      Button commentImgSubmit = ViewBindings.findChildViewById(rootView, id);
      if (commentImgSubmit == null) {
        break missingId;
      }

      id = R.id.emotionView;
      EmotionView emotionView = ViewBindings.findChildViewById(rootView, id);
      if (emotionView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; a different root type
      // throws ClassCastException.
      return new AssistantExamVideoPlayCommentInputBinding((LinearLayout) rootView,
          commentBtnEmotion, commentBtnSoft, commentEtContent, commentImgSubmit, emotionView);
    }
    // For example, when the first three views are present and comment_img_submit is absent, id is
    // R.id.comment_img_submit. The message then ends with its package:id/comment_img_submit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
