/*
 * Binds the read_lesson_activity layout: a LinearLayout root with ten children. These are a next
 * Button, two ProgressArc views, a title RelativeLayout, a RecorderVisulizerView and five
 * TextViews from ui.normal. inflate creates the tree and hands it to bind. bind looks up all ten
 * children in a fixed order and fails on the first one absent, naming its resource id. Otherwise
 * it passes them to the private constructor, which stores each view in a final field that callers
 * read directly.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ReadLessonActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final ProgressArc paProgressAudio;

  @NonNull
  public final ProgressArc paProgressRecord;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecorderVisulizerView rvRecorder;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLessonNextSentence;

  @NonNull
  public final TextView tvLessonSentence;

  @NonNull
  public final TextView tvMicTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every argument is stored unchanged; the constructor is reached only from bind, after every
   * lookup has succeeded.
   */
  private ReadLessonActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btNext,
      @NonNull ProgressArc paProgressAudio, @NonNull ProgressArc paProgressRecord,
      @NonNull RelativeLayout rlTitle, @NonNull RecorderVisulizerView rvRecorder,
      @NonNull TextView tvBack, @NonNull TextView tvLessonNextSentence,
      @NonNull TextView tvLessonSentence, @NonNull TextView tvMicTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.paProgressAudio = paProgressAudio;
    this.paProgressRecord = paProgressRecord;
    this.rlTitle = rlTitle;
    this.rvRecorder = rvRecorder;
    this.tvBack = tvBack;
    this.tvLessonNextSentence = tvLessonNextSentence;
    this.tvLessonSentence = tvLessonSentence;
    this.tvMicTip = tvMicTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadLessonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a container applies no parent layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadLessonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still applies its layout params; attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.read_lesson_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadLessonActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves the block with id naming the view that was not found, and control passes to
    // the exception code after the block.
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.pa_progress_audio;
      // The two ProgressArc fields come from the distinct ids pa_progress_audio and
      // pa_progress_record, so both views must be present in the layout.
      ProgressArc paProgressAudio = ViewBindings.findChildViewById(rootView, id);
      if (paProgressAudio == null) {
        break missingId;
      }

      id = R.id.pa_progress_record;
      ProgressArc paProgressRecord = ViewBindings.findChildViewById(rootView, id);
      if (paProgressRecord == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_recorder;
      RecorderVisulizerView rvRecorder = ViewBindings.findChildViewById(rootView, id);
      if (rvRecorder == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_lesson_next_sentence;
      // The two sentence TextViews are separate views, tv_lesson_next_sentence and
      // tv_lesson_sentence; the lookup order decides which one is reported if both are missing.
      TextView tvLessonNextSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonNextSentence == null) {
        break missingId;
      }

      id = R.id.tv_lesson_sentence;
      TextView tvLessonSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonSentence == null) {
        break missingId;
      }

      id = R.id.tv_mic_tip;
      TextView tvMicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ReadLessonActivityBinding((LinearLayout) rootView, btNext, paProgressAudio,
          paProgressRecord, rlTitle, rvRecorder, tvBack, tvLessonNextSentence, tvLessonSentence,
          tvMicTip, tvTitle);
    }
    // If tv_mic_tip were missing, the message would name com.pelbelor.xxxx.aphone:id/tv_mic_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
