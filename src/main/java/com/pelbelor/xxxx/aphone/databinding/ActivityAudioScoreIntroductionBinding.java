/*
 * Binds the activity_audio_score_introduction layout: a LinearLayout root with two RelativeLayouts
 * and two of the app's own ui.normal TextViews. inflate builds the tree, and bind resolves the
 * four children in a fixed order before the private constructor stores them. The first child not
 * found aborts with a NullPointerException that names its id.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityAudioScoreIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlOpenVip;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Here R.id.tv_back is bound as the app's TextView, while the audio binding binds the same id as
   * an ImageView. Code shared between the two screens cannot assume one type for it.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityAudioScoreIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlOpenVip, @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlOpenVip = rlOpenVip;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioScoreIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioScoreIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root while attach stays false, so inflate returns the
    // root, which is then added by hand if asked.
    View root = inflater.inflate(R.layout.activity_audio_score_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioScoreIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // rl_open_vip is looked up first, so it is the id reported when several of these views are
    // missing.
    missingId: {
      id = R.id.rl_open_vip;
      RelativeLayout rlOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenVip == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another class throws ClassCastException after
      // all four lookups pass.
      return new ActivityAudioScoreIntroductionBinding((LinearLayout) rootView, rlOpenVip, rlTitle,
          tvBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
