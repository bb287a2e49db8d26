/*
 * Connects the dialog_skip layout, whose root is a LinearLayout, to six typed child views. Both
 * inflate overloads create the tree and then call bind. bind resolves the children in a fixed
 * order and either returns a filled holder or throws NullPointerException naming the first id it
 * could not find. The resulting fields never change, so a holder always refers to the tree it was
 * bound from.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;

public final class DialogSkipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llvideoFinish;

  @NonNull
  public final RelativeLayout rlVideoReward;

  @NonNull
  public final SimpleDraweeView sdvGif;

  @NonNull
  public final TextView tvGoExecise;

  private DialogSkipBinding(@NonNull LinearLayout rootView, @NonNull TextView goldNum,
      @NonNull ImageView image, @NonNull LinearLayout llvideoFinish,
      @NonNull RelativeLayout rlVideoReward, @NonNull SimpleDraweeView sdvGif,
      @NonNull TextView tvGoExecise) {
    this.rootView = rootView;
    this.goldNum = goldNum;
    this.image = image;
    this.llvideoFinish = llvideoFinish;
    this.rlVideoReward = rlVideoReward;
    this.sdvGif = sdvGif;
    this.tvGoExecise = tvGoExecise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is detached and has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view, which bind requires.
    // The parent only supplies layout params. addView attaches afterwards, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkipBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step jumps to the code after the block, with id still holding the id that
    // was just looked up.
    missingId: {
      id = R.id.gold_num;
      TextView goldNum = ViewBindings.findChildViewById(rootView, id);
      if (goldNum == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llvideo_finish;
      LinearLayout llvideoFinish = ViewBindings.findChildViewById(rootView, id);
      if (llvideoFinish == null) {
        break missingId;
      }

      id = R.id.rl_video_reward;
      RelativeLayout rlVideoReward = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoReward == null) {
        break missingId;
      }

      id = R.id.sdv_gif;
      // SimpleDraweeView is a Fresco view. A view with id sdv_gif of any other class fails the
      // assignment with ClassCastException rather than reaching the missing-id path.
      SimpleDraweeView sdvGif = ViewBindings.findChildViewById(rootView, id);
      if (sdvGif == null) {
        break missingId;
      }

      id = R.id.tv_go_execise;
      TextView tvGoExecise = ViewBindings.findChildViewById(rootView, id);
      if (tvGoExecise == null) {
        break missingId;
      }

      // The root cast requires the view given to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new DialogSkipBinding((LinearLayout) rootView, goldNum, image, llvideoFinish,
          rlVideoReward, sdvGif, tvGoExecise);
    }
    // Example: if only tv_go_execise is absent, the first five lookups succeed, id ends as
    // R.id.tv_go_execise, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
