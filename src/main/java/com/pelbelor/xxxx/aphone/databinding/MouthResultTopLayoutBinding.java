/*
 * Wraps the mouth_result_top_layout view tree, a LinearLayout root with five required children,
 * and exposes each child as a public final field. inflate builds the tree and passes its root to
 * bind. bind looks up every child by id and throws on the first one it cannot find. The private
 * constructor only stores what bind found.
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

public final class MouthResultTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  /**
   * Written fully qualified because the plain name TextView in this file means
   * android.widget.TextView. tvRight and tvTime must be the app's ui.normal.TextView in the
   * layout, while tvName and tvType only need to be an android TextView or a subclass.
   */
  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvRight;

  @NonNull
  public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvTime;

  @NonNull
  public final TextView tvType;

  private MouthResultTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvName, @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvRight,
      @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MouthResultTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MouthResultTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; if attachToParent is true, the addView below does it, and a
    // null parent then fails at that call.
    View root = inflater.inflate(R.layout.mouth_result_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MouthResultTopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup. If tv_right is missing, the block breaks with id set to
    // R.id.tv_right, and tv_time and tv_type are never searched.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      com.pelbelor.xxxx.aphone.ui.normal.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MouthResultTopLayoutBinding((LinearLayout) rootView, ivHead, tvName, tvRight, tvTime,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
