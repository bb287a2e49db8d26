/*
 * Binds the activity_abctime_read layout to typed final fields: two FrameLayouts, three
 * ImageViews, a LottieAnimationView, a RecordView, ten StarView fields, a title bar, tvRanking,
 * tvScore and a HackyViewPager. Either inflate method builds the tree from that layout and passes
 * its root to bind. bind looks up all twenty-one required children by id and creates the object
 * only if none is missing. If a layout change drops or renames one of these ids, bind fails at
 * once with a NullPointerException naming the first missing view, rather than leaving a null
 * field. getRoot exposes the RelativeLayout root.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.ui.abctime.RecordView;
import com.pelbelor.xxxx.aphone.ui.abctime.StarView;
import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;

public final class ActivityAbctimeReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flRanking;

  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecordPlay;

  @NonNull
  public final LottieAnimationView lavResult;

  @NonNull
  public final ImageView readLanguage;

  @NonNull
  public final RecordView recordView;

  /**
   * star1 through star10 follow the lexicographic order of their ids (star_1, star_10, star_2 and
   * so on). That is why star10 sits between star1 and star2 here, in the constructor and in bind.
   */
  @NonNull
  public final StarView star1;

  @NonNull
  public final StarView star10;

  @NonNull
  public final StarView star2;

  @NonNull
  public final StarView star3;

  @NonNull
  public final StarView star4;

  @NonNull
  public final StarView star5;

  @NonNull
  public final StarView star6;

  @NonNull
  public final StarView star7;

  @NonNull
  public final StarView star8;

  @NonNull
  public final StarView star9;

  @NonNull
  public final ABCTimeTitleBar titleBar;

  @NonNull
  public final ABCTimeTextView tvRanking;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final HackyViewPager vpPage;

  /**
   * Receives views that bind has already resolved. The parameter order must match the call at the
   * end of bind, where star10 again follows star1; swapping two StarView arguments would still
   * compile but bind the wrong stars.
   */
  private ActivityAbctimeReadBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flRanking, @NonNull FrameLayout flScore, @NonNull ImageView ivPlay,
      @NonNull ImageView ivRecordPlay, @NonNull LottieAnimationView lavResult,
      @NonNull ImageView readLanguage, @NonNull RecordView recordView, @NonNull StarView star1,
      @NonNull StarView star10, @NonNull StarView star2, @NonNull StarView star3,
      @NonNull StarView star4, @NonNull StarView star5, @NonNull StarView star6,
      @NonNull StarView star7, @NonNull StarView star8, @NonNull StarView star9,
      @NonNull ABCTimeTitleBar titleBar, @NonNull ABCTimeTextView tvRanking,
      @NonNull TextView tvScore, @NonNull HackyViewPager vpPage) {
    this.rootView = rootView;
    this.flRanking = flRanking;
    this.flScore = flScore;
    this.ivPlay = ivPlay;
    this.ivRecordPlay = ivRecordPlay;
    this.lavResult = lavResult;
    this.readLanguage = readLanguage;
    this.recordView = recordView;
    this.star1 = star1;
    this.star10 = star10;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.star6 = star6;
    this.star7 = star7;
    this.star8 = star8;
    this.star9 = star9;
    this.titleBar = titleBar;
    this.tvRanking = tvRanking;
    this.tvScore = tvScore;
    this.vpPage = vpPage;
  }

  /**
   * Returns the root with its concrete RelativeLayout type rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbctimeReadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbctimeReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root and not the parent; any
    // attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_abctime_read, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbctimeReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call. Only a
    // run in which all twenty-one lookups succeed reaches the return.
    missingId: {
      // Each lookup first stores its id, so after a break, id identifies exactly the view that was
      // missing.
      id = R.id.fl_ranking;
      FrameLayout flRanking = ViewBindings.findChildViewById(rootView, id);
      if (flRanking == null) {
        break missingId;
      }

      id = R.id.fl_score;
      FrameLayout flScore = ViewBindings.findChildViewById(rootView, id);
      if (flScore == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_record_play;
      ImageView ivRecordPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordPlay == null) {
        break missingId;
      }

      id = R.id.lav_result;
      LottieAnimationView lavResult = ViewBindings.findChildViewById(rootView, id);
      if (lavResult == null) {
        break missingId;
      }

      id = R.id.read_language;
      ImageView readLanguage = ViewBindings.findChildViewById(rootView, id);
      if (readLanguage == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.star_1;
      StarView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      // For example, if both star_10 and star_2 were absent, the search stops here at star_10.
      // Only that name appears in the exception, and star_2 is reported only after star_10 is
      // restored.
      id = R.id.star_10;
      StarView star10 = ViewBindings.findChildViewById(rootView, id);
      if (star10 == null) {
        break missingId;
      }

      id = R.id.star_2;
      StarView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      StarView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      StarView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      StarView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.star_6;
      StarView star6 = ViewBindings.findChildViewById(rootView, id);
      if (star6 == null) {
        break missingId;
      }

      id = R.id.star_7;
      StarView star7 = ViewBindings.findChildViewById(rootView, id);
      if (star7 == null) {
        break missingId;
      }

      id = R.id.star_8;
      StarView star8 = ViewBindings.findChildViewById(rootView, id);
      if (star8 == null) {
        break missingId;
      }

      id = R.id.star_9;
      StarView star9 = ViewBindings.findChildViewById(rootView, id);
      if (star9 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ABCTimeTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      ABCTimeTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.vp_page;
      HackyViewPager vpPage = ViewBindings.findChildViewById(rootView, id);
      if (vpPage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when every child was
      // found.
      return new ActivityAbctimeReadBinding((RelativeLayout) rootView, flRanking, flScore, ivPlay,
          ivRecordPlay, lavResult, readLanguage, recordView, star1, star10, star2, star3, star4,
          star5, star6, star7, star8, star9, titleBar, tvRanking, tvScore, vpPage);
    }
    // getResourceName converts the numeric id held in id into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
