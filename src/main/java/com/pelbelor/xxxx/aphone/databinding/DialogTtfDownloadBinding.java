/*
 * Wraps the views of the dialog_ttf_download layout. The static inflate methods build the view
 * tree from that layout and hand it to bind. bind looks up two buttons, a progress bar and two
 * text views by id, then passes them with the root, cast to LinearLayout, to the private
 * constructor. Instances come only from bind, so every public field is set once and is non-null
 * for the life of the binding. Callers either inflate a fresh tree or call bind on an existing
 * tree whose root is a LinearLayout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;

public final class DialogTtfDownloadBinding implements ViewBinding {

    /**
     * The inflated root. getRoot exposes it, typed as LinearLayout because bind casts the root
     * that way.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final Button btnCancel;
    @NonNull public final Button btnPause;
    @NonNull public final ProgressBar pb;
    @NonNull public final TextView tvTip;
    /**
     * Uses the app's own TextView class, unlike tvTip, so the view with id tv_title_value must be
     * of that type.
     */
    @NonNull public final com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitleValue;

    private DialogTtfDownloadBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnCancel,
            @NonNull Button btnPause,
            @NonNull ProgressBar pb,
            @NonNull TextView tvTip,
            @NonNull com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitleValue) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPause = btnPause;
        this.pb = pb;
        this.tvTip = tvTip;
        this.tvTitleValue = tvTitleValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTtfDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-generated layout parameters and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTtfDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned View is the layout root
        // itself rather than the parent, and parent only supplies layout parameters. When
        // attachToParent is true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.dialog_ttf_download, parent, false);
        if (attachToParent) {
                parent.addView(root);
        }
        // bind runs after addView, so a missing view throws only after the root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogTtfDownloadBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id below.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_pause;
            Button btnPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPause == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title_value;
            com.pelbelor.xxxx.aphone.ui.normal.TextView tvTitleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleValue == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here, after all five lookups have succeeded.
            return new DialogTtfDownloadBinding((LinearLayout) rootView, btnCancel, btnPause,
                    pb, tvTip, tvTitleValue);
        }
        // id still holds the id of the lookup that failed. For example, a missing pb yields the
        // full resource name of R.id.pb in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
