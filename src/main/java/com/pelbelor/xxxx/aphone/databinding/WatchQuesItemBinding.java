/*
 * Gives typed access to the seven views of the watch_ques_item layout: an image, a seek bar and
 * its container, a state icon and three text views. The inflate overloads create the layout and
 * hand its root to bind. bind resolves each view by id in a fixed order and builds the instance
 * only when all of them are found. The root must be a RelativeLayout. The text views are the app's
 * ui.normal TextView, and the image is a SimpleDraweeView rather than a plain ImageView.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class WatchQuesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayerState;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final SimpleDraweeView sdvQuestionImg;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvPlayerTime;

  @NonNull
  public final TextView tvQuesContent;

  @NonNull
  public final TextView tvQuesTitle;

  private WatchQuesItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlayerState,
      @NonNull LinearLayout llSeekBar, @NonNull SimpleDraweeView sdvQuestionImg,
      @NonNull SeekBar seekBar, @NonNull TextView tvPlayerTime, @NonNull TextView tvQuesContent,
      @NonNull TextView tvQuesTitle) {
    this.rootView = rootView;
    this.ivPlayerState = ivPlayerState;
    this.llSeekBar = llSeekBar;
    this.sdvQuestionImg = sdvQuestionImg;
    this.seekBar = seekBar;
    this.tvPlayerTime = tvPlayerTime;
    this.tvQuesContent = tvQuesContent;
    this.tvQuesTitle = tvQuesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchQuesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchQuesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, and attaching happens in the next step;
    // passing true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.watch_ques_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchQuesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is an early exit: any failed lookup breaks out with id still holding the
    // missing view's id, and the code after the block builds the error from it.
    missingId: {
      id = R.id.iv_playerState;
      // The search covers only the root's descendants, not the root itself, and returns null
      // instead of throwing when nothing matches, which is what each null check tests.
      ImageView ivPlayerState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerState == null) {
        break missingId;
      }

      // The ll_seekBar container and the seekBar inside it are separate required ids, so removing
      // either one from the layout makes bind fail.
      id = R.id.ll_seekBar;
      LinearLayout llSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.id.sdv_question_img;
      SimpleDraweeView sdvQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvQuestionImg == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_playerTime;
      TextView tvPlayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTime == null) {
        break missingId;
      }

      id = R.id.tv_ques_content;
      TextView tvQuesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesContent == null) {
        break missingId;
      }

      id = R.id.tv_ques_title;
      TextView tvQuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuesTitle == null) {
        break missingId;
      }

      // The constructor is private, so bind, reached directly or through inflate, is the only way
      // to get an instance, and every field is non-null.
      return new WatchQuesItemBinding((RelativeLayout) rootView, ivPlayerState, llSeekBar,
          sdvQuestionImg, seekBar, tvPlayerTime, tvQuesContent, tvQuesTitle);
    }
    // Only the first missing view is named; if several are absent, each has to be found in turn by
    // running bind again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
