/*
 * Binds activity_set_birthday, a RelativeLayout root holding a Button, a RelativeLayout and three
 * TextViews, to final fields; the Button and TextViews are the app's ui.normal classes. inflate
 * builds the views unattached, adds them to parent on request, and calls bind. bind checks
 * btn_next, rl_head, tv_age, tv_back and tv_constellation in that order. It throws with the first
 * missing one's resource name, so callers never receive a partly filled binding.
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

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivitySetBirthdayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Button and TextView here are the app's ui.normal classes, not the android.widget ones. The
   * views under these ids must be of those classes, or the assignments in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvConstellation;

  private ActivitySetBirthdayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvAge, @NonNull TextView tvBack,
      @NonNull TextView tvConstellation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rlHead = rlHead;
    this.tvAge = tvAge;
    this.tvBack = tvBack;
    this.tvConstellation = tvConstellation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. attachToParent is applied below so that the
    // returned view stays the RelativeLayout root, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.activity_set_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBirthdayBinding bind(@NonNull View rootView) {
    // Each missing view exits to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the return type of getRoot; any other root
      // type throws ClassCastException.
      return new ActivitySetBirthdayBinding((RelativeLayout) rootView, btnNext, rlHead, tvAge,
          tvBack, tvConstellation);
    }
    // If every lookup up to tv_back succeeds and tv_constellation is missing, id equals
    // R.id.tv_constellation here and the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
