/*
 * Gives typed access to the views of the listen-time selection dialog layout, so callers need no
 * findViewById calls of their own. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up the close image, the radio group, three radio buttons and the submit text
 * by ID, and keeps them in final fields. A binding is created only when all six child views are
 * found; otherwise bind throws, naming the first missing ID.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class LearnListenTimeSelectDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to LinearLayout, so a layout
   * with any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFast;

  @NonNull
  public final RadioButton rbMiddle;

  @NonNull
  public final RadioButton rbSlow;

  @NonNull
  public final TextView tvSubmit;

  private LearnListenTimeSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFast,
      @NonNull RadioButton rbMiddle, @NonNull RadioButton rbSlow, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.radioGroup = radioGroup;
    this.rbFast = rbFast;
    this.rbMiddle = rbMiddle;
    this.rbSlow = rbSlow;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnListenTimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnListenTimeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is left
    // to the addView call below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.learn_listen_time_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnListenTimeSelectDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so if rb_fast and rb_slow were
      // both absent, id would still hold R.id.rb_fast and the error would name only that one.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_fast;
      RadioButton rbFast = ViewBindings.findChildViewById(rootView, id);
      if (rbFast == null) {
        break missingId;
      }

      id = R.id.rb_middle;
      RadioButton rbMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rbMiddle == null) {
        break missingId;
      }

      id = R.id.rb_slow;
      RadioButton rbSlow = ViewBindings.findChildViewById(rootView, id);
      if (rbSlow == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new LearnListenTimeSelectDialogBinding((LinearLayout) rootView, imgClose, radioGroup,
          rbFast, rbMiddle, rbSlow, tvSubmit);
    }
    // getResourceName returns the full name in package:type/entry form, for example one ending in
    // id/img_close when the close image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
