/*
 * Binds the practice_list_activity screen: a LinearLayout root holding the practice ListView, a
 * title bar RelativeLayout and two app TextViews for back and title. inflate hands the new tree to
 * bind, which resolves the four ids in a fixed order and fails on the first one absent.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class PracticeListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvPractice;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed as the app's own TextView, not the platform one. The lookup assigns into this type, so a
   * plain TextView under tv_back or tv_title fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private PracticeListActivityBinding(@NonNull LinearLayout rootView, @NonNull ListView lvPractice,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lvPractice = lvPractice;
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
  public static PracticeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout params while letting
    // attachToParent decide on attachment. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.practice_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeListActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed and is reported below.
    int id;
    // Lookups run lv_practice, rl_title, tv_back, tv_title. If the title bar and the back text are
    // both missing, only rl_title is named, because the first break ends the search.
    missingId: {
      id = R.id.lv_practice;
      ListView lvPractice = ViewBindings.findChildViewById(rootView, id);
      if (lvPractice == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // views were found.
      return new PracticeListActivityBinding((LinearLayout) rootView, lvPractice, rlTitle, tvBack,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
