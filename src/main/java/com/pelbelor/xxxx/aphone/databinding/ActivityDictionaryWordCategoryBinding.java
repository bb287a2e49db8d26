/*
 * Gives typed access to the views of the activity_dictionary_word_category layout: a
 * RelativeLayout root with a title bar, a ListView, a RecyclerView and two text views. Both
 * inflate methods end in bind, and bind can also wrap a root that is already inflated. bind looks
 * up each child by id and builds the holder only when all five are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * Binding for activity_dictionary_word_category. tvBack and tvTitle use
 * com.pelbelor.xxxx.aphone.ui.normal.TextView, not android.widget.TextView, so the layout must declare
 * that type.
 */
public final class ActivityDictionaryWordCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the lv_category id; its adapter and items are set outside this class.
   */
  @NonNull
  public final ListView lvCategory;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvCategoryWords;

  /**
   * Because of this field type, a plain android.widget.TextView under tv_back fails with a
   * ClassCastException on assignment in bind, before the null check.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityDictionaryWordCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvCategory, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvCategoryWords, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lvCategory = lvCategory;
    this.rlTitle = rlTitle;
    this.rvCategoryWords = rvCategoryWords;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionaryWordCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionaryWordCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dictionary_word_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionaryWordCategoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup, so after an early exit it holds the view that was missing;
      // only the first absent view in this order is reported.
      id = R.id.lv_category;
      ListView lvCategory = ViewBindings.findChildViewById(rootView, id);
      if (lvCategory == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_category_words;
      RecyclerView rvCategoryWords = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryWords == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDictionaryWordCategoryBinding((RelativeLayout) rootView, lvCategory,
          rlTitle, rvCategoryWords, tvBack, tvTitle);
    }
    // getResourceName gives the id's package:id/entry name, for example ending in id/tv_title, so
    // the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
