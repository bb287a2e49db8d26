package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;

/**
 * A view binding class for the layout R.layout.dictionary_idiom_category_idiom_item_char.
 */
public final class DictionaryIdiomCategoryIdiomItemCharBinding implements ViewBinding {
    /**
     * The stored root is the same object as rlChar.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The binding class field for the R.id.bottom_line in the root view.
     */
    @NonNull
    public final View bottomLine;

    /**
     * The binding class field for the R.id.right_line in the root view.
     */
    @NonNull
    public final View rightLine;

    /**
     * The binding class field for the R.id.rl_char root view.
     */
    @NonNull
    public final RelativeLayout rlChar;

    /**
     * The binding class field for the R.id.tv_char in the root view.
     */
    @NonNull
    public final ChineseFontTextView tvChar;

    private DictionaryIdiomCategoryIdiomItemCharBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomLine, @NonNull View rightLine, @NonNull RelativeLayout rlChar,
            @NonNull ChineseFontTextView tvChar) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.rightLine = rightLine;
        this.rlChar = rlChar;
        this.tvChar = tvChar;
    }

    /**
     * Inflates the R.layout.dictionary_idiom_category_idiom_item_char resource into a new view
     * hierarchy.
     *
     * @param inflater the inflater used to inflate the layout
     * @return an instance of DictionaryIdiomCategoryIdiomItemCharBinding for the inflated views.
     */
    @NonNull
    public static DictionaryIdiomCategoryIdiomItemCharBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied; the caller sets layout
        // parameters when adding the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the R.layout.dictionary_idiom_category_idiom_item_char resource into a new view
     * hierarchy.
     *
     * @param inflater       the inflater used to inflate the layout
     * @param parent         optional view to be the parent of the inflated hierarchy
     * @param attachToParent whether to add the inflated views to the parent
     * @return an instance of DictionaryIdiomCategoryIdiomItemCharBinding for the inflated views.
     */
    @NonNull
    public static DictionaryIdiomCategoryIdiomItemCharBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.dictionary_idiom_category_idiom_item_char;
        // The parent only shapes the root's layout parameters. The addView below does the
        // attaching, so the view is added at most once.
        View rootView = inflater.inflate(id, parent, false);
        // When true, parent must be non-null or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the provided root view to a new view binding instance. The view must have the
     * following ids: R.id.bottom_line, R.id.right_line, R.id.tv_char.
     *
     * @param rootView root view of the inflated layout
     * @return New binding instance of the provided views
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static DictionaryIdiomCategoryIdiomItemCharBinding bind(@NonNull View rootView) {
        // Records the id of each lookup in turn, so the exception names the first missing one.
        int id;
        missingId:
        {
            // Lookups run in field order: bottom_line, then right_line, then tv_char.
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.right_line;
            View rightLine = ViewBindings.findChildViewById(rootView, id);
            if (rightLine == null) {
                break missingId;
            }

            // The root cast comes after the two line lookups. A root that is not a RelativeLayout
            // throws ClassCastException only once both lines are found; if either is missing, the
            // NullPointerException for that id is thrown first.
            RelativeLayout rlChar = (RelativeLayout) rootView;
            id = R.id.tv_char;
            // The result is cast to ChineseFontTextView on assignment. A view with this id of
            // another class throws ClassCastException.
            ChineseFontTextView tvChar = ViewBindings.findChildViewById(rootView, id);
            if (tvChar == null) {
                break missingId;
            }

            return new DictionaryIdiomCategoryIdiomItemCharBinding((RelativeLayout) rootView, bottomLine,
                    rightLine, rlChar, tvChar);
        }
        // Reached only by a break, so id is the first view that was not found.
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
