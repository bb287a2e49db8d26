/*
 * Binds the activity_chinses_famous_reading_header layout, whose LinearLayout root holds two
 * TextViews. inflate builds the tree from that layout and passes its root to bind. bind finds
 * tv_learn_account and then tv_resource_account by id. If either is absent, it throws a
 * NullPointerException naming the first missing one; otherwise it returns a holder of final
 * references.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ActivityChinsesFamousReadingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLearnAccount;

  @NonNull
  public final TextView tvResourceAccount;

  private ActivityChinsesFamousReadingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLearnAccount, @NonNull TextView tvResourceAccount) {
    this.rootView = rootView;
    this.tvLearnAccount = tvLearnAccount;
    this.tvResourceAccount = tvResourceAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChinsesFamousReadingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChinsesFamousReadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the header root itself; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_chinses_famous_reading_header, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChinsesFamousReadingHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_learn_account;
      TextView tvLearnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnAccount == null) {
        break missingId;
      }

      id = R.id.tv_resource_account;
      TextView tvResourceAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceAccount == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityChinsesFamousReadingHeaderBinding((LinearLayout) rootView, tvLearnAccount,
          tvResourceAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
