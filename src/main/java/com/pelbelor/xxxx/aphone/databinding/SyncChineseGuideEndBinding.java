/*
 * Gives typed access to the views of the sync_chinese_guide_end layout, whose child ids and types
 * match those bound for the sync_chinese_guide layout. The inflate overloads create the tree and
 * delegate to bind. Bind resolves fl_toast, iv_header, iv_indicator and tv_next in turn and builds
 * the holder only once all four exist; otherwise it throws naming the first missing id.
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

public final class SyncChineseGuideEndBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final FrameLayout flToast;

    @NonNull public final ImageView ivHeader;

    @NonNull public final ImageView ivIndicator;

    @NonNull public final TextView tvNext;

    private SyncChineseGuideEndBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flToast, @NonNull ImageView ivHeader,
            @NonNull ImageView ivIndicator, @NonNull TextView tvNext) {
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
    public static SyncChineseGuideEndBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyncChineseGuideEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sync_chinese_guide_end, parent, false);
        // Adding after inflate instead of inside it keeps the value returned from inflate as the
        // layout's own RelativeLayout, which bind then casts.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyncChineseGuideEndBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets every failed lookup share one exit: break skips the constructor
        // and lands on the exception code below.
        missingId: {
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

            return new SyncChineseGuideEndBinding((RelativeLayout) rootView, flToast, ivHeader,
                    ivIndicator, tvNext);
        }
        // Every break follows an assignment to id, so id is set here; a missing tv_next, for
        // example, yields its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
