/*
 * Exposes the RecyclerView of the tab_assistant_more layout together with its FrameLayout root.
 * Inflate creates the tree, adds it to parent only when asked and calls bind. Bind looks up
 * rv_recommend_more and either builds the holder or throws an exception naming that id.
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

public final class TabAssistantMoreBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final RecyclerView rvRecommendMore;

    private TabAssistantMoreBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvRecommendMore) {
        this.rootView = rootView;
        this.rvRecommendMore = rvRecommendMore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabAssistantMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabAssistantMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params from the parent while
        // still returning the root itself for bind.
        View root = inflater.inflate(R.layout.tab_assistant_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabAssistantMoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.rv_recommend_more;
            RecyclerView rvRecommendMore = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommendMore == null) {
                break missingId;
            }

            // Construction happens only after the lookup succeeds, so rvRecommendMore is never
            // null in a returned binding.
            return new TabAssistantMoreBinding((FrameLayout) rootView, rvRecommendMore);
        }
        // Reached only through break, so the name reported is rv_recommend_more's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
