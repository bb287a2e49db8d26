/*
 * Binds the level hint dialog of math practice: a RelativeLayout root with a top ImageView, a
 * content RelativeLayout and four TextViews for title, content, continue and other. The inflate
 * overloads build the tree and hand its root to bind. bind checks the six children in order and
 * either returns a binding holding them or throws, naming the first absent id. Only bind calls the
 * private constructor, and only after every lookup has succeeded, so a returned binding always has
 * all six fields set.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogMathPracticeLevelHintBinding implements ViewBinding{

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final RelativeLayout llContent;
    @NonNull
    public final TextView tvContent1;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    public final TextView tvOther;
    @NonNull
    public final TextView tvTitle;

    private DialogMathPracticeLevelHintBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivTop, @NonNull RelativeLayout llContent,
            @NonNull TextView tvContent1, @NonNull TextView tvContinue, @NonNull TextView tvOther,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.llContent = llContent;
        this.tvContent1 = tvContent1;
        this.tvContinue = tvContinue;
        this.tvOther = tvOther;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMathPracticeLevelHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMathPracticeLevelHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and attaching separately with addView keeps parent optional. Passing
        // attachToParent true with a null parent fails on that call.
        View root = inflater.inflate(R.layout.dialog_math_practice_level_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMathPracticeLevelHintBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the error.
        int id;
        // Each step stores the id before its lookup so the throw below can name it. If tv_other is
        // missing but every earlier view exists, the block breaks there and tv_title is never
        // searched.
        missingId: {
            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_content;
            RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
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

            id = R.id.tv_other;
            TextView tvOther = ViewBindings.findChildViewById(rootView, id);
            if (tvOther == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; any other root type fails with
            // ClassCastException.
            return new DialogMathPracticeLevelHintBinding((RelativeLayout) rootView, ivTop,
                    llContent, tvContent1, tvContinue, tvOther, tvTitle);
        }
        // Reached only through a break, with id holding the first missing view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
