/*
 * Holds the six child views of the tab_book_select_item layout under a ConstraintLayout root,
 * giving callers two FrameLayouts, two ImageViews and two TextViews as final fields. Inflate
 * builds the tree, adds it to a parent only on request and passes it to bind. Bind resolves the
 * children in a fixed order and fills the holder only when all of them are present. Otherwise it
 * throws naming the first id it could not find.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabBookSelectItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final FrameLayout flChooseTag;

    @NonNull public final FrameLayout flSelect;

    @NonNull public final ImageView ivBook;

    @NonNull public final ImageView ivChooseTag;

    @NonNull public final TextView tvGrade;

    @NonNull public final TextView tvVersion;

    private TabBookSelectItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flChooseTag, @NonNull FrameLayout flSelect,
            @NonNull ImageView ivBook, @NonNull ImageView ivChooseTag, @NonNull TextView tvGrade,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.flChooseTag = flChooseTag;
        this.flSelect = flSelect;
        this.ivBook = ivBook;
        this.ivChooseTag = ivChooseTag;
        this.tvGrade = tvGrade;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabBookSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabBookSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the layout's own root here, not the parent, is what lets bind cast it to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.tab_book_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabBookSelectItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The order of lookups decides which id is reported: fl_choose_tag, fl_select,
            // iv_book, iv_choose_tag, tv_grade, tv_version. If both iv_book and tv_grade are
            // absent, iv_book is named.
            id = R.id.fl_choose_tag;
            FrameLayout flChooseTag = ViewBindings.findChildViewById(rootView, id);
            if (flChooseTag == null) {
                break missingId;
            }

            id = R.id.fl_select;
            FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
            if (flSelect == null) {
                break missingId;
            }

            id = R.id.iv_book;
            ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
            if (ivBook == null) {
                break missingId;
            }

            id = R.id.iv_choose_tag;
            ImageView ivChooseTag = ViewBindings.findChildViewById(rootView, id);
            if (ivChooseTag == null) {
                break missingId;
            }

            id = R.id.tv_grade;
            TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed, so no child field of the returned
            // binding is null; the root cast throws ClassCastException for roots that are not
            // ConstraintLayouts.
            return new TabBookSelectItemBinding((ConstraintLayout) rootView, flChooseTag, flSelect,
                    ivBook, ivChooseTag, tvGrade, tvVersion);
        }
        // id holds the value set just before the failed lookup, so the message gives that view's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
