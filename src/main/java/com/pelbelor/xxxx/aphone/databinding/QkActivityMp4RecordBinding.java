/*
 * Binds the qk_activity_mp4_record layout, a LinearLayout root, to twelve typed fields. These
 * cover text buttons, a play image, a SurfaceView, a progress bar, a header, a Fresco
 * SimpleDraweeView cover image, a toolbar frame and text labels. inflate builds the tree without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * required view by id in a fixed order and either builds the complete binding or throws an
 * exception naming the first absent id. A layout that matches only in part therefore never yields
 * a half-filled binding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;

public final class QkActivityMp4RecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView btReRecord;

  @NonNull
  public final TextView btStartStop;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final SurfaceView mainSurfaceView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final SimpleDraweeView sdvCoverImg;

  /**
   * This field is a FrameLayout, not a Toolbar widget. The lookup for R.id.toolbar is typed as
   * FrameLayout, so the view with that id must be one or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTimeView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes the root and the
   * twelve views it found.
   */
  private QkActivityMp4RecordBinding(@NonNull LinearLayout rootView, @NonNull TextView btConfirm,
      @NonNull TextView btReRecord, @NonNull TextView btStartStop, @NonNull ImageView ivPlayBtn,
      @NonNull SurfaceView mainSurfaceView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlHead, @NonNull SimpleDraweeView sdvCoverImg,
      @NonNull FrameLayout toolbar, @NonNull TextView tvBack, @NonNull TextView tvTimeView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btReRecord = btReRecord;
    this.btStartStop = btStartStop;
    this.ivPlayBtn = ivPlayBtn;
    this.mainSurfaceView = mainSurfaceView;
    this.progressBar = progressBar;
    this.rlHead = rlHead;
    this.sdvCoverImg = sdvCoverImg;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvTimeView = tvTimeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent, so the root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static QkActivityMp4RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QkActivityMp4RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. Attaching afterwards with addView
    // keeps root as the layout's own root for bind. A true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.qk_activity_mp4_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QkActivityMp4RecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a break leaves id set to the view that was
      // not found. Because of this order, a layout missing both bt_confirm and tv_title reports
      // bt_confirm.
      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_re_record;
      TextView btReRecord = ViewBindings.findChildViewById(rootView, id);
      if (btReRecord == null) {
        break missingId;
      }

      id = R.id.bt_start_stop;
      TextView btStartStop = ViewBindings.findChildViewById(rootView, id);
      if (btStartStop == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.main_surface_view;
      SurfaceView mainSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (mainSurfaceView == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is spelled progressBar, and the layout must
      // use that exact spelling.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.sdv_cover_img;
      SimpleDraweeView sdvCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvCoverImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_time_view;
      TextView tvTimeView = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all twelve lookups succeed, so a root of another
      // type surfaces as ClassCastException rather than as a missing view.
      return new QkActivityMp4RecordBinding((LinearLayout) rootView, btConfirm, btReRecord,
          btStartStop, ivPlayBtn, mainSurfaceView, progressBar, rlHead, sdvCoverImg, toolbar, tvBack,
          tvTimeView, tvTitle);
    }
    // This converts the id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
