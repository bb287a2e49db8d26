/*
 * Holds typed references to the views of the com_recycle_item_homework_online layout: a
 * LinearLayout root with two buttons, a frame, two images, an inner LinearLayout, five text views
 * and two plain views. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every child by ID and only then calls the private constructor, so a returned object has
 * every field set. A layout that lacks any of the looked-up IDs makes bind throw instead of
 * returning a partial binding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

/**
 * Instances cannot change after they are built, because each reference is final and assigned once.
 * bind and the two inflate methods are the only ways to get one.
 */
public final class ComRecycleItemHomeworkOnlineBinding implements ViewBinding {
    /**
     * Top-level view of the item; kept private and exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnGotoFinish;

    @NonNull
    public final Button btnGotoLook;

    @NonNull
    public final FrameLayout flBackground;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llItemContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreFen;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewRead;

    /**
     * Private so that only bind, after every lookup has succeeded, can create an instance; it only
     * stores the views it is given.
     */
    private ComRecycleItemHomeworkOnlineBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnGotoFinish, @NonNull Button btnGotoLook,
            @NonNull FrameLayout flBackground, @NonNull ImageView ivArrow,
            @NonNull ImageView ivIcon, @NonNull LinearLayout llItemContent,
            @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvScoreFen,
            @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull View viewDivider,
            @NonNull View viewRead) {
        this.rootView = rootView;
        this.btnGotoFinish = btnGotoFinish;
        this.btnGotoLook = btnGotoLook;
        this.flBackground = flBackground;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.llItemContent = llItemContent;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.tvScoreFen = tvScoreFen;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.viewDivider = viewDivider;
        this.viewRead = viewRead;
    }

    /**
     * Returns the inflated LinearLayout itself, never the parent it may have been added to; the
     * public fields are all descendants of this view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has no container to build layout parameters for, so the root
     * element's layout_* attributes are not applied until the view is placed somewhere.
     */
    @NonNull
    public static ComRecycleItemHomeworkOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComRecycleItemHomeworkOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters of the parent's type.
        // Attaching is done separately because inflating with attach true would return the parent
        // instead of the item root that bind needs.
        View root = inflater.inflate(R.layout.com_recycle_item_homework_online, parent, false);
        // A true attachToParent needs a non-null parent; the one-argument overload always passes
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComRecycleItemHomeworkOnlineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the ID in id before looking it up, so when a lookup returns null and
        // breaks out of this block, id still names the missing view for the error below. Lookups
        // run in field order and stop at the first miss.
        missingId: {
            id = R.id.btn_goto_finish;
            Button btnGotoFinish = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoFinish == null) {
                break missingId;
            }

            id = R.id.btn_goto_look;
            Button btnGotoLook = ViewBindings.findChildViewById(rootView, id);
            if (btnGotoLook == null) {
                break missingId;
            }

            id = R.id.fl_background;
            FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
            if (flBackground == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_item_content;
            LinearLayout llItemContent = ViewBindings.findChildViewById(rootView, id);
            if (llItemContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_fen;
            TextView tvScoreFen = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreFen == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_read;
            View viewRead = ViewBindings.findChildViewById(rootView, id);
            if (viewRead == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view. The cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new ComRecycleItemHomeworkOnlineBinding((LinearLayout) rootView, btnGotoFinish,
                    btnGotoLook, flBackground, ivArrow, ivIcon, llItemContent, tvName, tvScore,
                    tvScoreFen, tvTitle, tvType, viewDivider, viewRead);
        }
        // getResourceName turns the numeric ID into its package:type/entry form. For example, if
        // the first six views are found but tv_name is absent, id holds R.id.tv_name and the
        // message ends with id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
