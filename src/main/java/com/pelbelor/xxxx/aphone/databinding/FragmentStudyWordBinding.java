/*
 * Exposes the views of the layout R.layout.fragment_study_word as typed final fields, and offers
 * static factories that either inflate that layout or bind a view already inflated from it. Every
 * factory ends in ViewDataBinding.bind or inflateInternal with that layout id and casts the result
 * to this abstract type, so the object handed back is a concrete subclass that fills the fields
 * through the protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

public abstract class FragmentStudyWordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAmAudioPlay;

  @NonNull
  public final ImageView ivEnAudioPlay;

  @NonNull
  public final LinearLayout llAmAudio;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llEnAudio;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TextView tvAmPronunciation;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvEnPronunciation;

  @NonNull
  public final TextView tvIndetermination;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvParaphrase;

  @NonNull
  public final TextView tvTimeToast;

  @NonNull
  public final TextView tvUnkonwn;

  @NonNull
  public final TextView tvWord;

  /**
   * Arguments are stored by position into the fields of the same name. A subclass that swaps two
   * arguments of the same type, such as tvCheck and tvKnow, still compiles but wires the wrong
   * views. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentStudyWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAmAudioPlay, ImageView ivEnAudioPlay, LinearLayout llAmAudio,
      LinearLayout llCheck, LinearLayout llEnAudio, LinearLayout llOption,
      TextView tvAmPronunciation, TextView tvCheck, TextView tvEnPronunciation,
      TextView tvIndetermination, TextView tvKnow, TextView tvParaphrase, TextView tvTimeToast,
      TextView tvUnkonwn, TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAmAudioPlay = ivAmAudioPlay;
    this.ivEnAudioPlay = ivEnAudioPlay;
    this.llAmAudio = llAmAudio;
    this.llCheck = llCheck;
    this.llEnAudio = llEnAudio;
    this.llOption = llOption;
    this.tvAmPronunciation = tvAmPronunciation;
    this.tvCheck = tvCheck;
    this.tvEnPronunciation = tvEnPronunciation;
    this.tvIndetermination = tvIndetermination;
    this.tvKnow = tvKnow;
    this.tvParaphrase = tvParaphrase;
    this.tvTimeToast = tvTimeToast;
    this.tvUnkonwn = tvUnkonwn;
    this.tvWord = tvWord;
  }

  /**
   * Wraps a view already inflated from this layout. The cast in the two-argument bind throws
   * ClassCastException if the binding found for the view is of another type.
   */
  public static FragmentStudyWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStudyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyWordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStudyWordBinding)bind(component, view, R.layout.fragment_study_word);
  }

  @Deprecated
  @NonNull
  public static FragmentStudyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentStudyWordBinding)ViewDataBinding.<FragmentStudyWordBinding>inflateInternal(inflater, R.layout.fragment_study_word, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the view comes back detached with no
   * layout params from a parent. The caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentStudyWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentStudyWordBinding)ViewDataBinding.<FragmentStudyWordBinding>inflateInternal(inflater, R.layout.fragment_study_word, null, false, component);
  }
}
