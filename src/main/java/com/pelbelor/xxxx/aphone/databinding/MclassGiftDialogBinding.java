/*
 * Gives typed access to the mclass_gift_dialog layout: a RelativeLayout root with eight required
 * children, among them a HackyViewPager and four app TextView instances. inflate builds the tree
 * and defers to bind, which finds every child by id in field order and builds the binding only
 * when all are present. Fields are final and set once in the private constructor, so a binding
 * always refers to the views of the one tree it was bound from.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class MclassGiftDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btGift;

  @NonNull
  public final LinearLayout llGiftHeader;

  /**
   * A RelativeLayout nested below the root and distinct from rootView. It is found by its own id,
   * rl_top, not by a cast.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvGiftShop;

  @NonNull
  public final TextView tvGiftTip;

  @NonNull
  public final TextView tvMyGift;

  @NonNull
  public final TextView tvUserCoin;

  /**
   * HackyViewPager is the app's own class in ui.normal. The view at vp_gift must be of that type,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HackyViewPager vpGift;

  private MclassGiftDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btGift,
      @NonNull LinearLayout llGiftHeader, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvGiftShop, @NonNull TextView tvGiftTip, @NonNull TextView tvMyGift,
      @NonNull TextView tvUserCoin, @NonNull HackyViewPager vpGift) {
    this.rootView = rootView;
    this.btGift = btGift;
    this.llGiftHeader = llGiftHeader;
    this.rlTop = rlTop;
    this.tvGiftShop = tvGiftShop;
    this.tvGiftTip = tvGiftTip;
    this.tvMyGift = tvMyGift;
    this.tvUserCoin = tvUserCoin;
    this.vpGift = vpGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MclassGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MclassGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false. In that case no container supplies layout
    // parameters during inflation.
    View root = inflater.inflate(R.layout.mclass_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MclassGiftDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_gift;
      Button btGift = ViewBindings.findChildViewById(rootView, id);
      if (btGift == null) {
        break missingId;
      }

      id = R.id.ll_gift_header;
      LinearLayout llGiftHeader = ViewBindings.findChildViewById(rootView, id);
      if (llGiftHeader == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_gift_shop;
      TextView tvGiftShop = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftShop == null) {
        break missingId;
      }

      id = R.id.tv_gift_tip;
      TextView tvGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTip == null) {
        break missingId;
      }

      id = R.id.tv_my_gift;
      TextView tvMyGift = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGift == null) {
        break missingId;
      }

      id = R.id.tv_user_coin;
      TextView tvUserCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCoin == null) {
        break missingId;
      }

      id = R.id.vp_gift;
      HackyViewPager vpGift = ViewBindings.findChildViewById(rootView, id);
      if (vpGift == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is then cast to RelativeLayout,
      // which throws ClassCastException for any other root type.
      return new MclassGiftDialogBinding((RelativeLayout) rootView, btGift, llGiftHeader, rlTop,
          tvGiftShop, tvGiftTip, tvMyGift, tvUserCoin, vpGift);
    }
    // If tv_user_coin is absent, for example, the six lookups before it pass and id holds
    // R.id.tv_user_coin. The message then ends with that resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
