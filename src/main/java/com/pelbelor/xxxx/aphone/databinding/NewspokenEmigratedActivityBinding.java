/*
 * Binds the newspoken_emigrated_activity layout, whose root is a RelativeLayout. inflate creates
 * the tree and delegates to bind, which looks up eight child views of mixed types by id. bind
 * passes them to the private constructor, which stores them in public final fields. A caller gets
 * either a holder with every field set or a NullPointerException naming the first absent id; there
 * is no partial result.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class NewspokenEmigratedActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind assumes the layout's top element is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibPause;

  @NonNull
  public final ImageView ivGreenMic;

  @NonNull
  public final ImageView ivSpokenExit;

  @NonNull
  public final ListView lvTalkItemContainer;

  @NonNull
  public final RelativeLayout rlButtonContainer;

  /**
   * RecorderVisulizerView is an app class. The view at rv_talk_recorder must be an instance of it
   * for bind to succeed.
   */
  @NonNull
  public final RecorderVisulizerView rvTalkRecorder;

  /**
   * TextView is the app's ui.normal.TextView, so tv_change_role and tv_mic_tip must use that class
   * in the layout.
   */
  @NonNull
  public final TextView tvChangeRole;

  @NonNull
  public final TextView tvMicTip;

  /**
   * Called only from bind. ivGreenMic and ivSpokenExit share a type, as do tvChangeRole and
   * tvMicTip, so swapping either pair in the call would compile unnoticed.
   */
  private NewspokenEmigratedActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibPause, @NonNull ImageView ivGreenMic,
      @NonNull ImageView ivSpokenExit, @NonNull ListView lvTalkItemContainer,
      @NonNull RelativeLayout rlButtonContainer, @NonNull RecorderVisulizerView rvTalkRecorder,
      @NonNull TextView tvChangeRole, @NonNull TextView tvMicTip) {
    this.rootView = rootView;
    this.ibPause = ibPause;
    this.ivGreenMic = ivGreenMic;
    this.ivSpokenExit = ivSpokenExit;
    this.lvTalkItemContainer = lvTalkItemContainer;
    this.rlButtonContainer = rlButtonContainer;
    this.rvTalkRecorder = rvTalkRecorder;
    this.tvChangeRole = tvChangeRole;
    this.tvMicTip = tvMicTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewspokenEmigratedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when asked. A null parent with
   * attachToParent true makes addView throw.
   */
  @NonNull
  public static NewspokenEmigratedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newspoken_emigrated_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewspokenEmigratedActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each break leaves id at the view that failed. For example, if ib_pause and iv_green_mic
    // resolve but iv_spoken_exit does not, the thrown message names iv_spoken_exit.
    missingId: {
      id = R.id.ib_pause;
      ImageButton ibPause = ViewBindings.findChildViewById(rootView, id);
      if (ibPause == null) {
        break missingId;
      }

      id = R.id.iv_green_mic;
      ImageView ivGreenMic = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenMic == null) {
        break missingId;
      }

      id = R.id.iv_spoken_exit;
      ImageView ivSpokenExit = ViewBindings.findChildViewById(rootView, id);
      if (ivSpokenExit == null) {
        break missingId;
      }

      id = R.id.lv_talk_item_container;
      ListView lvTalkItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvTalkItemContainer == null) {
        break missingId;
      }

      id = R.id.rl_button_container;
      RelativeLayout rlButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlButtonContainer == null) {
        break missingId;
      }

      id = R.id.rv_talk_recorder;
      RecorderVisulizerView rvTalkRecorder = ViewBindings.findChildViewById(rootView, id);
      if (rvTalkRecorder == null) {
        break missingId;
      }

      id = R.id.tv_change_role;
      TextView tvChangeRole = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRole == null) {
        break missingId;
      }

      id = R.id.tv_mic_tip;
      TextView tvMicTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTip == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null.
      return new NewspokenEmigratedActivityBinding((RelativeLayout) rootView, ibPause, ivGreenMic,
          ivSpokenExit, lvTalkItemContainer, rlButtonContainer, rvTalkRecorder, tvChangeRole,
          tvMicTip);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
