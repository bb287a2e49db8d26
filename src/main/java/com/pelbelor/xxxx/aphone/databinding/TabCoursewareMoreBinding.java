/*
 * Gives typed access to the tab_courseware_more layout: a LinearLayout root holding a RecyclerView
 * and a text view with id tv_more. Instances come only from inflate or bind. bind builds the
 * holder only when both children are found and otherwise reports the first id it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabCoursewareMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCourseware;

  @NonNull
  public final TextView tvMore;

  private TabCoursewareMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCourseware, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvCourseware = rvCourseware;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCoursewareMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater creates no layout params for the root, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCoursewareMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params of the right type while attach stays false, so bind
    // receives this layout's root; attachment afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_courseware_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCoursewareMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_courseware is searched before tv_more, and id tracks which lookup failed for the
      // message below.
      id = R.id.rv_courseware;
      RecyclerView rvCourseware = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseware == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when both children exist.
      return new TabCoursewareMoreBinding((LinearLayout) rootView, rvCourseware, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
