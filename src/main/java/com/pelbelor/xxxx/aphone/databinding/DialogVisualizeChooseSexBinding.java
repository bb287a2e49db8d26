/*
 * Binds the views of the dialog_visualize_choose_sex layout. inflate builds the tree from that
 * layout, and bind looks up two check boxes, three image views, two linear layouts and a text view
 * by id, then hands them with the root to the private constructor. The root is stored twice:
 * privately as rootView for getRoot and publicly as rlRoot, both the same RelativeLayout object.
 * bind checks ids in a fixed order and stops at the first one that is absent, so a layout missing
 * several views reports only the earliest in that order.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogVisualizeChooseSexBinding implements ViewBinding {

    @NonNull public final AppCompatCheckBox cbMan;
    @NonNull public final AppCompatCheckBox cbWoman;
    @NonNull public final ImageView ivClose;
    @NonNull public final ImageView ivMan;
    @NonNull public final ImageView ivWoman;

    /**
     * Same object as rlRoot; kept private and returned by getRoot.
     */
    @NonNull private final RelativeLayout rootView;
    @NonNull public final LinearLayout llMan;
    @NonNull public final LinearLayout llWoman;
    /**
     * Not looked up by id: bind fills it with the root view itself, cast to RelativeLayout.
     */
    @NonNull public final RelativeLayout rlRoot;
    @NonNull public final AppCompatTextView tvStart;

    private DialogVisualizeChooseSexBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatCheckBox cbMan,
            @NonNull AppCompatCheckBox cbWoman,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivMan,
            @NonNull ImageView ivWoman,
            @NonNull LinearLayout llMan,
            @NonNull LinearLayout llWoman,
            @NonNull RelativeLayout rlRoot,
            @NonNull AppCompatTextView tvStart) {
        this.rootView = rootView;
        this.cbMan = cbMan;
        this.cbWoman = cbWoman;
        this.ivClose = ivClose;
        this.ivMan = ivMan;
        this.ivWoman = ivWoman;
        this.llMan = llMan;
        this.llWoman = llWoman;
        this.rlRoot = rlRoot;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVisualizeChooseSexBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent-generated layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVisualizeChooseSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root. Attaching, when asked, is
        // done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_visualize_choose_sex, parent, false);
        if (attachToParent) {
                parent.addView(root);
        }
        // Runs after addView, so if a required view is missing, the root is already in parent when
        // the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static DialogVisualizeChooseSexBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id below.
        int id;
        missingId: {
            id = R.id.cb_man;
            AppCompatCheckBox cbMan = ViewBindings.findChildViewById(rootView, id);
            if (cbMan == null) {
                break missingId;
            }

            id = R.id.cb_woman;
            AppCompatCheckBox cbWoman = ViewBindings.findChildViewById(rootView, id);
            if (cbWoman == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_man;
            ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
            if (ivMan == null) {
                break missingId;
            }

            id = R.id.iv_woman;
            ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
            if (ivWoman == null) {
                break missingId;
            }

            id = R.id.ll_man;
            LinearLayout llMan = ViewBindings.findChildViewById(rootView, id);
            if (llMan == null) {
                break missingId;
            }

            id = R.id.ll_woman;
            LinearLayout llWoman = ViewBindings.findChildViewById(rootView, id);
            if (llWoman == null) {
                break missingId;
            }

            // The cast happens before the tv_start lookup. A root that is not a RelativeLayout
            // therefore fails here with ClassCastException, whether or not tv_start is present.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_start;
            AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            return new DialogVisualizeChooseSexBinding((RelativeLayout) rootView, cbMan, cbWoman,
                    ivClose, ivMan, ivWoman, llMan, llWoman, rlRoot, tvStart);
        }
        // id is the last id assigned before the break. For example, it is R.id.ll_woman when only
        // that view is missing, so the message names the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
