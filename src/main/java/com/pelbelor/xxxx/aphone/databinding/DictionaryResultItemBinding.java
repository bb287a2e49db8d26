package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * A view binding class for the layout R.layout.dictionary_result_item.
 */
public final class DictionaryResultItemBinding implements ViewBinding {
    /**
     * The root is reachable only through getRoot; no field names it by id.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The binding class field for the R.id.iv_content in the root view.
     */
    @NonNull
    public final ImageView ivContent;

    /**
     * The binding class field for the R.id.tv_content in the root view.
     */
    @NonNull
    public final TextView tvContent;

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

    private DictionaryResultItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivContent,
            @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    /**
     * Inflates the R.layout.dictionary_result_item resource into a new view hierarchy.
     *
     * @param inflater the inflater used to inflate the layout
     * @return an instance of DictionaryResultItemBinding for the inflated views.
     */
    @NonNull
    public static DictionaryResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent-built layout parameters until a caller adds
        // it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the R.layout.dictionary_result_item resource into a new view hierarchy.
     *
     * @param inflater       the inflater used to inflate the layout
     * @param parent         optional view to be the parent of the inflated hierarchy
     * @param attachToParent whether to add the inflated views to the parent
     * @return an instance of DictionaryResultItemBinding for the inflated views.
     */
    @NonNull
    public static DictionaryResultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.dictionary_result_item;
        // The parent only shapes the root's layout parameters. The addView below does the
        // attaching, so the view is never added twice.
        View rootView = inflater.inflate(id, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the provided root view to a new view binding instance. The view must have the
     * following ids: R.id.iv_content, R.id.tv_content, R.id.tv_title, R.id.view_line.
     *
     * @param rootView root view of the inflated layout
     * @return New binding instance of the provided views
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static DictionaryResultItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the exception names the first required view that was
        // absent.
        int id;
        missingId:
        {
            // The four lookups run in field order and stop at the first null. If several ids are
            // missing, only the earliest is reported.
            id = R.id.iv_content;
            // The result is cast to ImageView on assignment. A view with this id of another class
            // throws ClassCastException rather than taking the null branch.
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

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

            // The FrameLayout cast is reached only after all four children are found. A root of
            // another type throws ClassCastException here.
            return new DictionaryResultItemBinding((FrameLayout) rootView, ivContent, tvContent,
                    tvTitle, viewLine);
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
