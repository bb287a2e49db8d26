/*
 * Holds direct references to the 12 children of the my_dubbing_item layout under a RelativeLayout
 * root, so each item's views can be filled without repeated lookups. Control passes from inflate,
 * which builds the tree, to bind, which checks every id in a fixed order and throws on the first
 * missing one. Only when all are present does bind call the private constructor, which stores the
 * results in final fields.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * Binds R.layout.my_dubbing_item. In this file TextView means the imported
 * com.pelbelor.xxxx.aphone.ui.normal.TextView, not android.widget.TextView. So the three count views,
 * tvTime and tvTitle must be that class in the layout.
 */
public final class MyDubbingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivStar1 to ivStar4 are each required on their own, independent of llStars. bind fails if any
   * one of the four ids is absent.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final LinearLayout llStars;

  /**
   * ScaleDraweeView is the app's class from its ui package, so the view under sdv_dubbing_img must
   * be that class or a subclass.
   */
  @NonNull
  public final ScaleDraweeView sdvDubbingImg;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvPriseCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under v_driver is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View vDriver;

  /**
   * Private; takes the views in the same order bind looks them up.
   */
  private MyDubbingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4,
      @NonNull LinearLayout llStars, @NonNull ScaleDraweeView sdvDubbingImg,
      @NonNull TextView tvCommentCount, @NonNull TextView tvPlayCount, @NonNull TextView tvPriseCount,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vDriver) {
    this.rootView = rootView;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.llStars = llStars;
    this.sdvDubbingImg = sdvDubbingImg;
    this.tvCommentCount = tvCommentCount;
    this.tvPlayCount = tvPlayCount;
    this.tvPriseCount = tvPriseCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vDriver = vDriver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDubbingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDubbingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind runs on the new layout's root and not on parent. parent
    // is used only for LayoutParams and for the optional addView, which needs it to be non-null.
    View root = inflater.inflate(R.layout.my_dubbing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDubbingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If several ids are missing, only the first in this order is reported. With both tv_title and
    // v_driver absent, the break happens at tv_title and the message names that id.
    missingId: {
      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ll_stars;
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.sdv_dubbing_img;
      ScaleDraweeView sdvDubbingImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvDubbingImg == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      // Here TextView is the imported app class. A plain android.widget.TextView under
      // tv_comment_count therefore throws a ClassCastException at this assignment rather than
      // failing the null check.
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_prise_count;
      TextView tvPriseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriseCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_driver;
      View vDriver = ViewBindings.findChildViewById(rootView, id);
      if (vDriver == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the bound root to be a RelativeLayout or a subclass.
      return new MyDubbingItemBinding((RelativeLayout) rootView, ivStar1, ivStar2, ivStar3, ivStar4,
          llStars, sdvDubbingImg, tvCommentCount, tvPlayCount, tvPriseCount, tvTime, tvTitle,
          vDriver);
    }
    // Builds the message from the full resource name of the id left by the break, for example one
    // ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
