/*
 * Declares typed, non-null view references for the note_create_activity layout and the static
 * entry points that produce them. The inflate overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads follow the same pattern
 * through ViewDataBinding.bind. The subclass that is instantiated passes each view to the
 * protected constructor, which only stores them, so every field is set once and never reassigned.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.util.Editor;
import com.pelbelor.xxxx.aphone.ui.seekbar.SignSeekBar;

/**
 * Abstract so that callers depend only on the field set declared here, while the subclass decides
 * how each view is found in the inflated hierarchy.
 */
public abstract class NoteCreateActivityBinding extends ViewDataBinding {

  /**
   * Each field below is final and non-null, so the subclass must supply a view for every one, in
   * the same order as the constructor's parameters.
   */
  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final FrameLayout flEditLayout;

  @NonNull
  public final AppCompatImageView ivAlign;

  @NonNull
  public final AppCompatImageView ivAlignCenter;

  @NonNull
  public final AppCompatImageView ivAlignLeft;

  @NonNull
  public final AppCompatImageView ivAlignRight;

  @NonNull
  public final AppCompatImageView ivBold;

  @NonNull
  public final AppCompatImageView ivDeleteline;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ImageView ivExpClose;

  @NonNull
  public final AppCompatImageView ivIndentLeft;

  @NonNull
  public final AppCompatImageView ivIndentRight;

  @NonNull
  public final AppCompatImageView ivItalics;

  @NonNull
  public final AppCompatImageView ivPrint;

  @NonNull
  public final AppCompatImageView ivRedo;

  @NonNull
  public final AppCompatImageView ivSize;

  @NonNull
  public final AppCompatImageView ivUnderline;

  @NonNull
  public final AppCompatImageView ivUndo;

  @NonNull
  public final LinearLayout llAlignLayout;

  @NonNull
  public final LinearLayout llSizeLayout;

  @NonNull
  public final LinearLayout llTopStateEdit;

  @NonNull
  public final LinearLayout llTopStatePreview;

  /**
   * Typed to the project's Editor class, so the layout's rich_editor view must be that class or
   * the subclass's cast throws ClassCastException.
   */
  @NonNull
  public final Editor richEditor;

  @NonNull
  public final SignSeekBar sizeSeekBar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final AppCompatTextView tvContentCourse;

  @NonNull
  public final AppCompatTextView tvContentCoursePreview;

  /**
   * Despite the tv prefix this holds an AppCompatImageView, so TextView methods are not available
   * on it.
   */
  @NonNull
  public final AppCompatImageView tvFinish;

  /**
   * Eleven row-spacing text views follow, named by the numbers 10 to 60 in steps of 5; each is a
   * separate field, so code that picks one by its number must map that number to a field itself.
   */
  @NonNull
  public final AppCompatTextView tvRowSpace10;

  @NonNull
  public final AppCompatTextView tvRowSpace15;

  @NonNull
  public final AppCompatTextView tvRowSpace20;

  @NonNull
  public final AppCompatTextView tvRowSpace25;

  @NonNull
  public final AppCompatTextView tvRowSpace30;

  @NonNull
  public final AppCompatTextView tvRowSpace35;

  @NonNull
  public final AppCompatTextView tvRowSpace40;

  @NonNull
  public final AppCompatTextView tvRowSpace45;

  @NonNull
  public final AppCompatTextView tvRowSpace50;

  @NonNull
  public final AppCompatTextView tvRowSpace55;

  @NonNull
  public final AppCompatTextView tvRowSpace60;

  @NonNull
  public final View vLine;

  /**
   * Passes the binding component, the inflated root and the count of observed local fields to the
   * superclass, then takes one argument per field in declaration order. Many arguments share the
   * AppCompatImageView type, so reordering them without changing the subclass call would silently
   * store views in the wrong fields.
   */
  protected NoteCreateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etTitle, FrameLayout flEditLayout, AppCompatImageView ivAlign,
      AppCompatImageView ivAlignCenter, AppCompatImageView ivAlignLeft,
      AppCompatImageView ivAlignRight, AppCompatImageView ivBold, AppCompatImageView ivDeleteline,
      AppCompatImageView ivEdit, ImageView ivExpClose, AppCompatImageView ivIndentLeft,
      AppCompatImageView ivIndentRight, AppCompatImageView ivItalics, AppCompatImageView ivPrint,
      AppCompatImageView ivRedo, AppCompatImageView ivSize, AppCompatImageView ivUnderline,
      AppCompatImageView ivUndo, LinearLayout llAlignLayout, LinearLayout llSizeLayout,
      LinearLayout llTopStateEdit, LinearLayout llTopStatePreview, Editor richEditor,
      SignSeekBar sizeSeekBar, TextView tvBack, AppCompatTextView tvContentCourse,
      AppCompatTextView tvContentCoursePreview, AppCompatImageView tvFinish,
      AppCompatTextView tvRowSpace10, AppCompatTextView tvRowSpace15,
      AppCompatTextView tvRowSpace20, AppCompatTextView tvRowSpace25,
      AppCompatTextView tvRowSpace30, AppCompatTextView tvRowSpace35,
      AppCompatTextView tvRowSpace40, AppCompatTextView tvRowSpace45,
      AppCompatTextView tvRowSpace50, AppCompatTextView tvRowSpace55,
      AppCompatTextView tvRowSpace60, View vLine) {
    // The superclass must be initialised first; the assignments after it only copy references and
    // do no lookups.
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.flEditLayout = flEditLayout;
    this.ivAlign = ivAlign;
    this.ivAlignCenter = ivAlignCenter;
    this.ivAlignLeft = ivAlignLeft;
    this.ivAlignRight = ivAlignRight;
    this.ivBold = ivBold;
    this.ivDeleteline = ivDeleteline;
    this.ivEdit = ivEdit;
    this.ivExpClose = ivExpClose;
    this.ivIndentLeft = ivIndentLeft;
    this.ivIndentRight = ivIndentRight;
    this.ivItalics = ivItalics;
    this.ivPrint = ivPrint;
    this.ivRedo = ivRedo;
    this.ivSize = ivSize;
    this.ivUnderline = ivUnderline;
    this.ivUndo = ivUndo;
    this.llAlignLayout = llAlignLayout;
    this.llSizeLayout = llSizeLayout;
    this.llTopStateEdit = llTopStateEdit;
    this.llTopStatePreview = llTopStatePreview;
    this.richEditor = richEditor;
    this.sizeSeekBar = sizeSeekBar;
    this.tvBack = tvBack;
    this.tvContentCourse = tvContentCourse;
    this.tvContentCoursePreview = tvContentCoursePreview;
    this.tvFinish = tvFinish;
    this.tvRowSpace10 = tvRowSpace10;
    this.tvRowSpace15 = tvRowSpace15;
    this.tvRowSpace20 = tvRowSpace20;
    this.tvRowSpace25 = tvRowSpace25;
    this.tvRowSpace30 = tvRowSpace30;
    this.tvRowSpace35 = tvRowSpace35;
    this.tvRowSpace40 = tvRowSpace40;
    this.tvRowSpace45 = tvRowSpace45;
    this.tvRowSpace50 = tvRowSpace50;
    this.tvRowSpace55 = tvRowSpace55;
    this.tvRowSpace60 = tvRowSpace60;
    this.vLine = vLine;
  }

  @NonNull
  public static NoteCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload, so both paths end
    // in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoteCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent to pass, so the two-argument overload inflates with a null root and
    // attachToRoot false; the caller must place the returned root into a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.note_create_activity; the type argument only fixes the return type, so
    // this layout id and the subclass's id table must describe the same layout.
    return ViewDataBinding.<NoteCreateActivityBinding>inflateInternal(inflater, R.layout.note_create_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NoteCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoteCreateActivityBinding>inflateInternal(inflater, R.layout.note_create_activity, null, false, component);
  }

  public static NoteCreateActivityBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteCreateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (NoteCreateActivityBinding)bind(component, view, R.layout.note_create_activity);
  }
}
