/*
 * Looks up the views of the activity_dub_all layout once and keeps them in final fields. Callers
 * then reach the empty-state layout, refresh layout, list and title-bar texts without repeated id
 * searches. inflate builds the layout and hands its root to bind. bind finds each required child
 * by id and builds the holder only when every one of them is present. The text fields use the
 * app's own TextView class rather than the platform widget.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

public final class ActivityDubAllBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvTitle;

    private ActivityDubAllBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
            @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvBack,
            @NonNull TextView tvCategory, @NonNull TextView tvEmpty, @NonNull TextView tvFilter,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.rlTitle = rlTitle;
        this.tvBack = tvBack;
        this.tvCategory = tvCategory;
        this.tvEmpty = tvEmpty;
        this.tvFilter = tvFilter;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDubAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDubAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false and attaches afterwards, so the root takes the parent's
        // layout params whenever a parent is given. parent must be non-null when attachToParent is
        // true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_dub_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDubAllBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the first view that was not
        // found.
        int id;
        // The lookups run in a fixed order and stop at the first null through break missingId,
        // which skips the constructor.
        missingId: {
            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityDubAllBinding((LinearLayout) rootView, llEmpty, recycler,
                    refreshLayout, rlTitle, tvBack, tvCategory, tvEmpty, tvFilter, tvTitle);
        }
        // getResourceName turns the missing id into its full resource name for the message, so a
        // missing ll_empty view is reported with a name ending in id/ll_empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
