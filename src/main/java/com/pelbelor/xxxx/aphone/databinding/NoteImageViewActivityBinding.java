/*
 * Exposes the single PhotoView of note_image_view_activity as a non-null field. It offers the same
 * inflate and bind entry points as the other layout bindings: overloads without a component fill
 * in DataBindingUtil's default and forward to overloads that pass
 * R.layout.note_image_view_activity to ViewDataBinding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelbelor.xxxx.aphone.R;

public abstract class NoteImageViewActivityBinding extends ViewDataBinding {

  @NonNull
  public final PhotoView photoView;

  /**
   * The subclass passes the PhotoView found in the inflated tree; it is stored once and never
   * replaced.
   */
  protected NoteImageViewActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static NoteImageViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoteImageViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteImageViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the overload below, the only places where this layout id
    // meets inflation.
    return ViewDataBinding.<NoteImageViewActivityBinding>inflateInternal(inflater, R.layout.note_image_view_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NoteImageViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoteImageViewActivityBinding>inflateInternal(inflater, R.layout.note_image_view_activity, null, false, component);
  }

  public static NoteImageViewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteImageViewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id to this type.
    return (NoteImageViewActivityBinding)bind(component, view, R.layout.note_image_view_activity);
  }
}
