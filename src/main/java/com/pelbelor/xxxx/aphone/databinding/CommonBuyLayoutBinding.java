/*
 * Holds typed references to the views of common_buy_layout: a FrameLayout root containing an exit
 * image, six LinearLayout rows and three text views. inflate creates the tree and passes its root
 * to bind. bind finds all ten children by ID before calling the private constructor, so every
 * public field is set on a returned instance. If any ID is absent from the inflated layout, bind
 * throws rather than returning.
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
 * Fields are final and assigned once by the private constructor. Callers read them directly, and
 * getRoot gives the FrameLayout that contains them.
 */
public final class CommonBuyLayoutBinding implements ViewBinding {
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
     * Only bind calls this, after every lookup has returned a view.
     */
    private CommonBuyLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivExit,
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
     * No parent is given, so the root's layout_* attributes are not applied until the view is put
     * into a container.
     */
    @NonNull
    public static CommonBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand keeps root pointing at the
        // inflated FrameLayout, which is what bind expects. With attach true the inflater would
        // return the parent.
        View root = inflater.inflate(R.layout.common_buy_layout, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonBuyLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so after a break it identifies the first missing view
        // and the later lookups are skipped.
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

            // All ten lookups succeeded. Casting to FrameLayout throws ClassCastException for any
            // other root type.
            return new CommonBuyLayoutBinding((FrameLayout) rootView, ivExit, llVipKoreaBook,
                    llVipRjRead, llVipStudyTools, llVipSync, llVipTeachBook, llVipTestData,
                    tvContent, tvJoin, tvTitle);
        }
        // Example: if iv_exit and ll_vip_korea_book are found but ll_vip_rj_read is not, the break
        // leaves id at R.id.ll_vip_rj_read and the exception message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
