/*
 * Keeps direct references to two Button views and one TextView in the pk_robot_activity layout,
 * all of the project's own widget classes, under a RelativeLayout root. The inflate overloads
 * inflate without attaching, optionally add the root to a parent, and then call bind. bind
 * resolves bt_cancle, bt_confirm and tv_tip in that order. The first one missing aborts with a
 * NullPointerException naming it, so a returned binding never holds null fields.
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

public final class PkRobotActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancle;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind creates each instance after checking all three views.
   */
  private PkRobotActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancle,
      @NonNull Button btConfirm, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btCancle = btCancle;
    this.btConfirm = btConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkRobotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no parent layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkRobotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is a separate step, so the returned
    // view is the RelativeLayout root.
    View root = inflater.inflate(R.layout.pk_robot_activity, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkRobotActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // Both buttons share one type, so a wrong id in either lookup would still compile; the id
      // decides which field each button fills.
      id = R.id.bt_cancle;
      Button btCancle = ViewBindings.findChildViewById(rootView, id);
      if (btCancle == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other class.
      return new PkRobotActivityBinding((RelativeLayout) rootView, btCancle, btConfirm, tvTip);
    }
    // id still holds the failed view's id; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
