/*
 * Binds the listen_translate_activity layout. A RelativeLayout, four app TextViews and one
 * UnderLineTextView are found by id beneath a LinearLayout root and kept as public final fields.
 * inflate builds the tree from the resource and delegates to bind. bind checks each id in turn and
 * throws, naming the id, as soon as one is absent, so a returned binding always has every field
 * set.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.ui.zhltime.UnderLineTextView;

public final class ListenTranslateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlListenTranslate;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChineseTxt;

  /**
   * This field is typed as UnderLineTextView, so the tv_english_txt element must be that class or
   * a subclass. A plain TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final UnderLineTextView tvEnglishTxt;

  @NonNull
  public final TextView tvShowTranslate;

  @NonNull
  public final TextView tvTitle;

  private ListenTranslateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlListenTranslate, @NonNull TextView tvBack,
      @NonNull TextView tvChineseTxt, @NonNull UnderLineTextView tvEnglishTxt,
      @NonNull TextView tvShowTranslate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlListenTranslate = rlListenTranslate;
    this.tvBack = tvBack;
    this.tvChineseTxt = tvChineseTxt;
    this.tvEnglishTxt = tvEnglishTxt;
    this.tvShowTranslate = tvShowTranslate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenTranslateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenTranslateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws
    // NullPointerException. The single-argument overload always passes a null parent with false,
    // so it never reaches addView.
    View root = inflater.inflate(R.layout.listen_translate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenTranslateActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // rl_listen_translate is checked first, so a layout lacking both rl_listen_translate and
    // tv_title reports only rl_listen_translate. tv_title is reported on a later bind, once
    // rl_listen_translate is present.
    missingId: {
      id = R.id.rl_listen_translate;
      RelativeLayout rlListenTranslate = ViewBindings.findChildViewById(rootView, id);
      if (rlListenTranslate == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_chinese_txt;
      TextView tvChineseTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseTxt == null) {
        break missingId;
      }

      id = R.id.tv_english_txt;
      UnderLineTextView tvEnglishTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishTxt == null) {
        break missingId;
      }

      id = R.id.tv_show_translate;
      TextView tvShowTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTranslate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast matches getRoot's return type. A root of any other type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ListenTranslateActivityBinding((LinearLayout) rootView, rlListenTranslate, tvBack,
          tvChineseTxt, tvEnglishTxt, tvShowTranslate, tvTitle);
    }
    // The message carries the full resource name of the id that failed, such as one ending in
    // id/tv_show_translate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
