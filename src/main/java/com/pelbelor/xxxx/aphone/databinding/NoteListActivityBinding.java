/*
 * Holds non-null references to the views of note_list_activity: the app bar, title and back texts,
 * a search field, an add button, the list RecyclerView and a nested binding for an included
 * loading layout. The constructor only stores what the subclass passes. The static inflate and
 * bind overloads route through DataBindingUtil's default component to ViewDataBinding with
 * R.layout.note_list_activity.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;

public abstract class NoteListActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final AppCompatImageView ivNoteAdd;

  /**
   * Typed as IncludeLoadingBinding rather than as a view, so the included loading layout's own
   * views are reached through this nested binding.
   */
  @NonNull
  public final IncludeLoadingBinding layoutIncludeLoading;

  /**
   * Typed to the project's ClearEditText class, so the layout's view for this field must be that
   * class or the subclass's cast fails.
   */
  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments after the local field count follow the field order above, and the subclass must
   * pass them in that order.
   */
  protected NoteListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView detailRecyclerView, AppCompatImageView ivNoteAdd,
      IncludeLoadingBinding layoutIncludeLoading, ClearEditText searchEdit, TextView tvBack,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.detailRecyclerView = detailRecyclerView;
    this.ivNoteAdd = ivNoteAdd;
    this.layoutIncludeLoading = layoutIncludeLoading;
    this.searchEdit = searchEdit;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static NoteListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoteListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoteListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoteListActivityBinding>inflateInternal(inflater, R.layout.note_list_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NoteListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoteListActivityBinding>inflateInternal(inflater, R.layout.note_list_activity, null, false, component);
  }

  public static NoteListActivityBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoteListActivityBinding)bind(component, view, R.layout.note_list_activity);
  }
}
