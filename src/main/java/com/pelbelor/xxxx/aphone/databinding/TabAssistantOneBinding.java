/*
 * Gives typed access to the rv_recommend_one RecyclerView in the tab_assistant_one layout, which
 * has a FrameLayout root. Callers either inflate, which builds the tree, optionally adds it to a
 * parent and binds it, or call bind on a view they already have. Both paths end in one id lookup
 * that yields either the holder or an exception.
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

public final class TabAssistantOneBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final RecyclerView rvRecommendOne;

    private TabAssistantOneBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvRecommendOne) {
        this.rootView = rootView;
        this.rvRecommendOne = rvRecommendOne;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabAssistantOneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root stays detached and has no layout params from a parent until the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabAssistantOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_assistant_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabAssistantOneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.rv_recommend_one;
            // A missing list breaks to the shared exit below instead of building a holder with a
            // null field.
            RecyclerView rvRecommendOne = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommendOne == null) {
                break missingId;
            }

            // The root is cast without a check, so anything other than a FrameLayout fails here.
            return new TabAssistantOneBinding((FrameLayout) rootView, rvRecommendOne);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
