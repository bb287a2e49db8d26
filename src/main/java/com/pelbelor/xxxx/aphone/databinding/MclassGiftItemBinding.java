/*
 * Wraps the gift item layout, a LinearLayout root holding a SimpleDraweeView icon and a coin
 * TextView, so callers reach both children through typed fields. The inflate methods inflate the
 * layout and then hand its root to bind. Callers that already have the root can call bind
 * directly. bind finds each child once and passes them to the private constructor, which is the
 * only way an instance is made.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class MclassGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvGiftIcon;

  @NonNull
  public final TextView tvCoin;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field of a built
   * instance is null.
   */
  private MclassGiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvGiftIcon, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.sdvGiftIcon = sdvGiftIcon;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MclassGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MclassGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams and
    // attaching is done by hand below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mclass_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MclassGiftItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.sdv_gift_icon;
      SimpleDraweeView sdvGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when both
      // children were found.
      return new MclassGiftItemBinding((LinearLayout) rootView, sdvGiftIcon, tvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
