package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * A view binding class for the layout R.layout.dictionary_recommend_item.
 */
public final class DictionaryRecommendItemBinding implements ViewBinding {
    /**
     * The root has no id-named field; getRoot is the only way to reach it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The binding class field for the R.id.tv_title in the root view.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * The binding class field for the R.id.view_line in the root view.
     */
    @NonNull
    public final View viewLine;

    private DictionaryRecommendItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    /**
     * Inflates the R.layout.dictionary_recommend_item resource into a new view hierarchy.
     *
     * @param inflater the inflater used to inflate the layout
     * @return an instance of DictionaryRecommendItemBinding for the inflated views.
     */
    @NonNull
    public static DictionaryRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout parameters until the
        // view is added.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the R.layout.dictionary_recommend_item resource into a new view hierarchy.
     *
     * @param inflater       the inflater used to inflate the layout
     * @param parent         optional view to be the parent of the inflated hierarchy
     * @param attachToParent whether to add the inflated views to the parent
     * @return an instance of DictionaryRecommendItemBinding for the inflated views.
     */
    @NonNull
    public static DictionaryRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.dictionary_recommend_item;
        // The parent is used only for layout parameters. Attaching happens in the explicit
        // addView, never during inflation.
        View rootView = inflater.inflate(id, parent, false);
        // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the provided root view to a new view binding instance. The view must have the
     * following ids: R.id.tv_title, R.id.view_line.
     *
     * @param rootView root view of the inflated layout
     * @return New binding instance of the provided views
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static DictionaryRecommendItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the message can name the missing view.
        int id;
        missingId:
        {
            // tv_title is checked before view_line. If both are missing, only tv_title is
            // reported.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The FrameLayout cast runs after both lookups succeed. A different root type throws
            // ClassCastException here.
            return new DictionaryRecommendItemBinding((FrameLayout) rootView, tvTitle, viewLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                .getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
