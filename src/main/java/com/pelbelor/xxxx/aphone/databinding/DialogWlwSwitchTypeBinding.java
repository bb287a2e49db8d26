/*
 * Binds the dialog_wlw_switch_type layout. inflate builds the tree, and bind looks up an ImageView
 * with id iv_close and a TextView with id tv_start. bind passes them with the root, cast to
 * LinearLayout, to the private constructor. Lookups run in that order, and the first missing id is
 * the one reported.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class DialogWlwSwitchTypeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull public final ImageView ivClose;
    @NonNull public final TextView tvStart;

    private DialogWlwSwitchTypeBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWlwSwitchTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWlwSwitchTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.dialog_wlw_switch_type, parent, false);
        if (attachToParent) {
                parent.addView(root);
        }
        // bind follows addView, so on a missing view the root stays attached to parent when the
        // exception propagates.
        return bind(root);
    }

    @NonNull
    public static DialogWlwSwitchTypeBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id below.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            return new DialogWlwSwitchTypeBinding((LinearLayout) rootView, ivClose, tvStart);
        }
        // id is iv_close or tv_start, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
