/*
 * Binds the activity_scan_books_result layout, a LinearLayout root holding a RecyclerView, a
 * RelativeLayout and two platform TextViews, to typed public fields. inflate creates the tree and
 * passes it to bind. bind finds the four views by id in order and returns the binding only when
 * all are present; otherwise it throws with the name of the first id not found. The fields are
 * final, set once in the private constructor and never reassigned.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbelor.xxxx.aphone.R;

public final class ActivityScanBooksResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView bookRecyclerView;
    @NonNull
    public final RelativeLayout rlHead;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTitle;

    private ActivityScanBooksResultBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bookRecyclerView, @NonNull RelativeLayout rlHead, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bookRecyclerView = bookRecyclerView;
        this.rlHead = rlHead;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityScanBooksResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanBooksResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root; it is added to parent next,
        // and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_scan_books_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityScanBooksResultBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. For example, if rl_head is missing, id still equals
        // R.id.rl_head when the checks fall through, and tv_back and tv_title are never searched.
        int id = R.id.book_recyclerView;
        RecyclerView bookRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
        if (bookRecyclerView != null) {
            id = R.id.rl_head;
            RelativeLayout rlHead = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
            if (rlHead != null) {
                id = R.id.tv_back;
                TextView tvBack = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (tvBack != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // Throws ClassCastException if rootView is not a LinearLayout.
                        return new ActivityScanBooksResultBinding((LinearLayout)rootView, bookRecyclerView, rlHead, tvBack, tvTitle);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
