/*
 * Wraps the tab_all_see_more layout, whose only bound view is its FrameLayout root. Inflate builds
 * and optionally attaches the tree, and bind simply casts the root because no child views are
 * looked up.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbelor.xxxx.aphone.R;

public final class TabAllSeeMoreBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    private TabAllSeeMoreBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabAllSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabAllSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_all_see_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabAllSeeMoreBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is what rejects a null root, since casting null alone
        // would succeed and let it through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new TabAllSeeMoreBinding((FrameLayout) rootView);
    }
}
