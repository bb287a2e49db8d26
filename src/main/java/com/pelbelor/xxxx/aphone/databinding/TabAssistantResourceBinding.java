/*
 * Binds the rv_assistant_source RecyclerView of the tab_assistant_resource layout and keeps its
 * FrameLayout root for getRoot. Inflate builds the tree and delegates to bind. Bind resolves the
 * one child and either constructs the immutable holder or reports the missing id by its resource
 * name.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class TabAssistantResourceBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final RecyclerView rvAssistantSource;

    private TabAssistantResourceBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvAssistantSource) {
        this.rootView = rootView;
        this.rvAssistantSource = rvAssistantSource;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabAssistantResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabAssistantResourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added afterwards only when attachToParent is true,
        // so a null parent with true fails at addView.
        View root = inflater.inflate(R.layout.tab_assistant_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabAssistantResourceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.rv_assistant_source;
            // The generic lookup returns whatever type it is assigned to, so a view with this id
            // but of another class fails with ClassCastException at this assignment.
            RecyclerView rvAssistantSource = ViewBindings.findChildViewById(rootView, id);
            if (rvAssistantSource == null) {
                break missingId;
            }

            return new TabAssistantResourceBinding((FrameLayout) rootView, rvAssistantSource);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
