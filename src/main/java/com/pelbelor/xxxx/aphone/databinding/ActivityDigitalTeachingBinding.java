/*
 * Exposes the views of the activity_digital_teaching layout and two bindable variables: the
 * BookInfo shown and a DigitalTeachingActivity. The setters are abstract, so a concrete subclass
 * stores the values in mBook and mAct and decides what to rebind; the getters only return those
 * fields. The inflate and bind overloads follow the same pattern as the assistant binding in this
 * document: those without a component pass DataBindingUtil.getDefaultComponent() to deprecated
 * overloads that hand R.layout.activity_digital_teaching to ViewDataBinding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.teach.DigitalTeachingActivity;
import com.pelbelor.xxxx.aphone.common.entity.teach.BookInfo;
import com.pelbelor.xxxx.aphone.ui.LoadingLayout;

public abstract class ActivityDigitalTeachingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btn;

  @NonNull
  public final RoundedImageView coverImg;

  @NonNull
  public final FrameLayout coverImgLayout;

  /**
   * A project view class held as a plain view, not a nested binding, unlike loadingView in the
   * assistant layout.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView platTvRight;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvStudyCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewBookHeader;

  @NonNull
  public final TextView viewContinueLearn;

  @Bindable
  protected BookInfo mBook;

  @Bindable
  protected DigitalTeachingActivity mAct;

  /**
   * The variables are not constructor parameters, so mBook and mAct stay null until their setters
   * run.
   */
  protected ActivityDigitalTeachingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btn, RoundedImageView coverImg, FrameLayout coverImgLayout,
      LoadingLayout loadingLayout, TextView name, TextView platTvRight, RecyclerView rvContent,
      CommonTabLayout tabLayout, TextView tvStudyCount, TextView tvTitle,
      RelativeLayout viewBookHeader, TextView viewContinueLearn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.coverImg = coverImg;
    this.coverImgLayout = coverImgLayout;
    this.loadingLayout = loadingLayout;
    this.name = name;
    this.platTvRight = platTvRight;
    this.rvContent = rvContent;
    this.tabLayout = tabLayout;
    this.tvStudyCount = tvStudyCount;
    this.tvTitle = tvTitle;
    this.viewBookHeader = viewBookHeader;
    this.viewContinueLearn = viewContinueLearn;
  }

  /**
   * Abstract: the concrete subclass decides how the value is stored and which views refresh; null
   * is accepted, per the annotation.
   */
  public abstract void setBook(@Nullable BookInfo book);

  @Nullable
  public BookInfo getBook() {
    return mBook;
  }

  /**
   * Abstract like setBook; the subclass is responsible for writing mAct.
   */
  public abstract void setAct(@Nullable DigitalTeachingActivity act);

  @Nullable
  public DigitalTeachingActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityDigitalTeachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalTeachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id; root and attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<ActivityDigitalTeachingBinding>inflateInternal(inflater, R.layout.activity_digital_teaching, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDigitalTeachingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalTeachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDigitalTeachingBinding>inflateInternal(inflater, R.layout.activity_digital_teaching, null, false, component);
  }

  public static ActivityDigitalTeachingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigitalTeachingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id fixes which binding class is returned.
    return (ActivityDigitalTeachingBinding)bind(component, view, R.layout.activity_digital_teaching);
  }
}
