/*
 * Binds the views of the settings dialog layout to typed fields. inflate loads the layout resource
 * and passes its root to bind. bind looks up each required child by id and passes them all to the
 * private constructor. A binding is only built when every view is present, so its public fields
 * can be read without null checks. The root itself must be a FrameLayout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * Holds one set of view references for one inflated tree. The fields are final and set once in the
 * constructor, so each new inflation needs a new binding.
 */
public final class LwSettingsDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which returns it
   * typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final RadioButton rbInterval10;

  @NonNull
  public final RadioButton rbInterval15;

  @NonNull
  public final RadioButton rbInterval3;

  @NonNull
  public final RadioButton rbInterval5;

  @NonNull
  public final RadioButton rbIntervalManual;

  @NonNull
  public final RadioButton rbOrder1;

  @NonNull
  public final RadioButton rbOrder2;

  @NonNull
  public final RadioButton rbRepeat1;

  @NonNull
  public final RadioButton rbRepeat2;

  @NonNull
  public final RadioButton rbRepeat3;

  /**
   * The three radio groups are bound separately from the ten radio buttons above. Each button is
   * looked up directly from the root, so bind does not depend on which group a button sits in.
   */
  @NonNull
  public final RadioGroup rgInterval;

  @NonNull
  public final RadioGroup rgOrder;

  @NonNull
  public final RadioGroup rgRepeatCount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewTop is typed as an ImageView, so image calls can be made on it directly.
   */
  @NonNull
  public final ImageView viewTop;

  /**
   * Private so that every instance goes through bind, which has already checked that none of these
   * arguments is null.
   */
  private LwSettingsDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTop,
      @NonNull RadioButton rbInterval10, @NonNull RadioButton rbInterval15,
      @NonNull RadioButton rbInterval3, @NonNull RadioButton rbInterval5,
      @NonNull RadioButton rbIntervalManual, @NonNull RadioButton rbOrder1,
      @NonNull RadioButton rbOrder2, @NonNull RadioButton rbRepeat1, @NonNull RadioButton rbRepeat2,
      @NonNull RadioButton rbRepeat3, @NonNull RadioGroup rgInterval, @NonNull RadioGroup rgOrder,
      @NonNull RadioGroup rgRepeatCount, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.rbInterval10 = rbInterval10;
    this.rbInterval15 = rbInterval15;
    this.rbInterval3 = rbInterval3;
    this.rbInterval5 = rbInterval5;
    this.rbIntervalManual = rbIntervalManual;
    this.rbOrder1 = rbOrder1;
    this.rbOrder2 = rbOrder2;
    this.rbRepeat1 = rbRepeat1;
    this.rbRepeat2 = rbRepeat2;
    this.rbRepeat3 = rbRepeat3;
    this.rgInterval = rgInterval;
    this.rgOrder = rgOrder;
    this.rgRepeatCount = rgRepeatCount;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LwSettingsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LwSettingsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below. Passing parent still lets
    // the inflater build layout params for the root from the parent's type, so the root keeps its
    // layout_ width and height when added.
    View root = inflater.inflate(R.layout.lw_settings_dialog_layout, parent, false);
    // attachToParent true needs a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LwSettingsDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the id
    // that was not found. One throw covers all seventeen lookups.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing, the first one in this
      // order is the one reported.
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.rb_interval_10;
      RadioButton rbInterval10 = ViewBindings.findChildViewById(rootView, id);
      if (rbInterval10 == null) {
        break missingId;
      }

      id = R.id.rb_interval_15;
      RadioButton rbInterval15 = ViewBindings.findChildViewById(rootView, id);
      if (rbInterval15 == null) {
        break missingId;
      }

      id = R.id.rb_interval_3;
      RadioButton rbInterval3 = ViewBindings.findChildViewById(rootView, id);
      if (rbInterval3 == null) {
        break missingId;
      }

      id = R.id.rb_interval_5;
      RadioButton rbInterval5 = ViewBindings.findChildViewById(rootView, id);
      if (rbInterval5 == null) {
        break missingId;
      }

      id = R.id.rb_interval_manual;
      RadioButton rbIntervalManual = ViewBindings.findChildViewById(rootView, id);
      if (rbIntervalManual == null) {
        break missingId;
      }

      id = R.id.rb_order_1;
      RadioButton rbOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (rbOrder1 == null) {
        break missingId;
      }

      id = R.id.rb_order_2;
      RadioButton rbOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (rbOrder2 == null) {
        break missingId;
      }

      id = R.id.rb_repeat_1;
      RadioButton rbRepeat1 = ViewBindings.findChildViewById(rootView, id);
      if (rbRepeat1 == null) {
        break missingId;
      }

      id = R.id.rb_repeat_2;
      RadioButton rbRepeat2 = ViewBindings.findChildViewById(rootView, id);
      if (rbRepeat2 == null) {
        break missingId;
      }

      id = R.id.rb_repeat_3;
      RadioButton rbRepeat3 = ViewBindings.findChildViewById(rootView, id);
      if (rbRepeat3 == null) {
        break missingId;
      }

      id = R.id.rg_interval;
      RadioGroup rgInterval = ViewBindings.findChildViewById(rootView, id);
      if (rgInterval == null) {
        break missingId;
      }

      id = R.id.rg_order;
      RadioGroup rgOrder = ViewBindings.findChildViewById(rootView, id);
      if (rgOrder == null) {
        break missingId;
      }

      id = R.id.rg_repeat_count;
      RadioGroup rgRepeatCount = ViewBindings.findChildViewById(rootView, id);
      if (rgRepeatCount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every child
      // id was found.
      return new LwSettingsDialogLayoutBinding((FrameLayout) rootView, flTop, rbInterval10,
          rbInterval15, rbInterval3, rbInterval5, rbIntervalManual, rbOrder1, rbOrder2, rbRepeat1,
          rbRepeat2, rbRepeat3, rgInterval, rgOrder, rgRepeatCount, tvConfirm, tvTitle, viewTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so an absent rb_order_2 is reported with a name ending in
    // id/rb_order_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
