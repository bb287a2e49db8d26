/*
 * Wraps the views of the activity_book_read layout so callers can use its twelve named children as
 * typed fields instead of looking each one up. The inflate overloads turn the layout resource into
 * a view tree and hand its root to bind. bind finds every child by ID and builds the holder only
 * when all twelve are present. The root must be a FrameLayout, because bind casts it to one, and
 * getRoot returns that same view.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.recordaudio.RippleView;

public final class ActivityBookReadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView followStarRecyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout layoutEnglish;

  @NonNull
  public final LinearLayout microPhoneLayout;

  @NonNull
  public final ViewPager readViewPager;

  @NonNull
  public final TextView tvPageIndicator;

  @NonNull
  public final TextView tvRecordTips;

  @NonNull
  public final TextView tvSubmit;

  /**
   * RippleView is an app class under util.recordaudio; bind checks only that the layout holds one
   * with this ID.
   */
  @NonNull
  public final RippleView waveRecorder;

  private ActivityBookReadBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView followStarRecyclerView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivSet, @NonNull ImageView ivVoice,
      @NonNull LinearLayout layoutEnglish, @NonNull LinearLayout microPhoneLayout,
      @NonNull ViewPager readViewPager, @NonNull TextView tvPageIndicator,
      @NonNull TextView tvRecordTips, @NonNull TextView tvSubmit, @NonNull RippleView waveRecorder) {
    this.rootView = rootView;
    this.followStarRecyclerView = followStarRecyclerView;
    this.ivBack = ivBack;
    this.ivLanguage = ivLanguage;
    this.ivSet = ivSet;
    this.ivVoice = ivVoice;
    this.layoutEnglish = layoutEnglish;
    this.microPhoneLayout = microPhoneLayout;
    this.readViewPager = readViewPager;
    this.tvPageIndicator = tvPageIndicator;
    this.tvRecordTips = tvRecordTips;
    this.tvSubmit = tvSubmit;
    this.waveRecorder = waveRecorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params for the root's layout_
   * attributes, and nothing is attached.
   */
  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies layout params. Attaching is
    // done separately below so that the inflater returns the layout's own root, not the parent,
    // and bind receives that root.
    View root = inflater.inflate(R.layout.activity_book_read, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReadBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // The labeled block lets a failed lookup jump past the constructor to the error path, with id
    // still holding the missing ID. For example, if iv_set is absent, the first three lookups
    // pass, id is left at R.id.iv_set, and the message ends in a name of the form
    // package:id/iv_set.
    missingId: {
      id = R.id.follow_star_recyclerView;
      RecyclerView followStarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (followStarRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_english;
      LinearLayout layoutEnglish = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnglish == null) {
        break missingId;
      }

      id = R.id.micro_phone_layout;
      LinearLayout microPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (microPhoneLayout == null) {
        break missingId;
      }

      id = R.id.read_view_pager;
      ViewPager readViewPager = ViewBindings.findChildViewById(rootView, id);
      if (readViewPager == null) {
        break missingId;
      }

      id = R.id.tv_page_indicator;
      TextView tvPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndicator == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      TextView tvRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.wave_recorder;
      RippleView waveRecorder = ViewBindings.findChildViewById(rootView, id);
      if (waveRecorder == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root view is not a FrameLayout.
      return new ActivityBookReadBinding((FrameLayout) rootView, followStarRecyclerView, ivBack,
          ivLanguage, ivSet, ivVoice, layoutEnglish, microPhoneLayout, readViewPager,
          tvPageIndicator, tvRecordTips, tvSubmit, waveRecorder);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
