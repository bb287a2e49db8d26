/*
 * Gives typed access to the eleven child views of the activity_dictionary_search layout under a
 * FrameLayout root: a ClearEditText for input, two radio buttons and their RadioGroup, history,
 * result and recommendation lists, and the layouts and text views around them. Both inflate
 * methods end in bind, and bind can also wrap a root that is already inflated. bind looks up each
 * child by id in a fixed order and calls the private constructor only after all of them are found.
 * A missing child ends in a NullPointerException naming the first id it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;

public final class ActivityDictionarySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final RecyclerView historyRecycleView;

  @NonNull
  public final RecyclerView resultRecycleView;

  @NonNull
  public final RadioButton searchChinese;

  /**
   * Declared as the app's ClearEditText, so the view under search_edit in the layout must be that
   * class or a subclass; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final RadioButton searchEnglish;

  /**
   * Holder for the group view only; which button is checked is not read or tracked anywhere here.
   */
  @NonNull
  public final RadioGroup searchGroup;

  @NonNull
  public final RelativeLayout searchRecommendLayout;

  @NonNull
  public final RecyclerView searchRecommendRecycleView;

  @NonNull
  public final TextView tvExit;

  private ActivityDictionarySearchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView clearHistory, @NonNull RelativeLayout historyLayout,
      @NonNull RecyclerView historyRecycleView, @NonNull RecyclerView resultRecycleView,
      @NonNull RadioButton searchChinese, @NonNull ClearEditText searchEdit,
      @NonNull RadioButton searchEnglish, @NonNull RadioGroup searchGroup,
      @NonNull RelativeLayout searchRecommendLayout,
      @NonNull RecyclerView searchRecommendRecycleView, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.historyLayout = historyLayout;
    this.historyRecycleView = historyRecycleView;
    this.resultRecycleView = resultRecycleView;
    this.searchChinese = searchChinese;
    this.searchEdit = searchEdit;
    this.searchEnglish = searchEnglish;
    this.searchGroup = searchGroup;
    this.searchRecommendLayout = searchRecommendLayout;
    this.searchRecommendRecycleView = searchRecommendRecycleView;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionarySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionarySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dictionary_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionarySearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is updated before each lookup, so after an early exit it holds the view that was not
      // found; with several missing, only the first in this order is reported.
      id = R.id.clear_history;
      TextView clearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.history_layout;
      RelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_recycleView;
      RecyclerView historyRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycleView == null) {
        break missingId;
      }

      id = R.id.result_recycleView;
      RecyclerView resultRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecycleView == null) {
        break missingId;
      }

      id = R.id.search_chinese;
      RadioButton searchChinese = ViewBindings.findChildViewById(rootView, id);
      if (searchChinese == null) {
        break missingId;
      }

      id = R.id.search_edit;
      // findChildViewById is generic, so the cast to ClearEditText happens on this assignment; a
      // plain EditText in the layout would throw here rather than reach the null check.
      ClearEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_english;
      RadioButton searchEnglish = ViewBindings.findChildViewById(rootView, id);
      if (searchEnglish == null) {
        break missingId;
      }

      id = R.id.search_group;
      RadioGroup searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.search_recommend_layout;
      RelativeLayout searchRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendLayout == null) {
        break missingId;
      }

      id = R.id.search_recommend_recycleView;
      RecyclerView searchRecommendRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      // Last lookup; passing it means every one of the eleven children exists, which is what the
      // constructor call below relies on.
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, so a root of another type surfaces as
      // a ClassCastException after all lookups pass.
      return new ActivityDictionarySearchBinding((FrameLayout) rootView, clearHistory,
          historyLayout, historyRecycleView, resultRecycleView, searchChinese, searchEdit,
          searchEnglish, searchGroup, searchRecommendLayout, searchRecommendRecycleView, tvExit);
    }
    // getResourceName converts the numeric id to its package:id/entry name, for example ending in
    // id/search_edit, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
