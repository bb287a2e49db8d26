/*
 * Wraps an inflated item layout with unit and word views, and exposes its ten children as final
 * fields. inflate builds the tree from R.layout.lw_parent_during_item_layout and hands it to bind.
 * bind looks each child up by id in a fixed order, then returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

public final class LwParentDuringItemLayoutBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout, and bind casts the incoming view to it, so a layout with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public view fields are final and non-null once built, since the constructor is reachable
   * only after every lookup in bind succeeds.
   */
  @NonNull
  public final FrameLayout flWord;

  @NonNull
  public final ImageView ivUnitIcon;

  @NonNull
  public final RelativeLayout rlUnit;

  /**
   * Unlike the field of the same name in the list-item binding, this one is a RelativeLayout, so
   * callers that handle both bindings see different types.
   */
  @NonNull
  public final RelativeLayout rlWordInfo;

  @NonNull
  public final TextView tvAddCollect;

  /**
   * The one child whose lookup result is typed as the app's own ChineseFontTextView, so the layout
   * must declare that class for tv_chinese_word.
   */
  @NonNull
  public final ChineseFontTextView tvChineseWord;

  @NonNull
  public final TextView tvEnglishWord;

  @NonNull
  public final TextView tvPinyinMean;

  @NonNull
  public final TextView tvUnitCount;

  @NonNull
  public final TextView tvUnitName;

  private LwParentDuringItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWord, @NonNull ImageView ivUnitIcon, @NonNull RelativeLayout rlUnit,
      @NonNull RelativeLayout rlWordInfo, @NonNull TextView tvAddCollect,
      @NonNull ChineseFontTextView tvChineseWord, @NonNull TextView tvEnglishWord,
      @NonNull TextView tvPinyinMean, @NonNull TextView tvUnitCount, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.flWord = flWord;
    this.ivUnitIcon = ivUnitIcon;
    this.rlUnit = rlUnit;
    this.rlWordInfo = rlWordInfo;
    this.tvAddCollect = tvAddCollect;
    this.tvChineseWord = tvChineseWord;
    this.tvEnglishWord = tvEnglishWord;
    this.tvPinyinMean = tvPinyinMean;
    this.tvUnitCount = tvUnitCount;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LwParentDuringItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, so the root falls back to whatever the inflater
    // applies by default.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LwParentDuringItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root, so bind receives the LinearLayout. Passing
    // true would return parent itself.
    View root = inflater.inflate(R.layout.lw_parent_during_item_layout, parent, false);
    // When this is true, parent must be non-null, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LwParentDuringItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Order matters for the error only: if both tv_english_word and tv_unit_name are missing,
      // the break at tv_english_word fires first, and the message names it.
      id = R.id.fl_word;
      FrameLayout flWord = ViewBindings.findChildViewById(rootView, id);
      if (flWord == null) {
        break missingId;
      }

      id = R.id.iv_unit_icon;
      ImageView ivUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitIcon == null) {
        break missingId;
      }

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.rl_word_info;
      RelativeLayout rlWordInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWordInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_collect;
      TextView tvAddCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCollect == null) {
        break missingId;
      }

      id = R.id.tv_chinese_word;
      ChineseFontTextView tvChineseWord = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseWord == null) {
        break missingId;
      }

      id = R.id.tv_english_word;
      TextView tvEnglishWord = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishWord == null) {
        break missingId;
      }

      id = R.id.tv_pinyin_mean;
      TextView tvPinyinMean = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyinMean == null) {
        break missingId;
      }

      id = R.id.tv_unit_count;
      TextView tvUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCount == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, and this cast is the last point where a
      // wrong root type can fail.
      return new LwParentDuringItemLayoutBinding((LinearLayout) rootView, flWord, ivUnitIcon,
          rlUnit, rlWordInfo, tvAddCollect, tvChineseWord, tvEnglishWord, tvPinyinMean, tvUnitCount,
          tvUnitName);
    }
    // id still holds the failing lookup, and getResourceName turns it into a name ending in id/
    // plus the entry, such as id/fl_word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
