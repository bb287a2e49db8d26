/*
 * Gives typed access to the views of the watch_ques_activity layout, so callers read fields
 * instead of repeating id lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind finds all six child views by id and creates the instance; a caller that already holds
 * an inflated root can call bind directly. The root must be a RelativeLayout and every required
 * view must be present under it, or bind throws before any object is created. Button and TextView
 * here are the app's own ui.normal types, not the platform widgets.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class WatchQuesActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpQues;

  private WatchQuesActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull CirclePageIndicator indicator, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBack, @NonNull TextView tvTitle, @NonNull ViewPager vpQues) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.indicator = indicator;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.vpQues = vpQues;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchQuesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and false leaves attaching the
    // returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchQuesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed so the inflater can create matching layout params, but attaching
    // stays false here and is done by hand below; if attachToParent is true and parent is null,
    // the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.watch_ques_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchQuesActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id set to the view that
    // was missing; checks run in field order and only the first missing id is reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.vp_ques;
      ViewPager vpQues = ViewBindings.findChildViewById(rootView, id);
      if (vpQues == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new WatchQuesActivityBinding((RelativeLayout) rootView, btnNext, indicator, rlTitle,
          tvBack, tvTitle, vpQues);
    }
    // Converts the numeric id to its resource name for the message, so a missing tv_back gives a
    // name ending in id/tv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
