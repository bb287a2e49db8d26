/*
 * Wraps the views of the summer_simple_empty layout so callers get a FrameLayout root and two text
 * views without repeating lookups. Either inflate overload builds the view tree and hands it to
 * bind, which finds each child by id and builds the immutable holder. Bind can also be called
 * directly on a view that is already inflated. If a required child is absent, bind throws with
 * that child's resource name instead of returning a partly filled holder.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class SummerSimpleEmptyBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    /**
     * Same object as rootView, exposed publicly because bind casts the root to FrameLayout for
     * both fields.
     */
    @NonNull public final FrameLayout flSimpleEmpty;

    @NonNull public final TextView tvSimpleContent;

    @NonNull public final TextView tvSimpleRetry;

    private SummerSimpleEmptyBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flSimpleEmpty, @NonNull TextView tvSimpleContent,
            @NonNull TextView tvSimpleRetry) {
        this.rootView = rootView;
        this.flSimpleEmpty = flSimpleEmpty;
        this.tvSimpleContent = tvSimpleContent;
        this.tvSimpleRetry = tvSimpleRetry;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummerSimpleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummerSimpleEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here and the flag decides adding below, so
        // passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.summer_simple_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummerSimpleEmptyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The root view itself is the empty-state container.
            FrameLayout flSimpleEmpty = (FrameLayout) rootView;

            id = R.id.tv_simple_content;
            TextView tvSimpleContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleContent == null) {
                break missingId;
            }

            id = R.id.tv_simple_retry;
            TextView tvSimpleRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvSimpleRetry == null) {
                break missingId;
            }

            return new SummerSimpleEmptyBinding((FrameLayout) rootView, flSimpleEmpty,
                    tvSimpleContent, tvSimpleRetry);
        }
        // Reached only via break, so id holds the last id tried; if tv_simple_content was found
        // but tv_simple_retry was not, the message names tv_simple_retry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
