/*
 * Binds the get_new_task_coin_dialog layout, a LinearLayout root with a close ImageView, one text
 * view of the app's own TextView class and two platform TextViews. inflate creates the tree and
 * forwards it to bind, which checks the four children in order and throws, naming the first
 * missing ID. Otherwise the fields give direct, non-null access to those children.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class GetNewTaskCoinDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is the app's TextView from the import. The two fields below are spelled
   * android.widget.TextView because the simple name is already taken by that import.
   */
  @NonNull
  public final TextView tvGetGold;

  @NonNull
  public final android.widget.TextView tvTaskCoin;

  @NonNull
  public final android.widget.TextView tvTaskName;

  private GetNewTaskCoinDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvGetGold, @NonNull android.widget.TextView tvTaskCoin,
      @NonNull android.widget.TextView tvTaskName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGetGold = tvGetGold;
    this.tvTaskCoin = tvTaskCoin;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetNewTaskCoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the view is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetNewTaskCoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_new_task_coin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetNewTaskCoinDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_get_gold;
      // The variable's type must match the view in the layout; a view at tv_get_gold of another
      // class fails the implicit cast on this assignment, not the null check.
      TextView tvGetGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGold == null) {
        break missingId;
      }

      id = R.id.tv_task_coin;
      android.widget.TextView tvTaskCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCoin == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      android.widget.TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      return new GetNewTaskCoinDialogBinding((LinearLayout) rootView, ivClose, tvGetGold,
          tvTaskCoin, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
