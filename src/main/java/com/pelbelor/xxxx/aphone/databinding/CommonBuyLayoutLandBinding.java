/*
 * Holds typed references to the views of common_buy_layout_land. bind looks up the same ten child
 * IDs and casts to the same root type as the common_buy_layout binding, so the two classes expose
 * identical fields. inflate builds the tree from the land layout and passes the root to bind. bind
 * resolves each child by ID in a fixed order and calls the private constructor only when all are
 * present; a missing ID ends bind with an exception naming it.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Every reference is final and set once in the private constructor, so an instance keeps pointing
 * at the views of the tree it was bound to.
 */
public final class CommonBuyLayoutLandBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivExit;

    @NonNull
    public final LinearLayout llVipKoreaBook;

    @NonNull
    public final LinearLayout llVipRjRead;

    @NonNull
    public final LinearLayout llVipStudyTools;

    @NonNull
    public final LinearLayout llVipSync;

    @NonNull
    public final LinearLayout llVipTeachBook;

    @NonNull
    public final LinearLayout llVipTestData;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvJoin;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind, once all ten children have been found.
     */
    private CommonBuyLayoutLandBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivExit,
            @NonNull LinearLayout llVipKoreaBook, @NonNull LinearLayout llVipRjRead,
            @NonNull LinearLayout llVipStudyTools, @NonNull LinearLayout llVipSync,
            @NonNull LinearLayout llVipTeachBook, @NonNull LinearLayout llVipTestData,
            @NonNull TextView tvContent, @NonNull TextView tvJoin, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivExit = ivExit;
        this.llVipKoreaBook = llVipKoreaBook;
        this.llVipRjRead = llVipRjRead;
        this.llVipStudyTools = llVipStudyTools;
        this.llVipSync = llVipSync;
        this.llVipTeachBook = llVipTeachBook;
        this.llVipTestData = llVipTestData;
        this.tvContent = tvContent;
        this.tvJoin = tvJoin;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes take no effect until the view
     * is added to a container.
     */
    @NonNull
    public static CommonBuyLayoutLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBuyLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes the root's layout parameters. Attach stays false so the
        // inflater returns the FrameLayout itself, not the parent, for bind.
        View root = inflater.inflate(R.layout.common_buy_layout_land, parent, false);
        // Callers passing true must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonBuyLayoutLandBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Leaving this labeled block early skips the constructor and falls through to the throw.
        // Because id is assigned just before each lookup, it holds the ID of whichever lookup
        // failed.
        missingId: {
            id = R.id.iv_exit;
            ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.ll_vip_korea_book;
            LinearLayout llVipKoreaBook = ViewBindings.findChildViewById(rootView, id);
            if (llVipKoreaBook == null) {
                break missingId;
            }

            id = R.id.ll_vip_rj_read;
            LinearLayout llVipRjRead = ViewBindings.findChildViewById(rootView, id);
            if (llVipRjRead == null) {
                break missingId;
            }

            id = R.id.ll_vip_study_tools;
            LinearLayout llVipStudyTools = ViewBindings.findChildViewById(rootView, id);
            if (llVipStudyTools == null) {
                break missingId;
            }

            id = R.id.ll_vip_sync;
            LinearLayout llVipSync = ViewBindings.findChildViewById(rootView, id);
            if (llVipSync == null) {
                break missingId;
            }

            id = R.id.ll_vip_teach_book;
            LinearLayout llVipTeachBook = ViewBindings.findChildViewById(rootView, id);
            if (llVipTeachBook == null) {
                break missingId;
            }

            id = R.id.ll_vip_test_data;
            LinearLayout llVipTestData = ViewBindings.findChildViewById(rootView, id);
            if (llVipTestData == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_join;
            TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvJoin == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every lookup returned a view. The cast throws ClassCastException if the root element
            // is not a FrameLayout.
            return new CommonBuyLayoutLandBinding((FrameLayout) rootView, ivExit, llVipKoreaBook,
                    llVipRjRead, llVipStudyTools, llVipSync, llVipTeachBook, llVipTestData,
                    tvContent, tvJoin, tvTitle);
        }
        // For example, a land layout lacking tv_content stops at that lookup, leaving tv_join and
        // tv_title unchecked, and the message carries the full resource name ending in
        // id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
