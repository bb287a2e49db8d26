/*
 * Wraps an inflated result item layout and exposes its twelve children, a superset of the
 * during-item binding's ten that adds tv_all_count and tv_remove_all. inflate creates the tree
 * from R.layout.lw_result_item_layout and passes it to bind. bind resolves each id in a fixed
 * order and returns a binding only when all twelve are present, otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class LwResultItemLayoutBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so a layout whose root is another class fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and non-null after construction, since the private constructor
   * is called only once all twelve lookups succeed.
   */
  @NonNull
  public final FrameLayout flWord;

  @NonNull
  public final ImageView ivUnitIcon;

  @NonNull
  public final RelativeLayout rlUnit;

  /**
   * This is a RelativeLayout here but a LinearLayout in the list-item binding, so the type depends
   * on which binding holds it.
   */
  @NonNull
  public final RelativeLayout rlWordInfo;

  @NonNull
  public final TextView tvAddCollect;

  /**
   * Present only in this binding, together with tvRemoveAll, so code written against the
   * during-item binding has no such field.
   */
  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final ChineseFontTextView tvChineseWord;

  @NonNull
  public final TextView tvEnglishWord;

  @NonNull
  public final TextView tvPinyinMean;

  @NonNull
  public final TextView tvRemoveAll;

  @NonNull
  public final TextView tvUnitCount;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Private, so bind is the only way to obtain an instance, which keeps the all-found rule on the
   * fields.
   */
  private LwResultItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWord,
      @NonNull ImageView ivUnitIcon, @NonNull RelativeLayout rlUnit,
      @NonNull RelativeLayout rlWordInfo, @NonNull TextView tvAddCollect,
      @NonNull TextView tvAllCount, @NonNull ChineseFontTextView tvChineseWord,
      @NonNull TextView tvEnglishWord, @NonNull TextView tvPinyinMean,
      @NonNull TextView tvRemoveAll, @NonNull TextView tvUnitCount, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.flWord = flWord;
    this.ivUnitIcon = ivUnitIcon;
    this.rlUnit = rlUnit;
    this.rlWordInfo = rlWordInfo;
    this.tvAddCollect = tvAddCollect;
    this.tvAllCount = tvAllCount;
    this.tvChineseWord = tvChineseWord;
    this.tvEnglishWord = tvEnglishWord;
    this.tvPinyinMean = tvPinyinMean;
    this.tvRemoveAll = tvRemoveAll;
    this.tvUnitCount = tvUnitCount;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LwResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LwResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false returns the item root rather than parent, which bind needs for its LinearLayout
    // cast. parent still supplies layout params.
    View root = inflater.inflate(R.layout.lw_result_item_layout, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LwResultItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // The lookup order fixes which id the error reports. If tv_all_count and tv_remove_all are
      // both absent, tv_all_count is checked first, so the message names it.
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

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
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

      id = R.id.tv_remove_all;
      TextView tvRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAll == null) {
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

      // Reached only after all twelve views are found, and the root cast here is the last step
      // that can fail.
      return new LwResultItemLayoutBinding((LinearLayout) rootView, flWord, ivUnitIcon, rlUnit,
          rlWordInfo, tvAddCollect, tvAllCount, tvChineseWord, tvEnglishWord, tvPinyinMean,
          tvRemoveAll, tvUnitCount, tvUnitName);
    }
    // id holds the id of the failed lookup, so the message ends in that resource name, for example
    // id/tv_all_count, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
