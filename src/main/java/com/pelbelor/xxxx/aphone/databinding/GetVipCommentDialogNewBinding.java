/*
 * Binds the get_vip_comment_dialog_new layout, a LinearLayout root holding two buttons of the
 * app's Button class, three ImageViews, an inner LinearLayout and a platform TextView. Both
 * inflate paths end in bind. bind resolves the seven children one after another and keeps the last
 * ID it tried in id. It then either builds the binding from all of them or reports that ID. The
 * root is kept private and exposed only through getRoot.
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
import com.pelbelor.xxxx.aphone.ui.normal.Button;

public final class GetVipCommentDialogNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOnlineService;

  @NonNull
  public final Button btnScore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVipCard;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvScoreTitle;

  private GetVipCommentDialogNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOnlineService, @NonNull Button btnScore, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull ImageView ivVipCard, @NonNull LinearLayout llContent,
      @NonNull TextView tvScoreTitle) {
    this.rootView = rootView;
    this.btnOnlineService = btnOnlineService;
    this.btnScore = btnScore;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.ivVipCard = ivVipCard;
    this.llContent = llContent;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetVipCommentDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetVipCommentDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value stays the inflated layout root. With true, the
    // inflater would return parent, and bind would then cast the parent and search the wrong tree.
    View root = inflater.inflate(R.layout.get_vip_comment_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetVipCommentDialogNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.btn_online_service;
      // Button here is the app's class from the import, not android.widget.Button. The view at
      // btn_online_service must be of that class, or the assignment throws ClassCastException.
      Button btnOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlineService == null) {
        break missingId;
      }

      id = R.id.btn_score;
      Button btnScore = ViewBindings.findChildViewById(rootView, id);
      if (btnScore == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_vip_card;
      ImageView ivVipCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCard == null) {
        break missingId;
      }

      // The order of the lookups decides which ID is reported: if both ll_content and
      // tv_score_title are missing, the message names ll_content.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      return new GetVipCommentDialogNewBinding((LinearLayout) rootView, btnOnlineService, btnScore,
          ivClose, ivTop, ivVipCard, llContent, tvScoreTitle);
    }
    // A missing iv_vip_card, for example, is reported by its full resource name and then thrown,
    // so no binding with null fields can be created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
