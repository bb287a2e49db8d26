/*
 * View binding for the settings screen layout. inflate builds R.layout.me_setting_activity and
 * passes the tree to bind. bind looks up twenty-three required child views by id, one after
 * another, and wraps them with the LinearLayout root in a single object whose fields are final.
 * The fields cover the rl_ rows, image and text views, a ToggleButton, a custom SwitchView and one
 * plain View. A missing view aborts bind with a NullPointerException naming that id, so callers
 * get either every field filled or no binding at all.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.SwitchView;

/**
 * Final, with a private constructor, so instances come only from bind; each one is tied to the
 * single view tree it was bound to.
 */
public final class MeSettingActivityBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot can return the concrete root type instead of
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCache;

  @NonNull
  public final ImageView imgVersion;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlMark;

  @NonNull
  public final RelativeLayout rlPerson;

  @NonNull
  public final RelativeLayout rlSafe;

  @NonNull
  public final RelativeLayout rlSettingVersion;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * Typed as ToggleButton, so the view with id tb_eye_switch must be a ToggleButton or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final ToggleButton tbEyeSwitch;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvExchangeAccount;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * Declared as plain View, so bind accepts any view type for view_pwd_red_point.
   */
  @NonNull
  public final View viewPwdRedPoint;

  /**
   * A custom SwitchView from the app's ui package; bind requires the view_switch view to be that
   * class or a subclass.
   */
  @NonNull
  public final SwitchView viewSwitch;

  /**
   * Only stores references. It is private and its single caller is bind, which has already checked
   * every argument for null.
   */
  private MeSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCache,
      @NonNull ImageView imgVersion, @NonNull ImageView ivArrow, @NonNull ImageView ivNew,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlClearCache,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlMark, @NonNull RelativeLayout rlPerson,
      @NonNull RelativeLayout rlSafe, @NonNull RelativeLayout rlSettingVersion,
      @NonNull RelativeLayout rlShare, @NonNull ToggleButton tbEyeSwitch, @NonNull TextView tvBack,
      @NonNull TextView tvCacheSize, @NonNull TextView tvExchangeAccount, @NonNull TextView tvExit,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionValue, @NonNull View viewPwdRedPoint,
      @NonNull SwitchView viewSwitch) {
    this.rootView = rootView;
    this.imgCache = imgCache;
    this.imgVersion = imgVersion;
    this.ivArrow = ivArrow;
    this.ivNew = ivNew;
    this.rlAbout = rlAbout;
    this.rlClearCache = rlClearCache;
    this.rlHead = rlHead;
    this.rlMark = rlMark;
    this.rlPerson = rlPerson;
    this.rlSafe = rlSafe;
    this.rlSettingVersion = rlSettingVersion;
    this.rlShare = rlShare;
    this.tbEyeSwitch = tbEyeSwitch;
    this.tvBack = tvBack;
    this.tvCacheSize = tvCacheSize;
    this.tvExchangeAccount = tvExchangeAccount;
    this.tvExit = tvExit;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.tvVersionValue = tvVersionValue;
    this.viewPwdRedPoint = viewPwdRedPoint;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so parent only supplies layout
    // parameters. The addView below does the attaching, and it fails on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.me_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown while the
    // tree may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static MeSettingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block below with the id of the first required view that is missing.
    int id;
    // The twenty-three lookups follow field order. The first null ends the block with id naming
    // that view, and the views after it are not checked.
    missingId: {
      id = R.id.img_cache;
      ImageView imgCache = ViewBindings.findChildViewById(rootView, id);
      if (imgCache == null) {
        break missingId;
      }

      id = R.id.img_version;
      ImageView imgVersion = ViewBindings.findChildViewById(rootView, id);
      if (imgVersion == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_mark;
      RelativeLayout rlMark = ViewBindings.findChildViewById(rootView, id);
      if (rlMark == null) {
        break missingId;
      }

      id = R.id.rl_person;
      RelativeLayout rlPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlPerson == null) {
        break missingId;
      }

      id = R.id.rl_safe;
      RelativeLayout rlSafe = ViewBindings.findChildViewById(rootView, id);
      if (rlSafe == null) {
        break missingId;
      }

      id = R.id.rl_setting_version;
      RelativeLayout rlSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingVersion == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tb_eye_switch;
      // The assignment casts the found view, so a view with this id of another type throws
      // ClassCastException, not the missing-view NullPointerException.
      ToggleButton tbEyeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tbEyeSwitch == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_exchange_account;
      TextView tvExchangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeAccount == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_value;
      TextView tvVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionValue == null) {
        break missingId;
      }

      id = R.id.view_pwd_red_point;
      View viewPwdRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPwdRedPoint == null) {
        break missingId;
      }

      id = R.id.view_switch;
      // This is the last lookup. Getting past it means all twenty-three views exist and match
      // their declared types.
      SwitchView viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many share a type, such as eight
      // RelativeLayouts and eight TextViews, so a reordering would compile yet fill the wrong
      // fields. The cast requires the inflated root to be a LinearLayout.
      return new MeSettingActivityBinding((LinearLayout) rootView, imgCache, imgVersion, ivArrow,
          ivNew, rlAbout, rlClearCache, rlHead, rlMark, rlPerson, rlSafe, rlSettingVersion, rlShare,
          tbEyeSwitch, tvBack, tvCacheSize, tvExchangeAccount, tvExit, tvShare, tvTitle, tvVersion,
          tvVersionValue, viewPwdRedPoint, viewSwitch);
    }
    // For example, if tv_exit is the first absent view, the message is the fixed prefix followed
    // by the package name and :id/tv_exit, from getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
