package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flexiblecalendar.view.NoScollerGridView;
import com.pelbelor.xxxx.aphone.R;

/**
 * A view binding class for the layout R.layout.dictionary_idiom_category_idiom_item.
 */
public final class DictionaryIdiomCategoryIdiomItemBinding implements ViewBinding {
    /**
     * The root has no id-named field; it is exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The binding class field for the R.id.gv_idiom_item in the root view.
     */
    @NonNull
    public final NoScollerGridView gvIdiomItem;

    private DictionaryIdiomCategoryIdiomItemBinding(@NonNull RelativeLayout rootView,
            @NonNull NoScollerGridView gvIdiomItem) {
        this.rootView = rootView;
        this.gvIdiomItem = gvIdiomItem;
    }

    /**
     * Inflates the R.layout.dictionary_idiom_category_idiom_item resource into a new view hierarchy.
     *
     * @param inflater the inflater used to inflate the layout
     * @return an instance of DictionaryIdiomCategoryIdiomItemBinding for the inflated views.
     */
    @NonNull
    public static DictionaryIdiomCategoryIdiomItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent-built layout parameters until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the R.layout.dictionary_idiom_category_idiom_item resource into a new view hierarchy.
     *
     * @param inflater       the inflater used to inflate the layout
     * @param parent         optional view to be the parent of the inflated hierarchy
     * @param attachToParent whether to add the inflated views to the parent
     * @return an instance of DictionaryIdiomCategoryIdiomItemBinding for the inflated views.
     */
    @NonNull
    public static DictionaryIdiomCategoryIdiomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.dictionary_idiom_category_idiom_item;
        // Attaching is never done by inflation; the addView below adds the view only when
        // requested.
        View rootView = inflater.inflate(id, parent, false);
        // A true flag with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the provided root view to a new view binding instance. The view must have the
     * following id: R.id.gv_idiom_item.
     *
     * @param rootView root view of the inflated layout
     * @return New binding instance of the provided views
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static DictionaryIdiomCategoryIdiomItemBinding bind(@NonNull View rootView) {
        // Kept so the exception message names the id that was not found.
        int id;
        missingId:
        {
            id = R.id.gv_idiom_item;
            // The result is cast to NoScollerGridView on assignment. A view with this id of
            // another class throws ClassCastException.
            NoScollerGridView gvIdiomItem = ViewBindings.findChildViewById(rootView, id);
            if (gvIdiomItem == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after the lookup
            // succeeds.
            return new DictionaryIdiomCategoryIdiomItemBinding((RelativeLayout) rootView, gvIdiomItem);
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
