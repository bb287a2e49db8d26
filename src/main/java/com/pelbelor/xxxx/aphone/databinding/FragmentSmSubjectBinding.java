/*
 * Holds typed references to the views of the fragment_sm_subject layout so callers can reach them
 * without findViewById. The static inflate overloads create a new view tree from that layout, and
 * the bind overloads wrap a view tree that was already inflated from it. The overloads without a
 * component argument add DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one explicitly. Those overloads end in ViewDataBinding helpers keyed by
 * R.layout.fragment_sm_subject. The concrete object returned is a subclass such as
 * FragmentSmSubjectBindingImpl, which fills the fields below.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

/**
 * Binding for R.layout.fragment_sm_subject, without variables; the views with ids are its fields.
 */
public abstract class FragmentSmSubjectBinding extends ViewDataBinding {
  /**
   * Fields are final and set only by the constructor, in the same order as its parameters, so they
   * refer to the same views for the binding's whole life.
   */
  @NonNull
  public final ConstraintLayout clSync;

  @NonNull
  public final FrameLayout flBook;

  @NonNull
  public final FrameLayout flLoad;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBookBg;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivLeftHook;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final ImageView ivRightHook;

  @NonNull
  public final LinearLayout llBookCover;

  @NonNull
  public final LinearLayout llErrorLoad;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView rvSync;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvErrorLoad;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOtherGrade;

  @NonNull
  public final TextView tvPart;

  @NonNull
  public final TextView tvSwitchBook;

  @NonNull
  public final TextView tvUnit;

  /**
   * _localFieldCount sizes the base class's table of observed fields; FragmentSmSubjectBindingImpl
   * passes 0 because nothing is observed. The 23 view arguments must come in declaration order,
   * which matches slots 1 to 23 of that subclass's bindings array.
   */
  protected FragmentSmSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSync,
      FrameLayout flBook,
      FrameLayout flLoad,
      ImageView ivBg,
      ImageView ivBookBg,
      ImageView ivBookImg,
      ImageView ivLast,
      ImageView ivLeftHook,
      ImageView ivNext,
      ImageView ivNodata,
      ImageView ivRightHook,
      LinearLayout llBookCover,
      LinearLayout llErrorLoad,
      ProgressBar pbLoad,
      RecyclerView rvSync,
      TextView tvEmpty,
      TextView tvErrorLoad,
      TextView tvGrade,
      TextView tvNo,
      TextView tvOtherGrade,
      TextView tvPart,
      TextView tvSwitchBook,
      TextView tvUnit) {
    // The base class must record the component, root and field count first; the view assignments
    // below depend on nothing from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSync = clSync;
    this.flBook = flBook;
    this.flLoad = flLoad;
    this.ivBg = ivBg;
    this.ivBookBg = ivBookBg;
    this.ivBookImg = ivBookImg;
    this.ivLast = ivLast;
    this.ivLeftHook = ivLeftHook;
    this.ivNext = ivNext;
    this.ivNodata = ivNodata;
    this.ivRightHook = ivRightHook;
    this.llBookCover = llBookCover;
    this.llErrorLoad = llErrorLoad;
    this.pbLoad = pbLoad;
    this.rvSync = rvSync;
    this.tvEmpty = tvEmpty;
    this.tvErrorLoad = tvErrorLoad;
    this.tvGrade = tvGrade;
    this.tvNo = tvNo;
    this.tvOtherGrade = tvOtherGrade;
    this.tvPart = tvPart;
    this.tvSwitchBook = tvSwitchBook;
    this.tvUnit = tvUnit;
  }

  /**
   * Uses the component last installed through DataBindingUtil.setDefaultComponent, which may be
   * null. With a non-null root and attachToRoot false, the root only supplies layout parameters
   * for the new view.
   */
  @NonNull
  public static FragmentSmSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_sm_subject through DataBindingUtil and returns the
   * binding created for that tree, typed as this class.
   */
  @Deprecated
  @NonNull
  public static FragmentSmSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmSubjectBinding>inflateInternal(inflater, R.layout.fragment_sm_subject, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root gets no layout parameters from a container; the
   * caller must attach it, for example by returning it from a fragment's view creation.
   */
  @NonNull
  public static FragmentSmSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentSmSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmSubjectBinding>inflateInternal(inflater, R.layout.fragment_sm_subject, null, false, component);
  }

  /**
   * Meant for a view tree that already exists, such as one a fragment inflated itself. The default
   * component is passed on.
   */
  public static FragmentSmSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands this layout id and the view to ViewDataBinding.bind and narrows the result with a cast,
   * so it expects the root view of fragment_sm_subject.
   */
  @Deprecated
  public static FragmentSmSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSmSubjectBinding)bind(component, view, R.layout.fragment_sm_subject);
  }
}
