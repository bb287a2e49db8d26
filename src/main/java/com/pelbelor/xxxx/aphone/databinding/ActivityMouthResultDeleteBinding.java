/*
 * Binds the views of the activity_mouth_result_delete layout to typed fields. The inflate methods
 * build the view tree and pass its root to bind, which looks up each required child by id and only
 * then creates the binding. The layout's root must be a RelativeLayout. If a child is missing,
 * binding stops with a NullPointerException naming its id, so a caller gets either every field
 * filled or no binding at all.
 */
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
import com.pelbelor.xxxx.aphone.ui.ListViewForScrollView;

/**
 * 口语删除界面
 */
public final class ActivityMouthResultDeleteBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListViewForScrollView listView;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Holds the view found under sv_shoot, with the same list type as listView but its own id.
     */
    @NonNull
    public final ListViewForScrollView svShoot;

    @NonNull
    public final TextView tvBack;

    /**
     * tvNext and tvShare use the app's TextView from ui.normal, while tvBack and tvTitle are
     * Android TextViews, so code using them must work with the matching type.
     */
    @NonNull
    public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvNext;

    @NonNull
    public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvShare;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after all seven children were found, which is what
     * keeps every field non-null.
     */
    private ActivityMouthResultDeleteBinding(@NonNull RelativeLayout rootView,
            @NonNull ListViewForScrollView listView, @NonNull RelativeLayout rlTitle,
            @NonNull ListViewForScrollView svShoot, @NonNull TextView tvBack,
            @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvNext,
            @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvShare,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.listView = listView;
        this.rlTitle = rlTitle;
        this.svShoot = svShoot;
        this.tvBack = tvBack;
        this.tvNext = tvNext;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityMouthResultDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMouthResultDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes attachToRoot false, so inflate returns the new root rather than the
        // parent, and adds the view afterwards. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_mouth_result_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMouthResultDeleteBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A break from this labeled block skips the return and falls through to the throw, with id
        // still holding the id that failed. For example, if list_view is found but rl_title is
        // not, id equals R.id.rl_title when the message is built.
        missingId: {
            id = R.id.list_view;
            ListViewForScrollView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.sv_shoot;
            ListViewForScrollView svShoot = ViewBindings.findChildViewById(rootView, id);
            if (svShoot == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_next;
            com.pelbelor.xxxx.aphone.ui.normal.TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_share;
            com.pelbelor.xxxx.aphone.ui.normal.TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivityMouthResultDeleteBinding((RelativeLayout) rootView, listView,
                    rlTitle, svShoot, tvBack, tvNext, tvShare, tvTitle);
        }
        // Reached only through a break, because every successful path returns inside the block;
        // getResourceName turns the numeric id into its readable package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
