/*
 * Binds the get_vip_dialog layout, a LinearLayout root with two ImageViews, a platform TextView
 * and one text view of the app's own TextView class. inflate builds the tree and passes it to
 * bind. bind confirms the four children in the order of the fields and constructs the binding only
 * when all of them resolve; otherwise it throws, naming the first missing ID.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class GetVipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVipCard;

  @NonNull
  public final TextView tvJoinHome;

  /**
   * Fully qualified because the simple name TextView already refers to android.widget.TextView
   * through the imports, which tvJoinHome uses.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvJumpDetail;

  private GetVipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivVipCard, @NonNull TextView tvJoinHome,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvJumpDetail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivVipCard = ivVipCard;
    this.tvJoinHome = tvJoinHome;
    this.tvJumpDetail = tvJumpDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already a child of parent at this point, but bind
    // still searches only inside the inflated root.
    return bind(root);
  }

  @NonNull
  public static GetVipDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_vip_card;
      ImageView ivVipCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCard == null) {
        break missingId;
      }

      id = R.id.tv_join_home;
      TextView tvJoinHome = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinHome == null) {
        break missingId;
      }

      id = R.id.tv_jump_detail;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvJumpDetail =
          ViewBindings.findChildViewById(rootView, id);
      if (tvJumpDetail == null) {
        break missingId;
      }

      // The LinearLayout cast ties this class to the layout's root element; changing that root
      // type means changing the field and getRoot types too.
      return new GetVipDialogBinding((LinearLayout) rootView, ivClose, ivVipCard, tvJoinHome,
          tvJumpDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
