/*
 * Holds the four views of the sync_chinese_guide layout under a RelativeLayout root. Inflate
 * builds the tree, optionally adds it to a parent and passes it to bind. Bind finds each child by
 * id in a fixed order and stops at the first one that is missing. The resulting holder is
 * immutable, so callers read fields instead of repeating view lookups.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class SyncChineseGuideBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final FrameLayout flToast;

    @NonNull public final ImageView ivHeader;

    @NonNull public final ImageView ivIndicator;

    @NonNull public final TextView tvNext;

    private SyncChineseGuideBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flToast,
            @NonNull ImageView ivHeader, @NonNull ImageView ivIndicator,
            @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.flToast = flToast;
        this.ivHeader = ivHeader;
        this.ivIndicator = ivIndicator;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SyncChineseGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyncChineseGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params and adding happens on the next line, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.sync_chinese_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyncChineseGuideBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Lookups run in the order fl_toast, iv_header, iv_indicator, tv_next, and id is
            // updated before each one so the exit path knows which lookup failed.
            id = R.id.fl_toast;
            FrameLayout flToast = ViewBindings.findChildViewById(rootView, id);
            if (flToast == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_indicator;
            ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a RelativeLayout raises
            // ClassCastException here, after all four children were found.
            return new SyncChineseGuideBinding((RelativeLayout) rootView, flToast, ivHeader,
                    ivIndicator, tvNext);
        }
        // If iv_indicator is missing, id still equals R.id.iv_indicator here, so the message ends
        // with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
