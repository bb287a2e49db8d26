/*
 * Wraps the include_loading2 layout, whose root is a RequestLoadingView2, and exposes eight child
 * views plus the root as typed fields. inflate builds the tree and passes its root to bind; bind
 * can also be called on a tree inflated some other way. bind checks eight child ids one by one and
 * only then constructs the binding, so every field is non-null. The root appears twice, as
 * rootView and as rlLoading2.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView2;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class IncludeLoading2Binding implements ViewBinding {
  @NonNull
  private final RequestLoadingView2 rootView;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final LinearLayout llEmpty2;

  @NonNull
  public final LinearLayout llLoading2;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  /**
   * Not looked up by id: bind takes it from the root view itself, so it and getRoot return one
   * object.
   */
  @NonNull
  public final RequestLoadingView2 rlLoading2;

  @NonNull
  public final TextView tvLoading2;

  @NonNull
  public final TextView tvRetry2;

  @NonNull
  public final TextView tvTip2;

  /**
   * Receives the root twice, first as rootView and then as rlLoading2, and stores both without
   * checks; bind is the only caller.
   */
  private IncludeLoading2Binding(@NonNull RequestLoadingView2 rootView,
      @NonNull ImageView ivIcon2, @NonNull LinearLayout llEmpty2,
      @NonNull LinearLayout llLoading2, @NonNull LottieAnimationView loadingLottie,
      @NonNull LottieAnimationView lottieAnimationView2, @NonNull RequestLoadingView2 rlLoading2,
      @NonNull TextView tvLoading2, @NonNull TextView tvRetry2, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.ivIcon2 = ivIcon2;
    this.llEmpty2 = llEmpty2;
    this.llLoading2 = llLoading2;
    this.loadingLottie = loadingLottie;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.rlLoading2 = rlLoading2;
    this.tvLoading2 = tvLoading2;
    this.tvRetry2 = tvRetry2;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public RequestLoadingView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params from it; attachToRoot is false so
    // the returned view is the root that bind needs.
    View root = inflater.inflate(R.layout.include_loading2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoading2Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Children are checked in the order iv_icon2, ll_empty2, ll_loading2, loading_lottie,
    // lottieAnimationView2, tv_loading2, tv_retry2, tv_tip2. If, for example, both ll_loading2 and
    // tv_tip2 are absent, the first miss ends the block and the message names ll_loading2.
    missingId: {
      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_empty2;
      LinearLayout llEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty2 == null) {
        break missingId;
      }

      id = R.id.ll_loading2;
      LinearLayout llLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (llLoading2 == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView2;
      LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      // The root is cast here without any id lookup, so a root that is not a RequestLoadingView2
      // throws ClassCastException before the text views are checked.
      RequestLoadingView2 rlLoading2 = (RequestLoadingView2) rootView;

      id = R.id.tv_loading2;
      TextView tvLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading2 == null) {
        break missingId;
      }

      id = R.id.tv_retry2;
      TextView tvRetry2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry2 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The same root reference goes in as both rootView and rlLoading2.
      return new IncludeLoading2Binding((RequestLoadingView2) rootView, ivIcon2, llEmpty2,
          llLoading2, loadingLottie, lottieAnimationView2, rlLoading2, tvLoading2, tvRetry2,
          tvTip2);
    }
    // getResourceName gives the full package:type/name form of the id, so the message shows which
    // layout entry was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
