/*
 * Wraps a RelativeLayout root holding a plain background View and a TextView of the app's own
 * ui.normal TextView class, not the Android widget. bind finds both ids under the root and builds
 * the binding, or throws and names the first missing id. The inflate overloads build the tree from
 * the layout resource and then defer to bind.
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
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * A view binding for the {@code newdialog_time_count_down.xml} layout.
 */
public final class NewdialogTimeCountDownBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so a view of any class that carries this id is accepted.
   */
  @NonNull public final View rlTimeCountBg;

  @NonNull public final TextView tvTimeCount;

  private NewdialogTimeCountDownBinding(@NonNull RelativeLayout rootView,
      @NonNull View rlTimeCountBg, @NonNull TextView tvTimeCount) {
    this.rootView = rootView;
    this.rlTimeCountBg = rlTimeCountBg;
    this.tvTimeCount = tvTimeCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewdialogTimeCountDownBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.rl_time_count_bg;
      View rlTimeCountBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeCountBg == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      // The variable's type is the app's TextView, so an android.widget.TextView with this id
      // throws ClassCastException here.
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      return new NewdialogTimeCountDownBinding((RelativeLayout) rootView, rlTimeCountBg,
          tvTimeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewdialogTimeCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewdialogTimeCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newdialog_time_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
