/*
 * Binds the area_selector_activity layout, with a LinearLayout root and fifteen required children,
 * to final fields. Several of them use the app's own TextView and ClearEditText classes instead of
 * platform widgets. inflate creates the view tree and passes it to bind. bind searches the
 * children in a fixed order and builds the instance only when all fifteen are found. Otherwise it
 * throws at the first missing id. Callers therefore use the fields without null checks, and any
 * mismatch between this class and the layout shows up as soon as it is bound.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * 选择地区
 */
public final class AreaSelectorActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the LinearLayout type rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This TextView is com.pelbelor.xxxx.aphone.ui.normal.TextView, not android.widget.TextView, so
   * the layout must declare that class (or a subclass) under back.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final LinearLayout emptyLl;

  /**
   * Must be a ClearEditText in the layout. A plain EditText under et_search would cause a
   * ClassCastException during bind.
   */
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final RelativeLayout hasSelectLl;

  @NonNull
  public final TextView hasSelectTv;

  @NonNull
  public final ImageView ivResult;

  /**
   * Held as a plain ListView. This binding sets no adapter, so whatever fills the list is attached
   * elsewhere.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout rlListMain;

  @NonNull
  public final RelativeLayout rlNoSchool;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final TextView selectTip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTip;

  private AreaSelectorActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull LinearLayout emptyLl, @NonNull ClearEditText etSearch,
      @NonNull RelativeLayout hasSelectLl, @NonNull TextView hasSelectTv,
      @NonNull ImageView ivResult, @NonNull ListView listView, @NonNull RelativeLayout rlListMain,
      @NonNull RelativeLayout rlNoSchool, @NonNull LinearLayout selectLl,
      @NonNull TextView selectTip, @NonNull TextView title, @NonNull TextView tvCall,
      @NonNull TextView tvService, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.back = back;
    this.emptyLl = emptyLl;
    this.etSearch = etSearch;
    this.hasSelectLl = hasSelectLl;
    this.hasSelectTv = hasSelectTv;
    this.ivResult = ivResult;
    this.listView = listView;
    this.rlListMain = rlListMain;
    this.rlNoSchool = rlNoSchool;
    this.selectLl = selectLl;
    this.selectTip = selectTip;
    this.title = title;
    this.tvCall = tvCall;
    this.tvService = tvService;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaSelectorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaSelectorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the layout's root LinearLayout and
    // not parent.
    View root = inflater.inflate(R.layout.area_selector_activity, parent, false);
    if (attachToParent) {
      // Adding the view by hand requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaSelectorActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor, and id still holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.back;
      // The generic findChildViewById casts at the assignment, so a view of the wrong type fails
      // here instead of being reported as missing.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_ll;
      LinearLayout emptyLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyLl == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.has_select_ll;
      RelativeLayout hasSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (hasSelectLl == null) {
        break missingId;
      }

      id = R.id.has_select_tv;
      TextView hasSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (hasSelectTv == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_list_main;
      RelativeLayout rlListMain = ViewBindings.findChildViewById(rootView, id);
      if (rlListMain == null) {
        break missingId;
      }

      // Required like the rest, so the layout must always contain rl_no_school, even if it is
      // hidden.
      id = R.id.rl_no_school;
      RelativeLayout rlNoSchool = ViewBindings.findChildViewById(rootView, id);
      if (rlNoSchool == null) {
        break missingId;
      }

      id = R.id.select_ll;
      LinearLayout selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.select_tip;
      TextView selectTip = ViewBindings.findChildViewById(rootView, id);
      if (selectTip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Builds the binding only after all fifteen lookups pass. The root must be a LinearLayout,
      // or this cast throws.
      return new AreaSelectorActivityBinding((LinearLayout) rootView, back, emptyLl, etSearch,
          hasSelectLl, hasSelectTv, ivResult, listView, rlListMain, rlNoSchool, selectLl, selectTip,
          title, tvCall, tvService, tvTip);
    }
    // Only the first failure in lookup order is reported. If has_select_tv and tv_tip are both
    // missing, the message names has_select_tv, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
