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
 * A view binding class for the layout R.layout.dictionary_collect_item.
 */
public final class DictionaryCollectItemBinding implements ViewBinding {
    /**
     * The stored root is the same object as rlWord, because the layout's root carries the rl_word
     * id; getRoot returns it for adding the row to a container.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The binding class field for the R.id.rl_word root view.
     */
    @NonNull
    public final RelativeLayout rlWord;

    /**
     * The binding class field for the R.id.tv_mean in the root view.
     */
    @NonNull
    public final TextView tvMean;

    /**
     * The binding class field for the R.id.tv_word in the root view.
     */
    @NonNull
    public final TextView tvWord;

    /**
     * The binding class field for the R.id.view_line in the root view.
     */
    @NonNull
    public final View viewLine;

    private DictionaryCollectItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlWord, @NonNull TextView tvMean, @NonNull TextView tvWord,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.rlWord = rlWord;
        this.tvMean = tvMean;
        this.tvWord = tvWord;
        this.viewLine = viewLine;
    }

    /**
     * Inflates the R.layout.dictionary_collect_item resource into a new view hierarchy.
     *
     * @param inflater the inflater used to inflate the layout
     * @return an instance of DictionaryCollectItemBinding for the inflated views.
     */
    @NonNull
    public static DictionaryCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have no parent to build parameters
        // from, so the caller sets them when adding the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the R.layout.dictionary_collect_item resource into a new view hierarchy.
     *
     * @param inflater       the inflater used to inflate the layout
     * @param parent         optional view to be the parent of the inflated hierarchy
     * @param attachToParent whether to add the inflated views to the parent
     * @return an instance of DictionaryCollectItemBinding for the inflated views.
     */
    @NonNull
    public static DictionaryCollectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.dictionary_collect_item;
        // The parent is passed only so the root gets layout parameters that fit it. Attaching is
        // done by the addView call below, so the view is added at most once.
        View rootView = inflater.inflate(id, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the provided root view to a new view binding instance. The view must have the
     * following ids: R.id.tv_mean, R.id.tv_word, R.id.view_line.
     *
     * @param rootView root view of the inflated layout
     * @return New binding instance of the provided views
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static DictionaryCollectItemBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup, so the exception below names the first required view
        // that was not found.
        int id;
        missingId:
        {
            // The root is cast rather than looked up. A root of another type throws
            // ClassCastException before any child is checked, not the documented
            // NullPointerException.
            RelativeLayout rlWord = (RelativeLayout) rootView;
            id = R.id.tv_mean;
            TextView tvMean = ViewBindings.findChildViewById(rootView, id);
            if (tvMean == null) {
                break missingId;
            }

            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new DictionaryCollectItemBinding((RelativeLayout) rootView, rlWord, tvMean, tvWord,
                    viewLine);
        }
        // Reached only through a break, after a required child lookup returned null.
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
