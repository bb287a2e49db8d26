/*
 * Wraps the pop-up gift item layout, a LinearLayout root with a SimpleDraweeView icon, a coin
 * TextView and a gift name TextView, as typed fields. inflate reads the layout resource and always
 * finishes in bind. bind looks up the three children in a fixed order and builds the instance
 * through the private constructor, or fails on the first child it cannot find. It shares the
 * sdv_gift_icon and tv_coin ids with the plain gift item binding and adds tv_gift_name.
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

public final class MclassGiftItemPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvGiftIcon;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGiftName;

  /**
   * Reached only from bind after all three lookups succeed, so each field holds a real view for
   * the life of the instance.
   */
  private MclassGiftItemPopBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView sdvGiftIcon, @NonNull TextView tvCoin,
      @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.sdvGiftIcon = sdvGiftIcon;
    this.tvCoin = tvCoin;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MclassGiftItemPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MclassGiftItemPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; parent only shapes the root's LayoutParams,
    // and the root is added by hand when asked. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mclass_gift_item_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MclassGiftItemPopBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. If both tv_coin and tv_gift_name are
    // absent, the message names tv_coin and tv_gift_name is never searched.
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

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all three
      // lookups have passed.
      return new MclassGiftItemPopBinding((LinearLayout) rootView, sdvGiftIcon, tvCoin,
          tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
