/*
 * Binds the word_listener_write_during_activity layout, whose root is a RelativeLayout, to nine
 * typed view fields. inflate creates the view tree and passes its root to bind. bind resolves the
 * ids in the order animation_countdown, mask, rl_title, tv_back, tv_current_num, tv_next,
 * tv_play_hint, tv_title, tv_total_count, and builds the binding only when all nine are found. The
 * binding holds final references to views and adds no listeners or state of its own.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

public final class WordListenerWriteDuringActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a LottieAnimationView in the layout; bind's generic lookup casts to that type, and a
   * different class under this id throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationCountdown;

  /**
   * Typed as plain View, so any view class under the mask id is accepted.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Bound as an ImageView, so the view under tv_back must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvCurrentNum;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPlayHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  private WordListenerWriteDuringActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationCountdown, @NonNull View mask,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView tvBack, @NonNull TextView tvCurrentNum,
      @NonNull TextView tvNext, @NonNull TextView tvPlayHint, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.animationCountdown = animationCountdown;
    this.mask = mask;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvCurrentNum = tvCurrentNum;
    this.tvNext = tvNext;
    this.tvPlayHint = tvPlayHint;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordListenerWriteDuringActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordListenerWriteDuringActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens in the addView step, only
    // when requested.
    View root = inflater.inflate(R.layout.word_listener_write_during_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordListenerWriteDuringActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.animation_countdown;
      LottieAnimationView animationCountdown = ViewBindings.findChildViewById(rootView, id);
      if (animationCountdown == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_current_num;
      TextView tvCurrentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNum == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_play_hint;
      TextView tvPlayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new WordListenerWriteDuringActivityBinding((RelativeLayout) rootView, animationCountdown,
          mask, rlTitle, tvBack, tvCurrentNum, tvNext, tvPlayHint, tvTitle, tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. The message
    // carries the resource name of the first missing id, for example animation_countdown when
    // every lookup would fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
