/*
 * Typed handle for the activity_review_word layout, exposing a RelativeLayout, an ImageView, a
 * platform TextView and a ViewPager as final fields that a subclass constructor supplies. The bind
 * and inflate overloads without a component argument forward DataBindingUtil's default component
 * to the deprecated overloads. Those call ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_review_word and cast the result. The cast succeeds only if the binding created
 * for that layout is a subclass of this type.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;

public abstract class ActivityReviewWordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vpReviewWord;

    /**
     * The argument order is ivBack, rlTitle, tvTitle, vpReviewWord, and subclasses pass their
     * views in exactly that order.
     */
    protected ActivityReviewWordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RelativeLayout rlTitle, TextView tvTitle, ViewPager vpReviewWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
        this.vpReviewWord = vpReviewWord;
    }

    public static ActivityReviewWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReviewWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReviewWordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReviewWordBinding)ViewDataBinding.bind(component, view, R.layout.activity_review_word);
    }

    @Deprecated
    @NonNull
    public static ActivityReviewWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityReviewWordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_word, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReviewWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReviewWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the tree with no parent, so the root is not attached anywhere and its layout
        // parameters are not resolved against a container.
        return (ActivityReviewWordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_review_word, null, false, component);
    }
}
