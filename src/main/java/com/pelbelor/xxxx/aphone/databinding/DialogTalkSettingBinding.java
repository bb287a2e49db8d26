/*
 * Binds the dialog_talk_setting layout, a LinearLayout root with three RadioButtons, and gives
 * callers direct references to them instead of repeated searches. Instances come only from inflate
 * or bind, because the constructor is private. bind resolves rb_show_ch, rb_show_ch_en and
 * rb_show_en in that order and stops at the first one that is absent.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogTalkSettingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind finds all three buttons among this view's
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbShowCh;

  @NonNull
  public final RadioButton rbShowChEn;

  @NonNull
  public final RadioButton rbShowEn;

  private DialogTalkSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbShowCh,
      @NonNull RadioButton rbShowChEn, @NonNull RadioButton rbShowEn) {
    this.rootView = rootView;
    this.rbShowCh = rbShowCh;
    this.rbShowChEn = rbShowChEn;
    this.rbShowEn = rbShowEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.dialog_talk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkSettingBinding bind(@NonNull View rootView) {
    int id;
    // If the second lookup fails, id holds R.id.rb_show_ch_en, the third lookup is skipped, and
    // getResourceName turns that id into the name shown in the exception.
    missingId: {
      id = R.id.rb_show_ch;
      RadioButton rbShowCh = ViewBindings.findChildViewById(rootView, id);
      if (rbShowCh == null) {
        break missingId;
      }

      id = R.id.rb_show_ch_en;
      RadioButton rbShowChEn = ViewBindings.findChildViewById(rootView, id);
      if (rbShowChEn == null) {
        break missingId;
      }

      id = R.id.rb_show_en;
      RadioButton rbShowEn = ViewBindings.findChildViewById(rootView, id);
      if (rbShowEn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DialogTalkSettingBinding((LinearLayout) rootView, rbShowCh, rbShowChEn, rbShowEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
