/*
 * Wraps the common_bottom_share_layout layout, whose root is a FrameLayout; no child views are
 * looked up, so the binding carries only that root. inflate builds the tree and hands it to bind,
 * which checks for null and casts.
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

public final class CommonBottomShareLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private CommonBottomShareLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonBottomShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBottomShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done by hand so that bind
        // receives the FrameLayout root rather than the parent.
        View root = inflater.inflate(R.layout.common_bottom_share_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonBottomShareLayoutBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast without error and be stored. The cast
        // below throws ClassCastException if the root is not a FrameLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CommonBottomShareLayoutBinding((FrameLayout) rootView);
    }
}
