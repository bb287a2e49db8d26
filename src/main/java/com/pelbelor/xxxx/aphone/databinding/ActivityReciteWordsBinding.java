/*
 * Declares the typed handle for the activity_recite_words layout: one final reference to its
 * FrameLayout flContent, filled in by a subclass constructor, plus static factories. Every bind
 * and inflate overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.activity_recite_words. The shorter overloads pass DataBindingUtil's default component
 * into the deprecated ones that take a component. The result is cast to this type, so the concrete
 * binding for that layout must extend it.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

public abstract class ActivityReciteWordsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContent;

    /**
     * Called only by subclasses; _localFieldCount sizes the base class's table of observed fields.
     */
    protected ActivityReciteWordsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
    }

    public static ActivityReciteWordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReciteWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReciteWordsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReciteWordsBinding)ViewDataBinding.bind(component, view, R.layout.activity_recite_words);
    }

    @Deprecated
    @NonNull
    public static ActivityReciteWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityReciteWordsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recite_words, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReciteWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReciteWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and nothing attached, so the root's layout parameters are not
        // resolved against any container.
        return (ActivityReciteWordsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_recite_words, null, false, component);
    }
}
