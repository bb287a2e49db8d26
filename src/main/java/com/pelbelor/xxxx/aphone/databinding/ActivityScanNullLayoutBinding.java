/*
 * Wraps the activity_scan_null_layout layout, a LinearLayout root with three text views, in a
 * binding whose fields bind fills once. The inflate overloads inflate without attaching, attach by
 * hand on request, and then call bind. bind throws with the resource name of the first required id
 * it cannot find.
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

public final class ActivityScanNullLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scanAgain;

  /**
   * scanAgain and tvError are android.widget.TextView, but this field uses the app's own TextView
   * class. A plain platform TextView under tv_back would fail the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvBack;

  @NonNull
  public final TextView tvError;

  private ActivityScanNullLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView scanAgain,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvBack, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.scanAgain = scanAgain;
    this.tvBack = tvBack;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanNullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanNullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_null_layout, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanNullLayoutBinding bind(@NonNull View rootView) {
    // Each missing view exits to the error below with its id.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing only the earliest missing one
      // is reported, starting with scan_again.
      id = R.id.scan_again;
      TextView scanAgain = ViewBindings.findChildViewById(rootView, id);
      if (scanAgain == null) {
        break missingId;
      }

      id = R.id.tv_back;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ActivityScanNullLayoutBinding((LinearLayout) rootView, scanAgain, tvBack, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
