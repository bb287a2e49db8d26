/*
 * Holds typed references to the views of the fragment_review_word layout: three choice panels,
 * pronunciation rows with play icons, a RecyclerView of choices and an indetermination row. The
 * static inflate overloads create a binding from a new inflation of that layout, and the bind
 * overloads create one from a view that is already inflated. Each overload without a component
 * argument fetches the default component from DataBindingUtil and delegates to its deprecated
 * counterpart. A concrete subclass passes in every view through the protected constructor, so the
 * final fields are set once.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

public abstract class FragmentReviewWordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAmAudioPlay;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivEnAudioPlay;

  @NonNull
  public final LinearLayout llAmAudio;

  @NonNull
  public final LinearLayout llEnAudio;

  @NonNull
  public final LinearLayout llIndetermination;

  @NonNull
  public final LinearLayout llListenAndChoose;

  @NonNull
  public final LinearLayout llSeeAndChoose;

  @NonNull
  public final RelativeLayout rlReadAndChoose;

  @NonNull
  public final RecyclerView rvWordChoose;

  @NonNull
  public final TextView tvAmPronunciation;

  @NonNull
  public final TextView tvEnPronunciation;

  @NonNull
  public final TextView tvIndetermination;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordMeaning;

  /**
   * The subclass passes views it has already located in the inflated hierarchy. The base
   * constructor takes the component, the root and the number of observed local fields before the
   * view fields are assigned.
   */
  protected FragmentReviewWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAmAudioPlay, ImageView ivAudioPlay, ImageView ivEnAudioPlay,
      LinearLayout llAmAudio, LinearLayout llEnAudio, LinearLayout llIndetermination,
      LinearLayout llListenAndChoose, LinearLayout llSeeAndChoose,
      RelativeLayout rlReadAndChoose, RecyclerView rvWordChoose, TextView tvAmPronunciation,
      TextView tvEnPronunciation, TextView tvIndetermination, TextView tvWord,
      TextView tvWordMeaning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAmAudioPlay = ivAmAudioPlay;
    this.ivAudioPlay = ivAudioPlay;
    this.ivEnAudioPlay = ivEnAudioPlay;
    this.llAmAudio = llAmAudio;
    this.llEnAudio = llEnAudio;
    this.llIndetermination = llIndetermination;
    this.llListenAndChoose = llListenAndChoose;
    this.llSeeAndChoose = llSeeAndChoose;
    this.rlReadAndChoose = rlReadAndChoose;
    this.rvWordChoose = rvWordChoose;
    this.tvAmPronunciation = tvAmPronunciation;
    this.tvEnPronunciation = tvEnPronunciation;
    this.tvIndetermination = tvIndetermination;
    this.tvWord = tvWord;
    this.tvWordMeaning = tvWordMeaning;
  }

  @NonNull
  public static FragmentReviewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReviewWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or in the next overload. root and attachToRoot pass on to
   * inflateInternal together with R.layout.fragment_review_word.
   */
  @Deprecated
  @NonNull
  public static FragmentReviewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewWordBinding>inflateInternal(inflater, R.layout.fragment_review_word, root, attachToRoot, component);
  }

  /**
   * The parent is null and attachToRoot is false, so the root of the returned binding is not
   * attached to any view group.
   */
  @Deprecated
  @NonNull
  public static FragmentReviewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewWordBinding>inflateInternal(inflater, R.layout.fragment_review_word, null, false, component);
  }

  public static FragmentReviewWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_review_word, because the binding
    // is looked up by that layout id.
    return (FragmentReviewWordBinding)bind(component, view, R.layout.fragment_review_word);
  }
}
