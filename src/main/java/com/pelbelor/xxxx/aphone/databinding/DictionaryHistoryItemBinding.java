package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * A view binding class for the layout R.layout.dictionary_history_item.
 */
public final class DictionaryHistoryItemBinding implements ViewBinding {
    /**
     * No field refers to the root by id, so it is reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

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

    private DictionaryHistoryItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    /**
     * Inflates the R.layout.dictionary_history_item resource into a new view hierarchy.
     *
     * @param inflater the inflater used to inflate the layout
     * @return an instance of DictionaryHistoryItemBinding for the inflated views.
     */
    @NonNull
    public static DictionaryHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into layout parameters;
        // whoever adds the view later supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the R.layout.dictionary_history_item resource into a new view hierarchy.
     *
     * @param inflater       the inflater used to inflate the layout
     * @param parent         optional view to be the parent of the inflated hierarchy
     * @param attachToParent whether to add the inflated views to the parent
     * @return an instance of DictionaryHistoryItemBinding for the inflated views.
     */
    @NonNull
    public static DictionaryHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.dictionary_history_item;
        // Inflation never attaches here; the explicit addView below does, and only when asked, so
        // a non-null parent alone does not add the view.
        View rootView = inflater.inflate(id, parent, false);
        // A true flag with a null parent fails with a NullPointerException in addView.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the provided root view to a new view binding instance. The view must have the
     * following ids: R.id.tv_content, R.id.tv_title, R.id.view_line.
     *
     * @param rootView root view of the inflated layout
     * @return New binding instance of the provided views
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static DictionaryHistoryItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the message can name the view that was missing.
        int id;
        missingId:
        {
            // Lookups run in field order. If several ids are missing, only the first is reported.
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

            // The root cast runs only after all three children are found. A root that is not a
            // RelativeLayout throws ClassCastException here.
            return new DictionaryHistoryItemBinding((RelativeLayout) rootView, tvContent, tvTitle,
                    viewLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                .getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
