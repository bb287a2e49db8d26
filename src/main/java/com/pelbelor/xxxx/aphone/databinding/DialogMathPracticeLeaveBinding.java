/*
 * Binds the leave dialog of math practice: a RelativeLayout root holding a top image, a content
 * RelativeLayout, a hint LinearLayout and five TextViews. inflate creates the view tree detached,
 * optionally adds it to the parent, then delegates to bind. bind resolves all eight children in a
 * fixed order and builds the binding only if every lookup succeeds. Otherwise it reports the first
 * missing id in a NullPointerException.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogMathPracticeLeaveBinding implements ViewBinding{

    /**
     * Returned by getRoot; bind casts whatever view it receives to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTop;
    /**
     * Declared as RelativeLayout, so the ll_content view in the layout must be of that class for
     * bind to succeed.
     */
    @NonNull
    public final RelativeLayout llContent;
    @NonNull
    public final LinearLayout llFirstBackHint;
    @NonNull
    public final TextView tvContent1;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    public final TextView tvLeave;
    @NonNull
    public final TextView tvNotFirstBackHint;
    @NonNull
    public final TextView tvTitle;

    private DialogMathPracticeLeaveBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivTop, @NonNull RelativeLayout llContent,
            @NonNull LinearLayout llFirstBackHint, @NonNull TextView tvContent1,
            @NonNull TextView tvContinue, @NonNull TextView tvLeave,
            @NonNull TextView tvNotFirstBackHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.llContent = llContent;
        this.llFirstBackHint = llFirstBackHint;
        this.tvContent1 = tvContent1;
        this.tvContinue = tvContinue;
        this.tvLeave = tvLeave;
        this.tvNotFirstBackHint = tvNotFirstBackHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMathPracticeLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMathPracticeLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The parent only informs layout params,
        // and addView below does the attaching, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_math_practice_leave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMathPracticeLeaveBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the error.
        int id;
        // Lookups run in the order iv_top, ll_content, ll_first_back_hint, tv_content_1,
        // tv_continue, tv_leave, tv_not_first_back_hint, tv_title. The first null breaks out with
        // id still set to that resource. So if only tv_leave is missing, the error reads "Missing
        // required view with ID: " followed by its resource name.
        missingId: {
            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_content;
            // findChildViewById returns whatever type the variable asks for. A view of another
            // class under this id therefore throws ClassCastException here instead of being
            // reported missing.
            RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_first_back_hint;
            LinearLayout llFirstBackHint = ViewBindings.findChildViewById(rootView, id);
            if (llFirstBackHint == null) {
                break missingId;
            }

            id = R.id.tv_content_1;
            TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_leave;
            TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
            if (tvLeave == null) {
                break missingId;
            }

            id = R.id.tv_not_first_back_hint;
            TextView tvNotFirstBackHint = ViewBindings.findChildViewById(rootView, id);
            if (tvNotFirstBackHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogMathPracticeLeaveBinding((RelativeLayout) rootView, ivTop, llContent,
                    llFirstBackHint, tvContent1, tvContinue, tvLeave, tvNotFirstBackHint, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
