/*
 * Holds typed references to the thirteen child views of the recite_detail_item layout under a
 * FrameLayout root, among them a CustomRecordSoundView from the app's recordaudio package. Both
 * inflate methods build the view tree and hand it to bind. bind resolves every child by ID in a
 * fixed order and passes them to the private constructor. If any ID is absent, bind throws a
 * NullPointerException naming the first one it failed to find, so no partly filled binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.recordaudio.CustomRecordSoundView;

public final class ReciteDetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRecordLayout;

  @NonNull
  public final ImageView ivSoundMe;

  @NonNull
  public final ImageView ivSoundOval;

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final LinearLayout llSoundOval;

  /**
   * The recorder field is typed as CustomRecordSoundView, so the view under rv_recorder must be
   * that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomRecordSoundView rvRecorder;

  /**
   * Unlike some other bindings in this package, the text fields here are the platform TextView,
   * which is what the layout's views under these IDs must be.
   */
  @NonNull
  public final TextView tvContentCn;

  @NonNull
  public final TextView tvContentEn;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvReciteTips;

  @NonNull
  public final TextView tvSoundMe;

  @NonNull
  public final TextView tvSoundOval;

  @NonNull
  public final TextView tvTip;

  private ReciteDetailItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRecordLayout, @NonNull ImageView ivSoundMe,
      @NonNull ImageView ivSoundOval, @NonNull LinearLayout llItemContent,
      @NonNull LinearLayout llSoundOval, @NonNull CustomRecordSoundView rvRecorder,
      @NonNull TextView tvContentCn, @NonNull TextView tvContentEn, @NonNull TextView tvMedal,
      @NonNull TextView tvReciteTips, @NonNull TextView tvSoundMe, @NonNull TextView tvSoundOval,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flRecordLayout = flRecordLayout;
    this.ivSoundMe = ivSoundMe;
    this.ivSoundOval = ivSoundOval;
    this.llItemContent = llItemContent;
    this.llSoundOval = llSoundOval;
    this.rvRecorder = rvRecorder;
    this.tvContentCn = tvContentCn;
    this.tvContentEn = tvContentEn;
    this.tvMedal = tvMedal;
    this.tvReciteTips = tvReciteTips;
    this.tvSoundMe = tvSoundMe;
    this.tvSoundOval = tvSoundOval;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReciteDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached item, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReciteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only borrows parent for layout params. Attaching, which
    // needs a non-null parent, is done separately with addView before binding.
    View root = inflater.inflate(R.layout.recite_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReciteDetailItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error after the block can name it.
    int id;
    // Breaking out of this block skips the return. With rv_recorder missing, the first five
    // lookups succeed and id is set to rv_recorder. The sixth lookup returns null, and the throw
    // names rv_recorder even if later IDs are also missing.
    missingId: {
      id = R.id.fl_record_layout;
      FrameLayout flRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (flRecordLayout == null) {
        break missingId;
      }

      id = R.id.iv_sound_me;
      ImageView ivSoundMe = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundMe == null) {
        break missingId;
      }

      id = R.id.iv_sound_oval;
      ImageView ivSoundOval = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundOval == null) {
        break missingId;
      }

      id = R.id.ll_item_content;
      LinearLayout llItemContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemContent == null) {
        break missingId;
      }

      id = R.id.ll_sound_oval;
      LinearLayout llSoundOval = ViewBindings.findChildViewById(rootView, id);
      if (llSoundOval == null) {
        break missingId;
      }

      id = R.id.rv_recorder;
      CustomRecordSoundView rvRecorder = ViewBindings.findChildViewById(rootView, id);
      if (rvRecorder == null) {
        break missingId;
      }

      id = R.id.tv_content_cn;
      TextView tvContentCn = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCn == null) {
        break missingId;
      }

      id = R.id.tv_content_en;
      TextView tvContentEn = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEn == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_recite_tips;
      TextView tvReciteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReciteTips == null) {
        break missingId;
      }

      id = R.id.tv_sound_me;
      TextView tvSoundMe = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundMe == null) {
        break missingId;
      }

      id = R.id.tv_sound_oval;
      TextView tvSoundOval = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundOval == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded. The FrameLayout cast of the root is the
      // last check.
      return new ReciteDetailItemBinding((FrameLayout) rootView, flRecordLayout, ivSoundMe,
          ivSoundOval, llItemContent, llSoundOval, rvRecorder, tvContentCn, tvContentEn, tvMedal,
          tvReciteTips, tvSoundMe, tvSoundOval, tvTip);
    }
    // Resolves the failing ID to its resource name and uses it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
