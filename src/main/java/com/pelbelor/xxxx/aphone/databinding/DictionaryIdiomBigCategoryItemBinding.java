package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * A view binding class for the layout R.layout.dictionary_idiom_big_category_item.
 */
public final class DictionaryIdiomBigCategoryItemBinding implements ViewBinding {
    /**
     * The root doubles as llCategoryItem, so both fields refer to one LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding class field for the R.id.ll_category_item root view.
     */
    @NonNull
    public final LinearLayout llCategoryItem;

    /**
     * The binding class field for the R.id.tv_category in the root view.
     */
    @NonNull
    public final AppCompatTextView tvCategory;

    /**
     * The binding class field for the R.id.v_point in the root view.
     */
    @NonNull
    public final View vPoint;

    private DictionaryIdiomBigCategoryItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCategoryItem, @NonNull AppCompatTextView tvCategory,
            @NonNull View vPoint) {
        this.rootView = rootView;
        this.llCategoryItem = llCategoryItem;
        this.tvCategory = tvCategory;
        this.vPoint = vPoint;
    }

    /**
     * Inflates the R.layout.dictionary_idiom_big_category_item resource into a new view hierarchy.
     *
     * @param inflater the inflater used to inflate the layout
     * @return an instance of DictionaryIdiomBigCategoryItemBinding for the inflated views.
     */
    @NonNull
    public static DictionaryIdiomBigCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no parent-specific layout parameters; they are set when
        // the caller adds the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the R.layout.dictionary_idiom_big_category_item resource into a new view hierarchy.
     *
     * @param inflater       the inflater used to inflate the layout
     * @param parent         optional view to be the parent of the inflated hierarchy
     * @param attachToParent whether to add the inflated views to the parent
     * @return an instance of DictionaryIdiomBigCategoryItemBinding for the inflated views.
     */
    @NonNull
    public static DictionaryIdiomBigCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.dictionary_idiom_big_category_item;
        // The parent only shapes the root's layout parameters here. Attaching is left to addView
        // below, which avoids adding the view twice.
        View rootView = inflater.inflate(id, parent, false);
        // Needs a non-null parent when true, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the provided root view to a new view binding instance. The view must have the
     * following ids: R.id.tv_category, R.id.v_point.
     *
     * @param rootView root view of the inflated layout
     * @return New binding instance of the provided views
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static DictionaryIdiomBigCategoryItemBinding bind(@NonNull View rootView) {
        // Last id tried, so the exception can name the missing view.
        int id;
        missingId:
        {
            // The root is cast up front, so a root of another type fails with ClassCastException
            // before any child lookup.
            LinearLayout llCategoryItem = (LinearLayout) rootView;
            id = R.id.tv_category;
            // The found view is cast to AppCompatTextView on assignment. A view with this id of a
            // different class throws ClassCastException, not the null branch.
            AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.v_point;
            View vPoint = ViewBindings.findChildViewById(rootView, id);
            if (vPoint == null) {
                break missingId;
            }

            return new DictionaryIdiomBigCategoryItemBinding((LinearLayout) rootView, llCategoryItem,
                    tvCategory, vPoint);
        }
        // Only reached by a break after a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                .getResources()
                .getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
