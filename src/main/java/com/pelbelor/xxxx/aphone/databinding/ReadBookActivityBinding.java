/*
 * Binds the read_book_activity layout: the root FrameLayout plus twenty-nine descendants found by
 * ID. These include a HackyViewPager, a RecyclerView, a ProgressArc, a CustomRecordSoundView,
 * image views, linear layouts and text views. inflate builds the view tree and calls bind, which
 * looks the children up one by one in a fixed order and hands them, with the root, to the private
 * constructor. Callers reach the views only through the public final fields set there. If any ID
 * is absent, bind throws before a binding exists.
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

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;
import com.pelbelor.xxxx.aphone.util.recordaudio.CustomRecordSoundView;

/**
 * The private constructor leaves bind as the only way to get an instance, which is what guarantees
 * all thirty fields are non-null.
 */
public final class ReadBookActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which declares the narrower FrameLayout return type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBookSync;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivListenMultiePage;

  @NonNull
  public final ImageView ivListenPlay;

  @NonNull
  public final ImageView ivRecordMe;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llRecordMe;

  @NonNull
  public final LinearLayout llRightmenuBase;

  @NonNull
  public final LinearLayout llRightmenuListen;

  @NonNull
  public final LinearLayout llRightmenuRecitation;

  /**
   * Typed as ProgressArc. bind assigns the looked-up view to this type without a visible cast, so
   * a layout with another class under pb_media_progress fails with ClassCastException in bind.
   */
  @NonNull
  public final ProgressArc pbMediaProgress;

  @NonNull
  public final RecyclerView rvBookSync;

  /**
   * Unlike rvBookSync, this field's type is CustomRecordSoundView, and bind needs the view at
   * rv_recorder to be that class or a subclass.
   */
  @NonNull
  public final CustomRecordSoundView rvRecorder;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChangeSpeed;

  @NonNull
  public final TextView tvDirectory;

  @NonNull
  public final TextView tvListenMultiePage;

  @NonNull
  public final TextView tvListenPlay;

  @NonNull
  public final TextView tvListenQuit;

  @NonNull
  public final TextView tvRecitationNext;

  @NonNull
  public final TextView tvRecitationQuit;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordMe;

  @NonNull
  public final TextView tvRightListen;

  @NonNull
  public final TextView tvRightRecitation;

  @NonNull
  public final TextView tvRightSync;

  @NonNull
  public final TextView tvRightTranslate;

  @NonNull
  public final TextView tvTranslate;

  /**
   * vp_container is the last child bind checks, so if it alone is absent, all twenty-eight other
   * lookups have run before the exception.
   */
  @NonNull
  public final HackyViewPager vpContainer;

  /**
   * Takes the root first and then the children in the same order bind looks them up. Many
   * parameters share a type (fifteen are TextView), so a swapped argument would still compile and
   * silently bind the wrong widget to a field.
   */
  private ReadBookActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBookSync,
      @NonNull ImageView ivDownload, @NonNull ImageView ivListenMultiePage,
      @NonNull ImageView ivListenPlay, @NonNull ImageView ivRecordMe, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llRecordMe, @NonNull LinearLayout llRightmenuBase,
      @NonNull LinearLayout llRightmenuListen, @NonNull LinearLayout llRightmenuRecitation,
      @NonNull ProgressArc pbMediaProgress, @NonNull RecyclerView rvBookSync,
      @NonNull CustomRecordSoundView rvRecorder, @NonNull TextView tvBack,
      @NonNull TextView tvChangeSpeed, @NonNull TextView tvDirectory,
      @NonNull TextView tvListenMultiePage, @NonNull TextView tvListenPlay,
      @NonNull TextView tvListenQuit, @NonNull TextView tvRecitationNext,
      @NonNull TextView tvRecitationQuit, @NonNull TextView tvRecord, @NonNull TextView tvRecordMe,
      @NonNull TextView tvRightListen, @NonNull TextView tvRightRecitation,
      @NonNull TextView tvRightSync, @NonNull TextView tvRightTranslate,
      @NonNull TextView tvTranslate, @NonNull HackyViewPager vpContainer) {
    this.rootView = rootView;
    this.flBookSync = flBookSync;
    this.ivDownload = ivDownload;
    this.ivListenMultiePage = ivListenMultiePage;
    this.ivListenPlay = ivListenPlay;
    this.ivRecordMe = ivRecordMe;
    this.llRecord = llRecord;
    this.llRecordMe = llRecordMe;
    this.llRightmenuBase = llRightmenuBase;
    this.llRightmenuListen = llRightmenuListen;
    this.llRightmenuRecitation = llRightmenuRecitation;
    this.pbMediaProgress = pbMediaProgress;
    this.rvBookSync = rvBookSync;
    this.rvRecorder = rvRecorder;
    this.tvBack = tvBack;
    this.tvChangeSpeed = tvChangeSpeed;
    this.tvDirectory = tvDirectory;
    this.tvListenMultiePage = tvListenMultiePage;
    this.tvListenPlay = tvListenPlay;
    this.tvListenQuit = tvListenQuit;
    this.tvRecitationNext = tvRecitationNext;
    this.tvRecitationQuit = tvRecitationQuit;
    this.tvRecord = tvRecord;
    this.tvRecordMe = tvRecordMe;
    this.tvRightListen = tvRightListen;
    this.tvRightRecitation = tvRightRecitation;
    this.tvRightSync = tvRightSync;
    this.tvRightTranslate = tvRightTranslate;
    this.tvTranslate = tvTranslate;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container for the root's layout params, so its
    // layout_ attributes take effect only once the caller places the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // without attaching it. Attaching happens only in the addView below, which throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.read_book_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child makes this throw with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ReadBookActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, and the first null ends the block.
      // Example: if both tv_back and tv_record are absent, the break happens at tv_back, and only
      // that name appears in the message.
      id = R.id.fl_book_sync;
      FrameLayout flBookSync = ViewBindings.findChildViewById(rootView, id);
      if (flBookSync == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_listen_multie_page;
      ImageView ivListenMultiePage = ViewBindings.findChildViewById(rootView, id);
      if (ivListenMultiePage == null) {
        break missingId;
      }

      id = R.id.iv_listen_play;
      ImageView ivListenPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivListenPlay == null) {
        break missingId;
      }

      id = R.id.iv_record_me;
      ImageView ivRecordMe = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordMe == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_record_me;
      LinearLayout llRecordMe = ViewBindings.findChildViewById(rootView, id);
      if (llRecordMe == null) {
        break missingId;
      }

      id = R.id.ll_rightmenu_base;
      LinearLayout llRightmenuBase = ViewBindings.findChildViewById(rootView, id);
      if (llRightmenuBase == null) {
        break missingId;
      }

      id = R.id.ll_rightmenu_listen;
      LinearLayout llRightmenuListen = ViewBindings.findChildViewById(rootView, id);
      if (llRightmenuListen == null) {
        break missingId;
      }

      id = R.id.ll_rightmenu_recitation;
      LinearLayout llRightmenuRecitation = ViewBindings.findChildViewById(rootView, id);
      if (llRightmenuRecitation == null) {
        break missingId;
      }

      id = R.id.pb_media_progress;
      ProgressArc pbMediaProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbMediaProgress == null) {
        break missingId;
      }

      // rv_book_sync must resolve to a RecyclerView or a subclass; any other view found there
      // throws ClassCastException rather than the missing-ID error.
      id = R.id.rv_book_sync;
      RecyclerView rvBookSync = ViewBindings.findChildViewById(rootView, id);
      if (rvBookSync == null) {
        break missingId;
      }

      id = R.id.rv_recorder;
      CustomRecordSoundView rvRecorder = ViewBindings.findChildViewById(rootView, id);
      if (rvRecorder == null) {
        break missingId;
      }

      // From tv_back on come fifteen TextView lookups. Because they share a type, pairing a wrong
      // ID with a variable still compiles and binds the wrong widget without error.
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_change_speed;
      TextView tvChangeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSpeed == null) {
        break missingId;
      }

      id = R.id.tv_directory;
      TextView tvDirectory = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectory == null) {
        break missingId;
      }

      id = R.id.tv_listen_multie_page;
      TextView tvListenMultiePage = ViewBindings.findChildViewById(rootView, id);
      if (tvListenMultiePage == null) {
        break missingId;
      }

      id = R.id.tv_listen_play;
      TextView tvListenPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvListenPlay == null) {
        break missingId;
      }

      id = R.id.tv_listen_quit;
      TextView tvListenQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvListenQuit == null) {
        break missingId;
      }

      id = R.id.tv_recitation_next;
      TextView tvRecitationNext = ViewBindings.findChildViewById(rootView, id);
      if (tvRecitationNext == null) {
        break missingId;
      }

      id = R.id.tv_recitation_quit;
      TextView tvRecitationQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecitationQuit == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_me;
      TextView tvRecordMe = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordMe == null) {
        break missingId;
      }

      id = R.id.tv_right_listen;
      TextView tvRightListen = ViewBindings.findChildViewById(rootView, id);
      if (tvRightListen == null) {
        break missingId;
      }

      id = R.id.tv_right_recitation;
      TextView tvRightRecitation = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRecitation == null) {
        break missingId;
      }

      id = R.id.tv_right_sync;
      TextView tvRightSync = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSync == null) {
        break missingId;
      }

      id = R.id.tv_right_translate;
      TextView tvRightTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTranslate == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.vp_container;
      HackyViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The root cast is the final check: a layout whose root is not a FrameLayout passes every
      // lookup and then throws ClassCastException here.
      return new ReadBookActivityBinding((FrameLayout) rootView, flBookSync, ivDownload,
          ivListenMultiePage, ivListenPlay, ivRecordMe, llRecord, llRecordMe, llRightmenuBase,
          llRightmenuListen, llRightmenuRecitation, pbMediaProgress, rvBookSync, rvRecorder, tvBack,
          tvChangeSpeed, tvDirectory, tvListenMultiePage, tvListenPlay, tvListenQuit,
          tvRecitationNext, tvRecitationQuit, tvRecord, tvRecordMe, tvRightListen,
          tvRightRecitation, tvRightSync, tvRightTranslate, tvTranslate, vpContainer);
    }
    // Reached only by a break, so id is whatever the failing step stored just before its lookup.
    // getResourceName gives the package:type/name form and throws Resources.NotFoundException for
    // an ID unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
