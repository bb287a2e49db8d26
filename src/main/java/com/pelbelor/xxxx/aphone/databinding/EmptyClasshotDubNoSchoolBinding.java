/*
 * Binds empty_classhot_dub_no_school, whose root must be a RelativeLayout, to a holder with an
 * ImageView and two of the app's TextViews. Either inflate overload inflates the layout without
 * attaching it, optionally adds it to the parent and passes the root to bind. bind can also wrap a
 * root inflated elsewhere. A child missing from the layout makes bind throw instead of yielding a
 * holder with a null field.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class EmptyClasshotDubNoSchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoschool;

  @NonNull
  public final TextView tvJoinClass;

  @NonNull
  public final TextView tvMsgNoschool;

  private EmptyClasshotDubNoSchoolBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoschool, @NonNull TextView tvJoinClass,
      @NonNull TextView tvMsgNoschool) {
    this.rootView = rootView;
    this.ivNoschool = ivNoschool;
    this.tvJoinClass = tvJoinClass;
    this.tvMsgNoschool = tvMsgNoschool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyClasshotDubNoSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyClasshotDubNoSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_classhot_dub_no_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyClasshotDubNoSchoolBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before searching, so the message built after the labeled
    // block names exactly the view whose search returned null.
    int id;
    missingId: {
      id = R.id.iv_noschool;
      ImageView ivNoschool = ViewBindings.findChildViewById(rootView, id);
      if (ivNoschool == null) {
        break missingId;
      }

      id = R.id.tv_join_class;
      TextView tvJoinClass = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinClass == null) {
        break missingId;
      }

      id = R.id.tv_msg_noschool;
      TextView tvMsgNoschool = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNoschool == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root is cast rather than searched, so a
      // root that is not a RelativeLayout fails here with ClassCastException.
      return new EmptyClasshotDubNoSchoolBinding((RelativeLayout) rootView, ivNoschool,
          tvJoinClass, tvMsgNoschool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
