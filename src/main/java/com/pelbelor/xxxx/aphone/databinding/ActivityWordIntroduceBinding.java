/*
 * Declares the typed view fields for the activity_word_introduce layout in a binding that takes
 * part in the data binding library's dirty-flag and rebind cycle through ViewDataBinding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and every bind
 * overload ends in the library's static bind with the same id. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The class is abstract, and the subclass
 * that maps the views into the constructor is ActivityWordIntroduceBindingImpl.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class ActivityWordIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBig;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivBigBg;

  @NonNull
  public final LinearLayout rlExampleSentence;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvExampleSentence;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvGotoReview;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNextWord;

  @NonNull
  public final TextView tvRestudy;

  @NonNull
  public final TextView tvStudyDone;

  @NonNull
  public final TextView tvStudyNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views the subclass has already located. _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and the subclass passes 0.
   */
  protected ActivityWordIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivBack, ImageView ivBig, View ivBigBg,
      LinearLayout rlExampleSentence, RelativeLayout rlTitle, RecyclerView rvExampleSentence,
      TextView tvDone, TextView tvGotoReview, TextView tvNext, TextView tvNextWord,
      TextView tvRestudy, TextView tvStudyDone, TextView tvStudyNext, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivBig = ivBig;
    this.ivBigBg = ivBigBg;
    this.rlExampleSentence = rlExampleSentence;
    this.rlTitle = rlTitle;
    this.rvExampleSentence = rvExampleSentence;
    this.tvDone = tvDone;
    this.tvGotoReview = tvGotoReview;
    this.tvNext = tvNext;
    this.tvNextWord = tvNextWord;
    this.tvRestudy = tvRestudy;
    this.tvStudyDone = tvStudyDone;
    this.tvStudyNext = tvStudyNext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityWordIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWordIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attach is left to inflateInternal, and root must be non-null when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast relies on the library returning a binding of this class for this layout id.
    return (ActivityWordIntroduceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_word_introduce, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityWordIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id here must match the one used in bind below, or inflate and bind would build
    // different bindings.
    return (ActivityWordIntroduceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_word_introduce, root, attachToRoot, bindingComponent);
  }

  public static ActivityWordIntroduceBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordIntroduceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls ViewDataBinding's static bind with this layout's id, and casts the result on the same
    // assumption as the inflate overloads.
    return (ActivityWordIntroduceBinding)bind(bindingComponent, view, com.pelbelor.xxxx.aphone.R.layout.activity_word_introduce);
  }
}
