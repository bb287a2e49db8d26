/*
 * Binds the me_recharge_channel_activity_item layout, a LinearLayout root holding ivLog, radioBtn
 * and tvChannelName. Both inflate overloads end in bind, which either finds all three children or
 * throws.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class MeRechargeChannelActivityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivLog;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final TextView tvChannelName;

  private MeRechargeChannelActivityItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivLog, @NonNull RadioButton radioBtn,
      @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.ivLog = ivLog;
    this.radioBtn = radioBtn;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeRechargeChannelActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeRechargeChannelActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the item root; with attachToParent true, the root
    // is added to parent by hand, which fails if parent is null.
    View root = inflater.inflate(R.layout.me_recharge_channel_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeRechargeChannelActivityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_log;
      SimpleDraweeView ivLog = ViewBindings.findChildViewById(rootView, id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new MeRechargeChannelActivityItemBinding((LinearLayout) rootView, ivLog, radioBtn,
          tvChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
