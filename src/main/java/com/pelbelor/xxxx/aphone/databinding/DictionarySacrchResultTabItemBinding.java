package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * A view binding class for the layout R.layout.dictionary_sacrch_result_tab_item.
 */
public final class DictionarySacrchResultTabItemBinding implements ViewBinding {
    /**
     * The root doubles as llTabItem; both fields refer to one LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding class field for the R.id.ll_tab_item root view.
     */
    @NonNull
    public final LinearLayout llTabItem;

    /**
     * The binding class field for the R.id.tv_tab_title in the root view.
     */
    @NonNull
    public final TextView tvTabTitle;

    /**
     * The binding class field for the R.id.v_tab_point in the root view.
     */
    @NonNull
    public final View vTabPoint;

    private DictionarySacrchResultTabItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTabItem, @NonNull TextView tvTabTitle, @NonNull View vTabPoint) {
        this.rootView = rootView;
        this.llTabItem = llTabItem;
        this.tvTabTitle = tvTabTitle;
        this.vTabPoint = vTabPoint;
    }

    /**
     * Inflates the R.layout.dictionary_sacrch_result_tab_item resource into a new view hierarchy.
     *
     * @param inflater the inflater used to inflate the layout
     * @return an instance of DictionarySacrchResultTabItemBinding for the inflated views.
     */
    @NonNull
    public static DictionarySacrchResultTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent-specific layout parameters until it is
        // added.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the R.layout.dictionary_sacrch_result_tab_item resource into a new view hierarchy.
     *
     * @param inflater       the inflater used to inflate the layout
     * @param parent         optional view to be the parent of the inflated hierarchy
     * @param attachToParent whether to add the inflated views to the parent
     * @return an instance of DictionarySacrchResultTabItemBinding for the inflated views.
     */
    @NonNull
    public static DictionarySacrchResultTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int id = R.layout.dictionary_sacrch_result_tab_item;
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
     * following ids: R.id.tv_tab_title, R.id.v_tab_point.
     *
     * @param rootView root view of the inflated layout
     * @return New binding instance of the provided views
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static DictionarySacrchResultTabItemBinding bind(@NonNull View rootView) {
        // The last id tried, so the exception can name the missing view.
        int id;
        missingId:
        {
            // The root is cast first. A root of another type throws ClassCastException before
            // tv_tab_title or v_tab_point is checked.
            LinearLayout llTabItem = (LinearLayout) rootView;
            id = R.id.tv_tab_title;
            // tv_tab_title is checked before v_tab_point. If both are missing, only tv_tab_title
            // is reported.
            TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitle == null) {
                break missingId;
            }

            id = R.id.v_tab_point;
            View vTabPoint = ViewBindings.findChildViewById(rootView, id);
            if (vTabPoint == null) {
                break missingId;
            }

            return new DictionarySacrchResultTabItemBinding((LinearLayout) rootView, llTabItem,
                    tvTabTitle, vTabPoint);
        }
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
