/*
 * Inflates item_my_space_dub_product and binds nine required children into a view binding rooted
 * at a ConstraintLayout. Besides ordinary image and text views, these include a
 * CustomRoundAngleImageView, a LottieAnimationView and a RatingBar. inflate builds the view and
 * defers to bind. bind looks each ID up in order and throws a NullPointerException naming the
 * first missing one. Only reference lookup happens here; no text, rating or animation state is
 * set.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;

public final class ItemMySpaceDubProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The iv_dub view must be a CustomRoundAngleImageView. Declaring it as another class in the
   * layout makes bind fail with ClassCastException.
   */
  @NonNull
  public final CustomRoundAngleImageView ivDub;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final LottieAnimationView lottieHeart;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDuration;

  private ItemMySpaceDubProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundAngleImageView ivDub, @NonNull ImageView ivHeart,
      @NonNull LottieAnimationView lottieHeart, @NonNull RatingBar ratingBar,
      @NonNull TextView tvDate, @NonNull TextView tvGood, @NonNull TextView tvTimes,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivDub = ivDub;
    this.ivHeart = ivHeart;
    this.lottieHeart = lottieHeart;
    this.ratingBar = ratingBar;
    this.tvDate = tvDate;
    this.tvGood = tvGood;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySpaceDubProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySpaceDubProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root unattached so bind receives it rather than parent. The attach
    // step below throws NullPointerException if true is passed with a null parent.
    View root = inflater.inflate(R.layout.item_my_space_dub_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySpaceDubProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming the view that was missing. For example, if
    // iv_dub, iv_heart and lottie_heart are present but rating_bar is not, id ends as
    // R.id.rating_bar, and the later lookups (tv_date through tv_video_duration) are skipped.
    missingId: {
      id = R.id.iv_dub;
      CustomRoundAngleImageView ivDub = ViewBindings.findChildViewById(rootView, id);
      if (ivDub == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.lottie_heart;
      // Both iv_heart and lottie_heart are required; bind does not let one stand in for the other.
      LottieAnimationView lottieHeart = ViewBindings.findChildViewById(rootView, id);
      if (lottieHeart == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // A RatingBar is required under rating_bar; a plain ProgressBar or other view class there
      // throws ClassCastException on assignment.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      // This is the last lookup, so reaching the constructor means all nine IDs were found with
      // matching types.
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, whatever the children are.
      return new ItemMySpaceDubProductBinding((ConstraintLayout) rootView, ivDub, ivHeart,
          lottieHeart, ratingBar, tvDate, tvGood, tvTimes, tvTitle, tvVideoDuration);
    }
    // Only on failure is the numeric ID converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
