/*
 * Declares the view fields of the note preview screen layout as a data binding base class, with a
 * concrete subclass supplying the views. Every static inflate and bind method ends in the
 * library's inflateInternal or bind with R.layout.note_preview_activity. They use the default
 * binding component unless one is passed, and the library chooses which instance is returned.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

import editor.richeditor.EditorPreview;

public abstract class NotePreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivPrint;

  @NonNull
  public final EditorPreview richEditor;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContentCourse;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * _localFieldCount goes straight to the base class and must equal the number of observed fields
   * the subclass handles.
   */
  protected NotePreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEdit, AppCompatImageView ivPrint, EditorPreview richEditor,
      TextView tvBack, TextView tvContentCourse, AppCompatTextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivPrint = ivPrint;
    this.richEditor = richEditor;
    this.tvBack = tvBack;
    this.tvContentCourse = tvContentCourse;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static NotePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The forms taking a component are marked deprecated; the shorter forms above call them with
    // the default component.
    return ViewDataBinding.<NotePreviewActivityBinding>inflateInternal(inflater, R.layout.note_preview_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotePreviewActivityBinding>inflateInternal(inflater, R.layout.note_preview_activity, null, false, component);
  }

  public static NotePreviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotePreviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a note_preview_activity layout; the result is cast to this
    // type.
    return (NotePreviewActivityBinding)bind(component, view, R.layout.note_preview_activity);
  }
}
