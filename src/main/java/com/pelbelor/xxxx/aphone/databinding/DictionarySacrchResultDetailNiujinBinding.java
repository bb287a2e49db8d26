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
 * A view binding class for the layout R.layout.dictionary_sacrch_result_detail_niujin.
 */
public final class DictionarySacrchResultDetailNiujinBinding implements ViewBinding {
    /**
     * The root has no id-named field and is exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The binding class field for the R.id.tv_order in the root view.
     */
    @NonNull
    public final TextView tvOrder;

    private DictionarySacrchResultDetailNiujinBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvOrder) {
        this.rootView = rootView;
        this.tvOrder = tvOrder;
    }

    /**
     * Inflates the R.layout.dictionary_sacrch_result_detail_niujin resource into a new view
     * hierarchy.
     *
     * @param inflater the inflater used to inflate the layout
     * @return an instance of DictionarySacrchResultDetailNiujinBinding for the inflated views.
     */
    @NonNull
    public static DictionarySacrchResultDetailNiujinBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout parameters
        // until it is added.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the R.layout.dictionary_sacrch_result_detail_niujin resource into a new view
     * hierarchy.
     *
     * @param inflater       the inflater used to inflate the layout
     * @param parent         optional view to be the parent of the inflated hierarchy
     * @param attachToParent whether to add the inflated views to the parent
     * @return an instance of DictionarySacrchResultDetailNiujinBinding for the inflated views.
     */
    @NonNull
    public static DictionarySacrchResultDetailNiujinBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.dictionary_sacrch_result_detail_niujin;
        // Inflation never attaches the view. The addView below does, and only when asked.
        View rootView = inflater.inflate(id, parent, false);
        // Needs a non-null parent when true, otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the provided root view to a new view binding instance. The view must have the
     * following id: R.id.tv_order.
     *
     * @param rootView root view of the inflated layout
     * @return New binding instance of the provided views
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static DictionarySacrchResultDetailNiujinBinding bind(@NonNull View rootView) {
        // Kept so the exception names the id that was not found.
        int id;
        missingId:
        {
            id = R.id.tv_order;
            // The result is cast to TextView on assignment. A view with this id of another class
            // throws ClassCastException.
            TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after tv_order
            // is found.
            return new DictionarySacrchResultDetailNiujinBinding((RelativeLayout) rootView, tvOrder);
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
